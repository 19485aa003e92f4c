/*
 * Runnable that reloads reportCount from preferences, defaulting to 100. When the store holds
 * reports, it sets batchCount, calls report() and clears reportPending.
 */
package app.login2;

import util.prefs.ToastUtils;

public class ReportTask implements Runnable {

    public final ReportManager.Trigger owner;

    public ReportTask(ReportManager.Trigger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.this$0.reportCount = ToastUtils.getLong(owner.this$0.context, "reportCount", 100L);
        if (owner.this$0.reportStore != null && owner.this$0.reportStore.count() > 0) {
            // number of batches of reportCount entries needed for the stored reports
            owner.this$0.batchCount = (int) Math.ceil((float) owner.this$0.reportStore.count() / owner.this$0.reportCount);
            owner.this$0.report();
            owner.this$0.reportPending = false;
        }
    }
}
