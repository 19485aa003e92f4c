/*
 * Base binding for a tabbed layout with a header frame, two side panels, a TabLayout, a title and
 * a ViewPager, each kept as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout leftPanel;

    /**
     * The parameter order differs from the field order. Subclasses must pass views in this order,
     * because the two LinearLayouts could be swapped without a compile error.
     */
    public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout headerFrame, LinearLayout leftPanel, LinearLayout rightPanel, TabLayout tabLayout, TextView titleText, ViewPager viewPager ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.headerFrame = headerFrame;
        this.rightPanel = rightPanel;
        this.viewPager = viewPager;
        this.leftPanel = leftPanel;
    }
}
