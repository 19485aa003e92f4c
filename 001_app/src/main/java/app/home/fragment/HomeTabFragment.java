/*
 * Hosts four home pages in a ViewPager tied to a TabLayout, and restyles the tab bar from how far
 * the first two pages have scrolled. Scroll callbacks from the recommend and hot pages turn scroll
 * distance into an offset from 0 to 1 and keep it per page. They then call applyTabStyle, which
 * switches between the light and white looks at 0.5 and sets frameFirst's alpha to the offset. Tab
 * selection reapplies the stored offset of the page now shown, and posts the new index as event
 * 101. Search bar visibility comes from ViewModelHelper at start and from event 124 later.
 */
package app.home.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.view.activity.SearchActivity;
import com.seldetia.mh.mvvm.view.fragment.HomeHotFragment;
import com.seldetia.mh.mvvm.view.fragment.HomeRecommendFragment;

import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.listener.OnHomeScrollListener;
import app.model.Pair;
import app.ui.base.BaseBindingFragment;
import app.ui.base.FragmentTabAdapter;
import app.ui.binding.TabPagerBase;
import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment extends BaseBindingFragment<TabPagerBase> {

    /**
     * Titles are matched by index to the fragments list built in initView.
     */
    public String[] tabTitles = {"推荐", "热门", "分类", "免费"};

    public HomeRecommendFragment recommendFragment;
    public HomeHotFragment categoryFragment;

    public FragmentTabAdapter pagerAdapter;
    public List<Fragment> fragments;

    public int currentTab;
    /**
     * Last offsets reported by the recommend and hot pages; capped at 1 above.
     */
    public float recommendOffset, categoryOffset;

    /**
     * tabsLight records which look applyTabStyle last applied, so it can skip restyling when
     * nothing changes; it starts false.
     */
    public boolean searchVisible, tabsLight = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.frameFirst);
        BarUtils.fitStatusBar(getContext(), binding.frameThird);

        fragments = new ArrayList<>();
        recommendFragment = new HomeRecommendFragment();
        categoryFragment = new HomeHotFragment();
        fragments.add(recommendFragment);
        fragments.add(categoryFragment);
        fragments.add(new ComicFilterFragment());
        // The order of this list must match tabTitles.
        fragments.add(new ComicListFragment());

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // The selected tab is scaled to 1.4x and raised 6 px; onTabUnselected undoes both.
                tab.view.animate()
                        .scaleX(1.4f)
                        .scaleY(1.4f)
                        .translationY(-6)
                        .start();
                Context context = getContext();
                if (context != null) {
                    // Tabs 0 and 1 restore their look from their saved offset, with the same 0.5
                    // threshold as the scroll listeners. Tabs 2 and 3 always get the light look at
                    // full alpha.
                    switch (currentTab) {
                        case 0:
                            if (recommendOffset > 0.5) {
                                applyTabStyle(HomeTabFragment.this, getContext(), true, recommendOffset);
                            } else {
                                applyTabStyle(HomeTabFragment.this, getContext(), false, recommendOffset);
                            }
                            break;
                        case 1:
                            if (categoryOffset > 0.5) {
                                applyTabStyle(HomeTabFragment.this, getContext(), true, categoryOffset);
                            } else {
                                applyTabStyle(HomeTabFragment.this, getContext(), false, categoryOffset);
                            }
                            break;
                        case 2:
                        case 3:
                            applyTabStyle(HomeTabFragment.this, context, true, 1.f);
                            break;
                    }
                }
                ViewModelHelper.postEvent(new Pair(101, currentTab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.animate()
                        .scaleX(1.f)
                        .scaleY(1.f)
                        .translationY(0)
                        .start();
            }
        });


        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), tabTitles, fragments);
        binding.pager.setAdapter(pagerAdapter);
        // A limit of size - 1, here 3, keeps all four pages alive, so their scroll state and
        // loaded data survive tab switches.
        binding.pager.setOffscreenPageLimit(fragments.size() - 1);
        binding.tabs.setupWithViewPager(binding.pager);

        // Event 124 can change this later through setSearchVisible.
        setSearchVisible(ViewModelHelper.isSearchEnabled(activity));
    }

    public OnHomeScrollListener scrollListener;

    public void setScrollListener(OnHomeScrollListener mainListener) {
        scrollListener = mainListener;
    }

    @Override
    public void initData() {
        recommendFragment.setScrollListener(new OnHomeScrollListener() {
            @Override
            public void onScrolled(int scrollableHeight, int scrolledHeight) {
                // The header height is taken off so the offset reaches 1 when the content has
                // scrolled past it. With 1000 px scrollable and a 200 px header, 800 remain.
                // Scrolling 400 gives 0.5, the white look; scrolling 600 gives 0.75, the light
                // look.
                scrollableHeight = scrollableHeight - binding.frameFirst.getHeight();
                recommendOffset = scrolledHeight * 1.f / scrollableHeight;
                if (recommendOffset > 1.f) {
                    recommendOffset = 1.f;
                }
                if (recommendOffset > 0.5) {
                    applyTabStyle(HomeTabFragment.this, getContext(), true, recommendOffset);
                } else {
                    applyTabStyle(HomeTabFragment.this, getContext(), false, recommendOffset);
                }
                // The outer listener gets the reduced scrollable height along with the raw
                // scrolled height.
                if (scrollListener != null) {
                    scrollListener.onScrolled(scrollableHeight, scrolledHeight);
                }
            }
        });
        // Same calculation for the hot page. Both listeners restyle the bar whatever tab is
        // current.
        categoryFragment.setScrollListener(new OnHomeScrollListener() {
            @Override
            public void onScrolled(int scrollableHeight, int scrolledHeight) {
                scrollableHeight = scrollableHeight - binding.frameFirst.getHeight();
                categoryOffset = scrolledHeight * 1.f / scrollableHeight;
                if (categoryOffset > 1.f) {
                    categoryOffset = 1.f;
                }
                if (categoryOffset > 0.5) {
                    applyTabStyle(HomeTabFragment.this, getContext(), true, categoryOffset);
                } else {
                    applyTabStyle(HomeTabFragment.this, getContext(), false, categoryOffset);
                }
                if (scrollListener != null) {
                    scrollListener.onScrolled(scrollableHeight, scrolledHeight);
                }
            }
        });

        binding.icon.setOnClickListener(this);
    }

    /**
     * Tabs other than 0 and 1 do not scroll the header, so they report 1.
     */
    public float currentOffset() {
        switch (currentTab) {
            case 0:
                return recommendOffset;
            case 1:
                return categoryOffset;
            default:
                return 1.f;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * layout and frameSecond are never visible together: one shows exactly when the other is gone.
     */
    public final void setSearchVisible(boolean visible) {
        searchVisible = visible;
        binding.layout.setVisibility(searchVisible ? View.VISIBLE: View.GONE);
        binding.frameSecond.setVisibility(searchVisible ? View.GONE: View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.second_edit_text: // the search icon's id in fragment_home
                ActivityStack.startActivity(SearchActivity.class);
                break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(Pair pair) {
        switch (pair.index) {
            case 124:
                // pair.value is cast and unboxed, so event 124 must carry a non-null Boolean.
                setSearchVisible((Boolean) pair.value);
                break;
        }
    }

    /**
     * Text colors, indicator, icon and elevation are rewritten only when light differs from the
     * last look applied. Alpha is set on every call. Because tabsLight starts false, a first call
     * with light false changes only the alpha.
     */
    public static void applyTabStyle(HomeTabFragment fragment, Context context, boolean light, float offset) {
        if (light) {
            if (!fragment.tabsLight) {
                fragment.binding.tabs.setTabTextColors(ContextCompat.getColor(context, R.color.textGrayDark),
                        ContextCompat.getColor(context, R.color.textGrayDark));
                fragment.binding.tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.accent));
                fragment.binding.icon.setImageResource(R.mipmap.ic_search_bar_dark);
                // View.setElevation exists only from API 21, so older devices skip the shadow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fragment.binding.frameFirst.setElevation(2.f);
                    fragment.binding.frameThird.setElevation(2.f);
                }
            }
        } else {
            if (fragment.tabsLight) {
                fragment.binding.tabs.setTabTextColors(ContextCompat.getColor(context, R.color.textWhite),
                        ContextCompat.getColor(context, R.color.textWhite));
                fragment.binding.tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.textWhite));
                fragment.binding.icon.setImageResource(R.mipmap.ic_search_bar);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fragment.binding.frameFirst.setElevation(0.f);
                    fragment.binding.frameThird.setElevation(0.f);
                }
            }
        }
        // An offset of 0.3 leaves frameFirst at 30% opacity.
        fragment.binding.frameFirst.setAlpha(offset);
        fragment.tabsLight = light;
    }
}
