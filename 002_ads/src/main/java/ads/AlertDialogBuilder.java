/*
 * Wraps the platform AlertDialog.Builder behind the DialogBuilder interface. Each setter forwards
 * its argument to the wrapped builder and returns this, so calls can be chained. create() builds
 * the dialog, shows it at once and returns a DialogHandle over it. Set everything before calling
 * create(), because the dialog is shown with whatever the builder holds at that moment.
 */
package ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogBuilder extends BaseDialogBuilder {

    private AlertDialog.Builder builder;

    public AlertDialogBuilder(Context ctx) {
        this.builder = new AlertDialog.Builder(ctx);
    }

    @Override
    public DialogBuilder setTitle(int titleId) {
        if (builder != null) {
            builder.setTitle(titleId);
        }
        return this;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        if (builder != null) {
            builder.setMessage(message);
        }
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setPositiveButton(textId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setNegativeButton(textId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (builder != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        return this;
    }

    @Override
    public DialogHandle create() {
        // show 并包装
        return new ShownDialog(builder);
    }

    /**
     * Handle over the dialog returned by AlertDialog.Builder.show(). If no builder was given,
     * dialog stays null, show() does nothing and isShowing() reports false.
     */
    private static class ShownDialog implements DialogHandle {
        private AlertDialog dialog;
        public ShownDialog(AlertDialog.Builder b) {
            if (b != null) {
                // Builder.show() both creates and displays the dialog, so it is visible as soon as
                // this handle is constructed.
                dialog = b.show();
            }
        }
        @Override
        public void show() {
            if (dialog != null) dialog.show();
        }
        @Override
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
