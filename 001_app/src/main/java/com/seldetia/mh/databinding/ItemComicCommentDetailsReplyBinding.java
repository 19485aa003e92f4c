/*
 * Resolves the five views of a comment reply row by id in the constructor. It binds no data, so
 * whatever they show is written by the caller through the public fields.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.mh.R;

/**
 * Binding of layout item_comic_comment_details_reply: its views by id (the Android build generates this class).
 */
public class ItemComicCommentDetailsReplyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llReply;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;

    public ItemComicCommentDetailsReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Like the other fields, llReply is null if the layout has no ll_reply, despite @NonNull.
        this.llReply = root.findViewById(R.id.ll_reply);
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvContent = root.findViewById(R.id.tv_content);
        // Clears the plain tag and registers this binding on root.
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
        // Returns true for any id without storing the value, so a generic setVariable call reports
        // success but changes nothing on screen.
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
