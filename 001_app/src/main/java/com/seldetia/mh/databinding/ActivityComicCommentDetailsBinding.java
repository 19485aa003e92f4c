/*
 * Keeps direct references to the views of the comment-details layout. The constructor looks each
 * one up by id once and registers this binding on the root. The layout has no variables or
 * observed fields, so the data-binding hooks do nothing: nothing is ever pending, executeBindings
 * sets no views, and setVariable reports every id as handled. Each field holds whatever
 * findViewById returned for its id in the inflated root.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;
import com.seldetia.mh.R;

/**
 * Binding of layout activity_comic_comment_details: its views by id (the Android build generates this class).
 */
public class ActivityComicCommentDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final FrameLayout flHeader;
    @NonNull
    public final ImageView ivIcon1;
    /**
     * The view with id spring_layout must be a SpringLayout, because the constructor's assignment
     * casts it to this type and throws ClassCastException for any other class.
     */
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView tvSubmit;

    public ActivityComicCommentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.rlTitle = root.findViewById(R.id.rl_title);
        this.flHeader = root.findViewById(R.id.fl_header);
        this.ivIcon1 = root.findViewById(R.id.iv_icon1);
        this.springLayout = root.findViewById(R.id.spring_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.llTop = root.findViewById(R.id.ll_top);
        this.llBottom = root.findViewById(R.id.ll_bottom);
        this.llFilter = root.findViewById(R.id.ll_filter);
        this.tvCount = root.findViewById(R.id.tv_count);
        this.llSort = root.findViewById(R.id.ll_sort);
        this.ivIcon2 = root.findViewById(R.id.iv_icon2);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.divider = root.findViewById(R.id.divider);
        this.flContainer = root.findViewById(R.id.fl_container);
        this.commentInput = root.findViewById(R.id.comment_input);
        this.tvSubmit = root.findViewById(R.id.tv_submit);
        // setRootTag stores this binding on the root, so the binding can be fetched again from the
        // view; the tag is cleared first.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there is no binding work for executeBindings to do.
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
