/*
 * Holds the My tab's twenty-two views as public final fields that callers write to directly. The
 * class looks nothing up itself: a subclass finds each view and hands it to the constructor, which
 * only stores it. Field types mix platform widgets with the tool library's RoundImageView and the
 * refresh library's SmartRefreshLayout, so if a layout swaps a widget type, the field here and the
 * cast in the subclass must change with it.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * My tab: profile card and the entry rows.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final View cardBackground;
    @NonNull
    public final ConstraintLayout feedbackItem;
    @NonNull
    public final ImageView headerBackground;
    @NonNull
    public final ConstraintLayout headerCard;
    /**
     * Typed as a plain View, so callers get only base View methods without a cast.
     */
    @NonNull
    public final View messageDot;
    @NonNull
    public final ConstraintLayout messageItem;
    @NonNull
    public final TextView notificationStatus;
    @NonNull
    public final TextView score;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout setUpItem;
    @NonNull
    public final ConstraintLayout shareItem;
    @NonNull
    public final TextView signInStatus;
    @NonNull
    public final ConstraintLayout signInItem;
    @NonNull
    public final TextView signature;
    /**
     * SmartRefreshLayout, the pull-to-refresh container; FragmentMyBindingImpl passes the root
     * view itself here, not a child.
     */
    @NonNull
    public final SmartRefreshLayout springLayout;
    @NonNull
    public final ConstraintLayout teenagerItem;
    @NonNull
    public final TextView uid;
    @NonNull
    public final TextView username;
    @NonNull
    public final ImageView vipBadge;
    @NonNull
    public final ImageView vipBanner;
    @NonNull
    public final ConstraintLayout walletItem;

    /**
     * Argument positions must match the subclass's call exactly: many neighbouring parameters
     * share a type, such as ConstraintLayout or TextView, so a swapped pair still compiles but
     * wires the wrong view to a field.
     */
    public FragmentMyBinding(Object bindingComponent, View root, int localFieldCount, RoundImageView avatar, View cardBackground, ConstraintLayout feedbackItem, ImageView headerBackground, ConstraintLayout headerCard, View messageDot, ConstraintLayout messageItem, TextView notificationStatus, TextView score, NestedScrollView scrollView, ConstraintLayout setUpItem, ConstraintLayout shareItem, TextView signInStatus, ConstraintLayout signInItem, TextView signature, SmartRefreshLayout springLayout, ConstraintLayout teenagerItem, TextView uid, TextView username, ImageView vipBadge, ImageView vipBanner, ConstraintLayout walletItem) {
        // localFieldCount is passed through unchanged; FragmentMyBindingImpl gives 0, so no
        // observable fields are watched.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.cardBackground = cardBackground;
        this.feedbackItem = feedbackItem;
        this.headerBackground = headerBackground;
        this.headerCard = headerCard;
        this.messageDot = messageDot;
        this.messageItem = messageItem;
        this.notificationStatus = notificationStatus;
        this.score = score;
        this.scrollView = scrollView;
        this.setUpItem = setUpItem;
        this.shareItem = shareItem;
        this.signInStatus = signInStatus;
        this.signInItem = signInItem;
        this.signature = signature;
        this.springLayout = springLayout;
        this.teenagerItem = teenagerItem;
        this.uid = uid;
        this.username = username;
        this.vipBadge = vipBadge;
        this.vipBanner = vipBanner;
        this.walletItem = walletItem;
    }
}
