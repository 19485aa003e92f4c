/*
 * Supplies a dialog builder for a context and reports whether dialogs are enabled.
 */
package ads;

import android.content.Context;

public interface DialogFactory {
    DialogBuilder createDialogBuilder(Context context);
    boolean isDialogEnabled();
}
