/*
 * Shows a two-page pager, one page for collections and one for history, with a shared edit button
 * whose label and visibility follow the current page's item count and edit state. initView builds
 * both child fragments, routes their refresh callbacks back to updateEditButton and picks the
 * starting page. initData then hooks up the button click and page changes. The editing flag lives
 * here rather than in the children, so toggleEdit passes the inverted flag to the current child
 * before flipping it. Main-thread EventBus messages can close edit mode or switch between the two
 * header bars.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.FragmentShelfBinding;
import app.ui.base.BaseBindingFragment;
import app.ui.base.FragmentTabAdapter;

import app.state.AppState;
import e.h.a.b.c.d.RefreshCallback;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;

import app.model.Pair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfFragment extends BaseBindingFragment<FragmentShelfBinding> {

    public String[] titles = {"收藏", "历史"};
    public List<Fragment> fragments;
    public FragmentTabAdapter pagerAdapter;
    public ShelfHistoryFragment historyFragment;
    public ShelfCollectionFragment collectionFragment;
    /**
     * editing is the one edit state for whichever page is shown; selectionMode holds the last
     * value given to setSelectionMode.
     */
    public boolean editing, selectionMode;
    /**
     * Index into fragments: 0 is the collection page and 1 is the history page. It stays 0 unless
     * userId is empty, and is updated on every page change.
     */
    public int currentTab;

    @Override
    public int getLayoutId() {
        return 2131427443;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_text) {
            toggleEdit(currentTab);
        }
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.frameLayout);
        fragments = new ArrayList<>();
        collectionFragment = new ShelfCollectionFragment();
        // A refresh or load-more in a child can change its item count, so the button is checked
        // again for the page now shown.
        collectionFragment.setListener(new RefreshCallback() {
            @Override
            public void onLoadMore() {
                updateEditButton(currentTab);
            }

            @Override
            public void onRefresh() {
                updateEditButton(currentTab);
            }
        });
        fragments.add(collectionFragment);
        historyFragment = new ShelfHistoryFragment();
        historyFragment.setRefreshListener(new RefreshCallback() {
            @Override
            public void onLoadMore() {
                updateEditButton(currentTab);
            }

            @Override
            public void onRefresh() {
                updateEditButton(currentTab);
            }
        });
        fragments.add(historyFragment);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab grows to 1.4x and lifts 6 px, and onTabUnselected returns it to
                // 1x and 0, so only the current tab stays enlarged.
                tab.view.animate().scaleX(1.4f).scaleY(1.4f).translationY(-6).start();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.view.animate().scaleX(1f).scaleY(1f).translationY(0).start();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // titles and fragments share the same order, so the first title labels the collection
        // page.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With an empty userId the pager opens on history: currentTab becomes 1 and
        // setCurrentItem(1) follows.
        if (AppState.userId.equals("")) {
            currentTab = 1;
        }

        binding.viewPager.setCurrentItem(currentTab);
        // The first choice between the top and bottom bars comes from
        // ViewModelHelper.isSearchEnabled.
        setSelectionMode(ViewModelHelper.isSearchEnabled(context));
    }

    /**
     * The parameter shadows the field: callers pass either the field or a page index that has just
     * been selected. A page with zero items hides the button, and any index other than 0 or 1
     * leaves visibility unchanged.
     */
    public final void updateEditButton(int currentTab) {
        if (editing) {
            binding.editText.setText("完成");
        } else {
            binding.editText.setText("编辑");
        }

        switch (currentTab) {
            case 0:
                if (collectionFragment.getCount() == 0) {
                    binding.editText.setVisibility(View.GONE);
                } else {
                    binding.editText.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (historyFragment.getCount() == 0) {
                    binding.editText.setVisibility(View.GONE);
                } else {
                    binding.editText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initData() {
        binding.editText.setOnClickListener(this);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving a page while editing turns edit off on the page being left, which
                // currentTab still names at this point.
                if (editing) {
                    toggleEdit(currentTab);
                }

                // The new position is passed in because currentTab is only updated on the next
                // line.
                updateEditButton(position);
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair message) {
        switch (message.index) {
            case 100:
                if (editing) {
                    toggleEdit(currentTab);
                }
                break;
            case 124:
                // The event value is unboxed to decide which header bar is shown.
                setSelectionMode((Boolean) message.value);
                break;
        }
    }

    /**
     * The child first receives !editing, the state being entered. Starting from false, the child
     * gets true, editing becomes true and the label is refreshed.
     */
    public final void toggleEdit(int currentTab) {
        switch (currentTab) {
            case 0:
                collectionFragment.setEmptyState(!editing);
                break;
            case 1:
                historyFragment.setEditMode(!editing);
                break;
        }
        editing = !editing;
        updateEditButton(currentTab);
    }

    /**
     * Exactly one bar is visible: true shows the bottom bar and hides the top one, false does the
     * reverse.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        binding.bottomLinearLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.topLinearLayout.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
    }
}
