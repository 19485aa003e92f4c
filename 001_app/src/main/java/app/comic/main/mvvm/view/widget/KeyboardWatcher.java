package app.comic.main.mvvm.view.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard shows or hides, from the visible part of the
 * activity's window: a keyboard is up while more than a quarter of the root view is covered.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    public final List<Listener> listeners = new ArrayList<>();
    public final View rootView;
    public boolean shown;

    public KeyboardWatcher(Activity activity, View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        int covered = height - visible.bottom;
        // Example: root 2000 px high and visible bottom at 1300 gives 700 covered, which is more
        // than 500, so shown. A zero height, as before layout, never counts.
        boolean nowShown = height > 0 && covered > height / 4;
        // Listeners hear only changes, not every layout pass.
        if (nowShown != shown) {
            shown = nowShown;
            // Iterates a copy, so a listener may remove itself during the call.
            for (Listener listener : new ArrayList<>(listeners)) {
                if (nowShown) {
                    listener.onKeyboardShow(covered);
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }
}
