/*
 * Finds the eight views of one comment-details content row by id when constructed and exposes them
 * as public final fields. The binding hooks do nothing, so code holding the binding fills every
 * view by hand.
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
 * Binding of layout item_comic_comment_details_content: its views by id (the Android build generates this class).
 */
public class ItemComicCommentDetailsContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llBook;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvBookTitle;
    @NonNull
    public final ImageView ivLike;

    public ItemComicCommentDetailsContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // localFieldCount 0: no observables are watched.
        super(bindingComponent, root, 0);
        // The reply row's binding looks up iv_avatar, tv_name, tv_time and tv_content too. Each
        // lookup searches only this root and its descendants, so the shared ids do not clash.
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvContent = root.findViewById(R.id.tv_content);
        this.llBook = root.findViewById(R.id.ll_book);
        this.ivCover = root.findViewById(R.id.iv_cover);
        this.tvBookTitle = root.findViewById(R.id.tv_book_title);
        this.ivLike = root.findViewById(R.id.iv_like);
        // Drops the plain tag, then attaches this binding to root through setRootTag.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing is ever queued for rebinding.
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
