package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tool.R;

/**
 * Fluent wrapper over a dialog; changes to params take effect only after apply().
 */
public class DialogBuilder {
    public TouchDialog dialog;
    public Window window;
    public WindowManager.LayoutParams params = null;
    public boolean cancelable = true;

    public DialogBuilder(Context context, View view, int i) {
        // Gravity 80 is Gravity.BOTTOM and 17 is Gravity.CENTER; any other value leaves dialog
        // null and the next line throws.
        if (i == 80) {
            this.dialog = new TouchDialog(context, R.style.DialogStyleBottom);
        } else if (i == 17) {
            this.dialog = new TouchDialog(context, R.style.DialogStyleCenter);
        }
        this.dialog.setContentView(view);
        this.window = this.dialog.getWindow();
        this.params = this.window.getAttributes();
        this.params.gravity = i;
    }

    /**
     * true means MATCH_PARENT (-1), false means WRAP_CONTENT (-2).
     */
    public DialogBuilder setSize(boolean z, boolean z2) {
        if (z) {
            this.params.width = -1;
        } else {
            this.params.width = -2;
        }
        if (z2) {
            this.params.height = -1;
        } else {
            this.params.height = -2;
        }
        return this;
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    public DialogBuilder apply() {
        this.dialog.setCanceledOnTouchOutside(this.cancelable);
        this.window.setAttributes(this.params);
        return this;
    }
}
