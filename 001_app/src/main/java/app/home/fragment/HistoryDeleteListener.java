/*
 * Confirm action of the history delete dialog. It removes the selected rows through the adapter
 * with no network call, refreshes the fragment's empty state and labels, and leaves edit mode when
 * nothing is left. It then notifies the parent listener and closes the dialog.
 */
package app.home.fragment;

import android.view.View;

import app.common.util.ToastUtils;
import app.ui.DialogBuilder;

public class HistoryDeleteListener implements View.OnClickListener {

    public final HistoryFragment fragment;
    public final DialogBuilder dialog;

    public HistoryDeleteListener(HistoryFragment fragment, DialogBuilder builder) {
        this.fragment = fragment;
        this.dialog = builder;
    }

    @Override
    public void onClick(View view) {
        fragment.adapter.deleteSelected();
        fragment.updateEmptyState();
        fragment.updateSelectAllText();
        fragment.updateDeleteButtonColor();
        ToastUtils.showToast(fragment.activity, "滴~~删除成功！(｀・ω・´)");

        if (fragment.adapter.getItemCount() == 0) {
            fragment.setEditMode(false);
        }
        // The listener is notified after edit mode may have been ended, so the parent's recomputed
        // button reflects the final state.
        if (fragment.dataListener != null) fragment.dataListener.onDeleted();
        dialog.dialog.dismiss();
    }
}
