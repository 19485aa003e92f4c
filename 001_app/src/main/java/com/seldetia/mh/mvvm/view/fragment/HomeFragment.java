/*
 * Hosts four tab pages in a ViewPager under one title bar, and fades and restyles that bar from
 * the scroll position of the first two pages. The recommend and hot pages report scrolling through
 * ScrollListener. Their listeners turn it into a fraction capped at 1, keep it per tab, and pass
 * it to applyTabStyle. Selecting a tab reapplies that tab's stored fraction; tabs 2 and 3 always
 * get a fully opaque bar. Tab changes are broadcast as Pair events with index 101. Events 124, 100
 * and 125 toggle the search layout, re-broadcast the tab, and fade the status bar.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.FragmentHomeBinding;
import com.seldetia.mh.mvvm.view.activity.SearchActivity;
import app.ui.base.BaseBindingFragment;
import app.ui.base.FragmentTabAdapter;

import lib.app.core.mvvm.support.listener.ScrollListener;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;

import app.model.Pair;
import lib.tool.core.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {

    public FragmentTabAdapter pagerAdapter;
    /**
     * Order must match the order pages are added in initView, since the adapter pairs titles and
     * pages by index.
     */
    public String[] titles = {"推荐", "热门", "分类", "免费"};
    public HomeRecommendFragment recommendFragment;
    public HomeHotFragment hotFragment;

    public List<Fragment> pages;

    /**
     * Last scroll fraction of the recommend page, between 0 and 1 only when the scroll is
     * non-negative; starts at 0, which is a transparent bar.
     */
    public float recommendOffset;
    public float hotOffset;
    public int tabPosition;
    public boolean searchVisible;
    /**
     * Records whether the opaque styling is currently applied, so applyTabStyle recolors only when
     * the mode flips.
     */
    public boolean tabsStyled = false;

    public ScrollListener scrollListener;

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.titleBar);

        BarUtils.fitStatusBar(getContext(), binding.statusBar);

        pages = new ArrayList<>();

        recommendFragment = new HomeRecommendFragment();
        hotFragment = new HomeHotFragment();
        pages.add(recommendFragment);
        pages.add(hotFragment);
        pages.add(new HomeCategoryFragment());
        pages.add(new HomeFreeFragment());

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // The selected tab grows to 1.4x and rises 6px; onTabUnselected reverses both.
                tab.view.animate().scaleX(1.4f).scaleY(1.4f).translationY(-6).start();
                Context context = getContext();
                if (context != null) {
                    switch (tabPosition) {
                        case 0:
                            // Above 0.5 uses the opaque style, otherwise the transparent one.
                            // Either way the stored fraction becomes the bar's alpha.
                            if (recommendOffset > 0.5f) {
                                applyTabStyle(HomeFragment.this, getContext(), true, recommendOffset);
                            } else {
                                applyTabStyle(HomeFragment.this, getContext(), false, recommendOffset);
                            }
                            break;
                        case 1:
                            if (hotOffset > 0.5f) {
                                applyTabStyle(HomeFragment.this, getContext(), true, hotOffset);
                            } else {
                                applyTabStyle(HomeFragment.this, getContext(), false, hotOffset);
                            }
                            break;
                        case 2:
                        case 3:
                            applyTabStyle(HomeFragment.this, context, true, 1);
                            break;
                    }
                }
                // Sent on every selection, carrying the new position as the event value.
                ViewModelHelper.postEvent(new Pair(101,
                        tabPosition));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.animate().scaleX(1f).scaleY(1f).translationY(0).start();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(),
                titles, pages);
        binding.viewPager.setAdapter(pagerAdapter);
        // With four pages a limit of 3 keeps every page alive while swiping, so their scroll
        // listeners and the stored offsets persist.
        binding.viewPager.setOffscreenPageLimit(pages.size() - 1);
        // Tabs are created from the adapter titles, and the listener registered above fires as
        // they are selected.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        setSearchVisible(ViewModelHelper.isSearchEnabled(context));
    }

    @Override
    public void initData() {
        recommendFragment.setScrollListener(new ScrollListener() {
            @Override
            public void onScroll(int maxScrollHeight, int scrollHeight) {
                // The fraction is scrollHeight / (maxScrollHeight minus title bar height). With
                // 800 max and a 200px bar, scrolling 300 gives 0.5 (transparent style, since it is
                // not above 0.5) and 450 gives 0.75 (opaque). The outer listener receives the
                // reduced max.
                int max = maxScrollHeight - binding.titleBar.getHeight();
                float offset = (float) scrollHeight * 1.0f / max;
                if (offset > 1.0f) {
                    offset = 1.0f;
                }
                recommendOffset = offset;
                if (offset > 0.5f) {
                    applyTabStyle(HomeFragment.this, getContext(), true, recommendOffset);
                } else {
                    applyTabStyle(HomeFragment.this, getContext(), false, recommendOffset);
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(max, scrollHeight);
                }
            }
        });

        hotFragment.setScrollListener(new ScrollListener() {
            @Override
            public void onScroll(int maxScrollHeight, int scrollHeight) {
                // Same computation as the recommend page, but writes hotOffset.
                int max = maxScrollHeight - binding.titleBar.getHeight();
                float offset = (float) scrollHeight * 1.0f / max;
                if (offset > 1.0f) {
                    offset = 1.0f;
                }
                hotOffset = offset;
                if (offset > 0.5f) {
                    applyTabStyle(HomeFragment.this, getContext(), true, hotOffset);
                } else {
                    applyTabStyle(HomeFragment.this, getContext(), false, hotOffset);
                }
                if (scrollListener != null) {
                    scrollListener.onScroll(max, scrollHeight);
                }
            }
        });

        binding.ivSearch.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.ivSearch.getId()) {
            Navigator.startActivity(SearchActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        switch (event.index) {
            case 124:
                // Index 124 carries a boolean that shows or hides the search layout.
                boolean visible = (boolean) event.value;
                setSearchVisible(visible);
                break;
            case 100:
                // Index 100 with value 0 re-announces the current tab; any other value announces
                // -1.
                if ((int) event.value == 0) {
                    ViewModelHelper.postEvent(new Pair(101,
                            tabPosition));
                } else {
                    ViewModelHelper.postEvent(new Pair(101,
                            -1));
                }
                break;
            case 125:
                // The value is divided by 200 and capped at 1, and the status bar gets the
                // remaining opacity. For example, 100 gives alpha 0.5 and 250 or more gives 0.
                float offset = (float) event.value;
                offset = offset / 200.0f;
                if (offset > 1.0f) {
                    offset = 1.0f;
                }
                binding.statusBar.setAlpha(1.0f - offset);
                break;
        }
    }

    // Title bar opacity of the selected tab; tabs without a scroll header are fully opaque
    public float getCurrentOffset() {
        switch (tabPosition) {
            case 0:
                return recommendOffset;
            case 1:
                return hotOffset;
            default:
                return 1.0f;
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Receives the recommend and hot scroll events after they are adjusted by the title bar
     * height.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    // Switches tab colors, search icon and elevation between the opaque and transparent title bar
    public static void applyTabStyle(HomeFragment fragment, Context context, boolean lightMode,
                                     float offset) {
        if (lightMode) {
            if (!fragment.tabsStyled) {
                fragment.binding.tabLayout.setTabTextColors(
                        ContextCompat.getColor(context, 2131034460),
                        ContextCompat.getColor(context, 2131034460));
                fragment.binding.tabLayout.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(context, 2131034130));
                fragment.binding.ivSearch.setImageResource(2131493144);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fragment.binding.titleBar.setElevation(2.0f);
                    fragment.binding.statusBar.setElevation(2.0f);
                }
            }
        } else {
            if (fragment.tabsStyled) {
                fragment.binding.tabLayout.setTabTextColors(
                        ContextCompat.getColor(context, 2131034570),
                        ContextCompat.getColor(context, 2131034570));
                fragment.binding.tabLayout.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(context, 2131034570));
                fragment.binding.ivSearch.setImageResource(2131493145);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fragment.binding.titleBar.setElevation(0.0f);
                    fragment.binding.statusBar.setElevation(0.0f);
                }
            }
        }

        fragment.binding.titleBar.setAlpha(offset);

        fragment.tabsStyled = lightMode;
    }

    /**
     * Exactly one of the search layout and the default layout is visible at a time.
     */
    public final void setSearchVisible(boolean visible) {
        searchVisible = visible;

        binding.layoutSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        binding.layoutDefault.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
    }
}
