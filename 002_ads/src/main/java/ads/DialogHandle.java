/*
 * Handle to a dialog that can show it again and report visibility.
 */
package ads;

/**
 * 已显示弹窗的句柄。
 */
public interface DialogHandle {
    void show();
    boolean isShowing();
}
