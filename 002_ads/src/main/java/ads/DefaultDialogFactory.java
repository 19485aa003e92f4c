/*
 * Default dialog settings: dialogs are enabled, shown automatically and never dismissed
 * automatically, yet createDialogBuilder returns null, so no builder is supplied.
 */
package ads;

import android.content.Context;

public class DefaultDialogFactory implements DialogFactory {

    @Override
    public DialogBuilder createDialogBuilder(Context context) {
        // 保持空实现
        return null;
    }
    public boolean isDialogEnabled() {
        return true;
    }
    public boolean isAutoDismiss() {
        // 默认不自动关闭
        return false;
    }
    public boolean isAutoShow() {
        // 默认自动显示
        return true;
    }
}
