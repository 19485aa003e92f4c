/*
 * Keeps direct references to the comment-list layout's views, from the app bar and header down to
 * the list, the empty text and the comment input. The constructor looks each one up by id in the
 * inflated root and then registers the binding on that root. The layout declares no variables or
 * observed fields, so the data-binding hooks have no work: hasPendingBindings is always false,
 * invalidateAll and executeBindings are empty, and setVariable accepts any id without keeping the
 * value.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;
import com.melvitix.tool.widget.tag.TagView;
import com.seldetia.mh.R;

/**
 * Binding of layout activity_comic_comment_list: its views by id (the Android build generates this class).
 */
public class ActivityComicCommentListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView blurBackground;
    @NonNull
    public final View cover;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final TextView title;
    /**
     * The view with id tag_layout has to be a TagView; the typed field makes the constructor's
     * assignment cast it, and any other class throws ClassCastException.
     */
    @NonNull
    public final TagView tagLayout;
    @NonNull
    public final TextView heat;
    @NonNull
    public final TextView describe;
    @NonNull
    public final FrameLayout toolbar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final LinearLayout hotComment;
    @NonNull
    public final TextView hotText;
    @NonNull
    public final View hotIndicator;
    @NonNull
    public final LinearLayout newComment;
    @NonNull
    public final TextView newText;
    @NonNull
    public final View newIndicator;
    /**
     * Like tagLayout, spring_layout must be the widget package's SpringLayout, or the constructor
     * fails with ClassCastException.
     */
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final View inputMask;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView post;

    public ActivityComicCommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says the binding observes no local fields, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0);
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.appBar = root.findViewById(R.id.app_bar);
        this.blurBackground = root.findViewById(R.id.blur_background);
        this.cover = root.findViewById(R.id.cover);
        this.header = root.findViewById(R.id.header);
        this.title = root.findViewById(R.id.title);
        this.tagLayout = root.findViewById(R.id.tag_layout);
        this.heat = root.findViewById(R.id.heat);
        this.describe = root.findViewById(R.id.describe);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.back = root.findViewById(R.id.back);
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        this.hotComment = root.findViewById(R.id.hot_comment);
        this.hotText = root.findViewById(R.id.hot_text);
        this.hotIndicator = root.findViewById(R.id.hot_indicator);
        this.newComment = root.findViewById(R.id.new_comment);
        this.newText = root.findViewById(R.id.new_text);
        this.newIndicator = root.findViewById(R.id.new_indicator);
        this.springLayout = root.findViewById(R.id.spring_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // A field is null when the inflated layout has no view with its id, since findViewById
        // returns null for an unknown id.
        this.emptyView = root.findViewById(R.id.empty_view);
        this.inputMask = root.findViewById(R.id.input_mask);
        this.commentInput = root.findViewById(R.id.comment_input);
        this.post = root.findViewById(R.id.post);
        // Any tag on the root is cleared, then setRootTag stores this binding there so it can be
        // looked up from the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so callers that wait for pending bindings never need to wait
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so callers setting a variable on
        // this binding always see success.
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
