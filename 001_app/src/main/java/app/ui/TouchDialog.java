/*
 * A Dialog built with a given theme resource; its onTouchEvent only defers to Dialog's own
 * handling and adds no behavior.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class TouchDialog extends Dialog {
    public TouchDialog(@NonNull Context context, int i) {
        super(context, i);
    }

    @Override // android.app.Dialog
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }
}
