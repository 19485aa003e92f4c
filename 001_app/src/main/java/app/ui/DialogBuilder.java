/*
 * Wraps a TouchDialog whose theme follows the gravity, and holds its window and that window's
 * layout params. setSize and the cancelable field only change values held here; apply() pushes
 * them to the dialog and window, so it must run after them for any change to show. setSize and
 * apply return the builder so calls can chain.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tool.R;

public class DialogBuilder {
    public TouchDialog dialog;
    public Window window;
    public WindowManager.LayoutParams params = null;
    /**
     * True by default, so apply() lets a touch outside the dialog cancel it.
     */
    public boolean cancelable = true;

    public DialogBuilder(Context context, View view, int gravity) {
        // Any gravity other than BOTTOM or CENTER leaves dialog null and the next line throws.
        if (gravity == Gravity.BOTTOM) {
            this.dialog = new TouchDialog(context, R.style.DialogStyleBottom);
        } else if (gravity == Gravity.CENTER) {
            this.dialog = new TouchDialog(context, R.style.DialogStyleCenter);
        }
        this.dialog.setContentView(view);
        this.window = this.dialog.getWindow();
        // These are the window's own attributes; edits to them are sent back by setAttributes in
        // apply.
        this.params = this.window.getAttributes();
        this.params.gravity = gravity;
    }

    /**
     * true means MATCH_PARENT, false means WRAP_CONTENT.
     */
    public DialogBuilder setSize(boolean matchWidth, boolean matchHeight) {
        if (matchWidth) {
            this.params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            this.params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (matchHeight) {
            this.params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            this.params.height = WindowManager.LayoutParams.WRAP_CONTENT;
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
