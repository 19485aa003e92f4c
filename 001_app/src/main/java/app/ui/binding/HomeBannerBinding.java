/*
 * Holds final, public references to the views of a home page layout: a Banner, a refresh layout
 * around a nested scroll view, two RecyclerViews, a TagView, cards, frames, floating icons and
 * many labels. Nothing here inflates views or binds data. A concrete subclass resolves each view
 * from the layout and hands all of them to the single constructor, after which the fields never
 * change. Callers use the fields to fill in content and attach adapters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.tag.TagView;

/**
 * Abstract because it has no binding logic of its own; the rebind hooks of ViewDataBinding are
 * supplied by the subclass.
 */
public abstract class HomeBannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView fabImage1;
    @NonNull
    public final ImageView fabImage2;
    @NonNull
    public final ImageView fabImage3;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView scrollImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView middleCard;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final RatioImageView coverImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TagView tagBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView extraText;

    /**
     * The list is long and positional, with runs of one type (eleven TextViews, eight ImageViews),
     * so the compiler cannot catch a swap. The caller must put each view in its exact slot:
     * HomeFragmentBinding passes bindings[8] as textView2, which lands in titleText, and
     * bindings[31] as imageView3, which lands in fabImage1.
     */
    public HomeBannerBinding(Object obj, View view, int i, Banner banner, ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, CardView cardView3, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, RatioImageView ratioImageView, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, TagView tagBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, FrameLayout frameLayout3) {
        // The third argument is the count of observed local fields; 0 fits the subclass, whose
        // onFieldChange never tracks any.
        super(obj, view, i);
        this.banner = banner;
        this.rootLayout = constraintLayout;
        this.firstCard = cardView;
        this.middleCard = cardView2;
        this.thirdCard = cardView3;
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.fabImage1 = imageView3;
        this.coverImage = ratioImageView;
        this.fabImage2 = imageView7;
        this.fabImage3 = imageView8;
        this.scrollImage = imageView9;
        this.footerLayout = linearLayout3;
        this.headerLayout = linearLayout4;
        this.scrollView = nestedScrollView;
        this.listView = recyclerView;
        this.gridView = recyclerView2;
        // refreshLayout and scrollView are separate views; the subclass takes the refresh layout
        // from slot 1 and the scroll view from slot 2.
        this.refreshLayout = smartRefreshLayout;
        this.tagBar = tagBar;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.descText = textView5;
        this.captionText = textView6;
        this.countText = textView7;
        this.timeText = textView8;
        this.infoText = textView9;
        this.noteText = textView10;
        this.extraText = textView11;
    }
}
