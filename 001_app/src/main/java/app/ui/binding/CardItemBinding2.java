/*
 * Holds fixed references to the seven views of a reading-history row. The constructor sets each
 * one once, and ViewDataBinding keeps the binding component, the root and the count of observed
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Reading-history row: cover, selection mark, name, chapter and time.
 */
public abstract class CardItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ConstraintLayout layoutItem;
    /**
     * This field is typed only as View, so a caller can change its visibility or background but
     * not any text or image without a cast.
     */
    @NonNull
    public final View normalView;
    @NonNull
    public final TextView tvChapter;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * Views arrive in parameter order, and the subclass must keep that order.
     */
    public CardItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView ivCover, ImageView ivSelect, ConstraintLayout layoutItem, View normalView, TextView tvChapter, TextView tvName, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.layoutItem = layoutItem;
        this.normalView = normalView;
        this.tvChapter = tvChapter;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
