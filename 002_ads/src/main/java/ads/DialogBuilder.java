/*
 * Fluent contract for building a dialog. Each setter returns a builder so calls can be chained,
 * and create() turns the collected title, message, buttons and cancel listener into a
 * DialogHandle.
 */
package ads;

import android.content.DialogInterface;

/**
 * 抽象弹窗构建接口。
 */
public interface DialogBuilder {
    
    DialogBuilder setTitle(int titleId);
    
    DialogBuilder setMessage(String message);
    
    DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);
    
    DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);
    
    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);
    
    /**
     * 根据已设置的参数生成弹窗并返回其句柄。
     */
    DialogHandle create();
}
