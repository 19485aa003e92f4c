/*
 * Runnable that makes its view focusable, including in touch mode, then focuses it and opens the
 * soft keyboard for it; focus is requested only when an InputMethodManager is available.
 */
package app.util;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setFocusable(true);
        this.view.setFocusableInTouchMode(true);
        View view = this.view;
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
