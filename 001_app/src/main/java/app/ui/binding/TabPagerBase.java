/*
 * Stores three frames, an icon, a linear layout, a TabLayout and a ViewPager of an inflated layout
 * as non-null fields. A subclass finds the views and passes them by position. The constructor
 * assigns each field once and forwards the component, view and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager pager;

    /**
     * The three FrameLayout parameters are told apart only by their position.
     */
    public TabPagerBase(Object component, View view, int localFieldCount, FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird, ImageView icon, LinearLayout layout, TabLayout tabs, ViewPager pager) {
        super(component, view, localFieldCount);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.icon = icon;
        this.layout = layout;
        this.tabs = tabs;
        this.pager = pager;
    }
}
