/*
 * Resolves the single TextView contentText by id and binds nothing else.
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
 * Binding of layout item_comic_comment_reply: its views by id (the Android build generates this class).
 */
public class ItemComicCommentReplyBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;

    public ItemComicCommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // ItemComicDetailsCommentBinding also looks up R.id.content_text; here only this root's
        // subtree is searched.
        this.contentText = root.findViewById(R.id.content_text);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
