/*
 * Resolves the single view tvEmpty by id and otherwise binds nothing.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.mh.R;

/**
 * Binding of layout item_comic_comment_details_reply_null: its views by id (the Android build generates this class).
 */
public class ItemComicCommentDetailsReplyNullBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvEmpty;

    public ItemComicCommentDetailsReplyNullBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Null if the inflated layout lacks R.id.tv_empty.
        this.tvEmpty = root.findViewById(R.id.tv_empty);
        root.setTag(null);
        // setRootTag makes the binding reachable from root; the plain tag is cleared just before.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant false: there is never pending work, and invalidateAll queues none.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
