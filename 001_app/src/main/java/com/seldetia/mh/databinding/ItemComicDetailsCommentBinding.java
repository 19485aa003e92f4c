/*
 * Looks up the fourteen views of a comment row by id and exposes them as public final fields; no
 * data is bound here. The row holds its own nested RecyclerView, replyList, whose adapter and
 * layout manager the caller must supply. Its body text goes in the tool library's FoldTextView
 * rather than a plain TextView.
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
import androidx.recyclerview.widget.RecyclerView;
import com.melvitix.tool.widget.FoldTextView;
import com.seldetia.mh.R;

/**
 * Binding of layout item_comic_details_comment: its views by id (the Android build generates this class).
 */
public class ItemComicDetailsCommentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView chapterText;
    @NonNull
    public final FoldTextView contentText;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final RecyclerView replyList;
    @NonNull
    public final TextView replyCountText;

    public ItemComicDetailsCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // localFieldCount 0: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.commentLayout = root.findViewById(R.id.comment_layout);
        this.avatar = root.findViewById(R.id.avatar);
        this.userNameText = root.findViewById(R.id.user_name_text);
        this.levelIcon = root.findViewById(R.id.level_icon);
        this.likeLayout = root.findViewById(R.id.like_layout);
        this.likeIcon = root.findViewById(R.id.like_icon);
        this.likeCountText = root.findViewById(R.id.like_count_text);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.timeText = root.findViewById(R.id.time_text);
        this.chapterText = root.findViewById(R.id.chapter_text);
        // findViewById is generic, so the cast happens on assignment: if the content_text view is
        // not a FoldTextView, construction fails with a ClassCastException.
        this.contentText = root.findViewById(R.id.content_text);
        this.replyLayout = root.findViewById(R.id.reply_layout);
        // A RecyclerView inside a list row; it shows nothing until it has a layout manager and an
        // adapter.
        this.replyList = root.findViewById(R.id.reply_list);
        this.replyCountText = root.findViewById(R.id.reply_count_text);
        // Clears the plain tag, then setRootTag links this binding to root.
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
        // Returns true for any id but stores nothing.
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
