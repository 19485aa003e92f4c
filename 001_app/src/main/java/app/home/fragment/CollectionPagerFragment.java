/*
 * Hosts the favorites and history pages in a ViewPager with tabs, and one header button that
 * switches the shown page in and out of edit mode. Both child fragments report list changes
 * through a DataChangeListener. The parent then calls updateEditButton, which hides the button
 * when the current page's getComicCount is 0. editMode is a single flag shared by both pages, so
 * changing page while editing first ends edit mode on the page being left. EventBus events can end
 * edit mode or swap the header panels through setEditVisible.
 */
package app.home.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldetia.mh.R;

import app.ui.binding.TabPagerBinding2;
import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.home.core.mvvm.view.listener.DataChangeListener;
import app.model.Pair;
import app.ui.base.BaseBindingFragment;
import app.ui.base.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionPagerFragment extends BaseBindingFragment<TabPagerBinding2> {

    public String[] titles = {"收藏", "历史"};
    public FragmentTabAdapter pagerAdapter;
    public List<Fragment> pages;
    public FavoriteFragment favoriteFragment;
    public HistoryFragment historyFragment;
    public int currentPage;
    /**
     * editMode is true while the current page is in edit mode. editVisible records which header
     * panel setEditVisible last showed.
     */
    public boolean editMode, editVisible;

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.headerFrame);
        pages = new ArrayList<>();

        favoriteFragment = new FavoriteFragment();
        // Either change recomputes the button for currentPage, not for this page, so a change on
        // the page that is not shown still updates the visible button.
        favoriteFragment.setDataListener(new DataChangeListener() {
            @Override
            public void onDeleted() {
                updateEditButton(currentPage);
            }

            @Override
            public void onRefresh() {
                updateEditButton(currentPage);
            }
        });
        pages.add(favoriteFragment);

        historyFragment = new HistoryFragment();
        historyFragment.setDataListener(new DataChangeListener() {
            @Override
            public void onDeleted() {
                updateEditButton(currentPage);
            }

            @Override
            public void onRefresh() {
                updateEditButton(currentPage);
            }
        });
        pages.add(historyFragment);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab is enlarged to 1.4x and lifted 6 px; onTabUnselected animates
                // it back to scale 1 and offset 0.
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
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), titles, pages);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With an empty user id the pager opens on index 1, the history page; otherwise
        // currentPage keeps its default 0, favorites.
        if (AppState.userId.equals("")) {
            currentPage = 1;
        }
        binding.viewPager.setCurrentItem(currentPage);
        setEditVisible(ViewModelHelper.isSearchEnabled(activity));

    }

    @Override
    public void initData() {
        binding.titleText.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage still holds the old index here, so the toggle ends edit mode on the
                // page being left. currentPage is only updated after this branch.
                if (editMode) {
                    toggleEditMode(currentPage);
                } else {
                    updateEditButton(position);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passes !editMode to the child before the field is flipped, so the child gets the new state.
     * Flipping first would hand it the old state and leave the child and the flag out of step.
     */
    public final void toggleEditMode(int index) {
        switch (index) {
            case 0:
                favoriteFragment.setEditMode(!editMode);
                break;
            case 1:
                historyFragment.setEditMode(!editMode);
                break;
        }
        editMode = !editMode;
        updateEditButton(index);
    }

    /**
     * The label follows editMode. Visibility follows the item count of the given page, for example
     * GONE when favorites has 0 comics. Any index other than 0 or 1 leaves visibility unchanged.
     */
    public final void updateEditButton(int page) {
        if (editMode) {
            binding.titleText.setText("完成");
        } else {
            binding.titleText.setText("编辑");
        }
        switch (page) {
            case 0:
                if (favoriteFragment.getComicCount() == 0) {
                    binding.titleText.setVisibility(View.GONE);
                } else {
                    binding.titleText.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (historyFragment.getComicCount() == 0) {
                    binding.titleText.setVisibility(View.GONE);
                } else {
                    binding.titleText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shelf;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_text_6) {
            toggleEditMode(currentPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // Index 100 ends edit mode only if it is on, so a repeated event does not turn it back on.
        // Index 124 casts event.value to boolean, so it must carry a Boolean. Other indexes are
        // ignored.
        switch (event.index) {
            case 100:
                if (editMode) {
                    toggleEditMode(currentPage);
                }
                break;
            case 124:
                boolean visible = (boolean) event.value;
                setEditVisible(visible);
                break;
            default:
        }

    }

    /**
     * The two panels are exclusive: visible shows rightPanel and hides leftPanel, and false does
     * the reverse.
     */
    public final void setEditVisible(boolean visible) {
        editVisible = visible;
        binding.rightPanel.setVisibility(editVisible ? View.VISIBLE : View.GONE);
        binding.leftPanel.setVisibility(editVisible ? View.GONE : View.VISIBLE);
    }
}
