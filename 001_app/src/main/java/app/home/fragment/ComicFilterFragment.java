/*
 * Shows a filterable grid of comics with four single-choice tag rows (genre, price, status, sort),
 * and fetches pages through the HomeCategoryViewModel presenter. Each tag click stores a request
 * code in a field and calls reloadComics. The presenter answers through the CategoryCallback
 * methods: onCategories fills the genre row, and onPageFetched replaces or appends comics
 * depending on pageNumber. Nothing is fetched until setUserVisibleHint first reports the fragment
 * visible. Until then the category list and first comic page saved in the cache by earlier runs
 * are shown. An AppBarLayout offset listener swaps the filter panel for a one-line summary of the
 * active filters when the bar collapses.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.CategoryCallback;
import app.callback.RectListener;
import app.list.adapter.ComicTextAdapter;
import app.list.adapter.TagAdapter;
import com.seldetia.mh.mvvm.viewmodel.HomeCategoryViewModel;
import app.model.Pair;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.AppBarListBinding;
import app.util.ActivityStack;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComicFilterFragment extends BaseBindingFragment<AppBarListBinding> implements CategoryCallback {

    /**
     * Starts true, so the first offset callback that is not at the collapse point runs the expand
     * animation and sets it to false.
     */
    public boolean appBarCollapsed = true;

    public RectListener presenter;

    public TagAdapter genreAdapter, priceAdapter, statusAdapter, sortAdapter;
    public ComicTextAdapter comicAdapter;
    public List<Category> categories;
    public List<Comic> comics;
    /**
     * Passed unchanged to loadCategoryComics. pageNumber is the last page requested: reloadComics
     * resets it to 1, load-more raises it, and onError lowers it again.
     */
    public int categoryId, priceFilter, statusFilter, sortFilter, pageNumber;
    /**
     * Tracks whether leftPanel is shown; only rightPanel clicks in onClick toggle it.
     */
    public boolean filterExpanded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_category;
    }

    /**
     * Cleared after the first visible call to setUserVisibleHint, so the lazy initial load happens
     * once.
     */
    public boolean firstLoad = true;

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.frameContainer);
        presenter = ViewModelHelper.getViewModel(this, HomeCategoryViewModel.class);

        genreAdapter = new TagAdapter(getContext());
        binding.firstRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.firstRecycler.setAdapter(genreAdapter);
        binding.firstRecycler.setNestedScrollingEnabled(false);
        binding.firstRecycler.setItemAnimator(null);
        // The genre row holds only the "all" entry until updateCategoryFilter adds the categories
        // after it.
        List<String> genres = new ArrayList<>();
        genres.add("全部");
        genreAdapter.setData(genres);
        genreAdapter.setSelected(0);

        priceAdapter = new TagAdapter(getContext());
        binding.secondRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.secondRecycler.setAdapter(priceAdapter);
        binding.secondRecycler.setNestedScrollingEnabled(false);
        binding.secondRecycler.setItemAnimator(null);
        List<String> prices = new ArrayList<>();
        prices.add("全部");
        prices.add("免费");
        prices.add("付费");
        priceAdapter.setData(prices);
        priceAdapter.setSelected(0);

        statusAdapter = new TagAdapter(getContext());
        binding.thirdRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.thirdRecycler.setAdapter(statusAdapter);
        binding.thirdRecycler.setNestedScrollingEnabled(false);
        binding.thirdRecycler.setItemAnimator(null);
        List<String> statuses = new ArrayList<>();
        statuses.add("全部");
        statuses.add("连载中");
        statuses.add("完结");
        statusAdapter.setData(statuses);
        statusAdapter.setSelected(0);

        sortAdapter = new TagAdapter(getContext());
        binding.fourthRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.fourthRecycler.setAdapter(sortAdapter);
        binding.fourthRecycler.setNestedScrollingEnabled(false);
        binding.fourthRecycler.setItemAnimator(null);
        List<String> sorts = new ArrayList<>();
        sorts.add("最新");
        sorts.add("最热");
        sortAdapter.setData(sorts);
        sortAdapter.setSelected(0);
        // updateFilterText reads the selection of all four tag adapters, so it can run only after
        // the last of them is built.
        updateFilterText();

        comicAdapter = new ComicTextAdapter(getContext());
        binding.spaceList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.spaceList.setAdapter(comicAdapter);
        binding.spaceList.setItemAnimator(null);

        // These defaults equal what position 0 of each row maps to in its click handler; for the
        // sort row that is 2, not 0.
        categoryId = 0;
        priceFilter = 0;
        statusFilter = 0;
        sortFilter = 2;
        pageNumber = 1;
    }

    @Override
    public void initData() {
        genreAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemBinding, Object item, int position) {
                genreAdapter.setSelected(position);
                updateFilterText();
                // Position 0 is the "all" entry that updateCategoryFilter puts first, so real
                // categories start at position 1: position 3 reads categories.get(2). With no
                // categories loaded, only position 0 exists and the null list is never indexed.
                if (position == 0) {
                    categoryId = 0;
                } else {
                    categoryId = categories.get(position - 1).getId();
                }
                reloadComics();
            }
        };
        priceAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemBinding, Object item, int position) {
                priceAdapter.setSelected(position);
                updateFilterText();
                // Maps positions 0, 1 and 2 to request codes 0, 2 and 3; any other position keeps
                // the previous value.
                switch (position) {
                    case 0: priceFilter = 0; break;
                    case 1: priceFilter = 2; break;
                    case 2: priceFilter = 3; break;
                }
                reloadComics();
            }
        };
        statusAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemBinding, Object item, int position) {
                statusAdapter.setSelected(position);
                updateFilterText();
                // Maps positions 0, 1 and 2 to request codes 0, 2 and 1, so the code does not
                // follow the row order.
                switch (position) {
                    case 0: statusFilter = 0; break;
                    case 1: statusFilter = 2; break;
                    case 2: statusFilter = 1; break;
                }
                reloadComics();
            }
        };
        sortAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemBinding, Object item, int position) {
                sortAdapter.setSelected(position);
                updateFilterText();
                // Position 0 sends 2 and position 1 sends 1, which matches the sortFilter = 2
                // default set in initView.
                if (position == 0) {
                    sortFilter = 2;
                } else if (position == 1) {
                    sortFilter = 1;
                }
                reloadComics();
            }
        };

        // Once the app bar is fully collapsed, the filter panel gives way to the summary title
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsed means the offset equals the bar height minus contentLayout's height.
                // With a 600 px bar and 400 px of content, an offset of -200 counts as collapsed
                // and any other offset as expanded. The appBarCollapsed checks stop the animations
                // from restarting on every offset callback.
                if (appBarLayout.getHeight() - binding.contentLayout.getHeight() == Math.abs(verticalOffset)) {
                    if (appBarCollapsed) {
                        return;
                    }
                    // Slides the filter content up by its own height and fades it out, while the
                    // summary title fades in.
                    binding.contentLayout.animate().translationY(-binding.contentLayout.getHeight()).alpha(0.f).setInterpolator(new DecelerateInterpolator()).start();
                    binding.titleText.animate().translationY(-binding.titleText.getHeight()).alpha(1.f).setInterpolator(new DecelerateInterpolator()).start();
                    appBarCollapsed = true;
                } else {
                    if (!appBarCollapsed) {
                        return;
                    }
                    binding.contentLayout.animate().translationY(0).alpha(1.f).setInterpolator(new DecelerateInterpolator()).start();
                    binding.titleText.animate().translationY(0).alpha(0.f).setInterpolator(new DecelerateInterpolator()).start();
                    appBarCollapsed = false;
                }
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadComics();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. onError lowers it again, so a failed page
                // is requested again on the next load-more.
                pageNumber++;
                presenter.loadCategoryComics(categoryId, priceFilter, statusFilter, sortFilter, pageNumber, AppState.pageSize);
            }
        });
        // Both views report to onClick below.
        binding.rightPanel.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        comicAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemBinding, Object item, int position) {
                Comic comic = (Comic) item;
                Bundle bundle = new Bundle();
                bundle.putString("id", comic.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };

        // 加载上次缓存数据
        categories = ViewModelHelper.readCache(activity, ComicFilterFragment.class.getName() + "category", new TypeToken<List<Category>>() { });
        // categories is null when nothing was cached; updateCategoryFilter then leaves the row
        // with only "all".
        updateCategoryFilter();
        // Any cached list shows until the first page from the network replaces it in
        // onPageFetched.
        comics = ViewModelHelper.readCache(activity, ComicFilterFragment.class.getName() + "comicList", new TypeToken<List<Comic>>() { });
        if (comics != null) {
            comicAdapter.setData(comics);
        }
    }

    /**
     * Rebuilds the genre row as "all" followed by the category names in list order, so row
     * position n matches categories index n-1. The selection goes back to 0.
     */
    public final void updateCategoryFilter() {
        if (categories == null) {
            return;
        }
        List<String> cates = new ArrayList<>();
        cates.add("全部");
        for (Category cate : categories) {
            cates.add(cate.getName());
        }
        genreAdapter.setData(cates);
        genreAdapter.setSelected(0);
    }

    public final void updateFilterText() {
        // Joins the labels of each selection that is not at position 0, with two spaces between
        // them. The sort label is always added, since the sort row has no "all" entry. With genre
        // and status at 0, price at 1 and sort at 0, the title is the price label, two spaces,
        // then the first sort label.
        StringBuilder stringBuilder = new StringBuilder();
        if (genreAdapter.selectedPosition != 0) {
            stringBuilder.append(genreAdapter.getItem(genreAdapter.selectedPosition));
        }
        if (priceAdapter.selectedPosition != 0) {
            if (!stringBuilder.toString().equals("")) {
                stringBuilder.append("  ");
            }
            stringBuilder.append(priceAdapter.getItem(priceAdapter.selectedPosition));
        }
        if (statusAdapter.selectedPosition != 0) {
            if (!stringBuilder.toString().equals("")) {
                stringBuilder.append("  ");
            }
            stringBuilder.append(statusAdapter.getItem(statusAdapter.selectedPosition));
        }
        if (!stringBuilder.toString().equals("")) {
            stringBuilder.append("  ");
        }
        stringBuilder.append(sortAdapter.getItem(sortAdapter.selectedPosition));
        binding.titleText.setText(stringBuilder.toString());
    }

    /**
     * Filter clicks, pull-to-refresh and events 103 and 107 all come here. Page 1 makes
     * onPageFetched replace the list and cache it.
     */
    public final void reloadComics() {
        pageNumber = 1;
        presenter.loadCategoryComics(categoryId, priceFilter, statusFilter, sortFilter, pageNumber, AppState.pageSize);
    }

    @Override
    public void onCategories(Bean<List<Category>> result) {
        // Results that are null, not code 200, or without data are ignored, and the current genre
        // row and cache stay as they are.
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            categories = result.getData();
            updateCategoryFilter();
            ViewModelHelper.saveCache(activity, ComicFilterFragment.class.getName() + "category", categories);
        }
    }

    @Override
    public void onPageFetched(Bean<Page> result) {
        // Both indicators stop before the result is checked, so the spinner ends even when the
        // result is rejected.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().getList() != null) {
            // comics holds only the page just received, not all pages loaded so far.
            comics = result.getData().getList();
            // The cache is written only for page 1, so initData restores a first page.
            if (pageNumber == 1) {
                comicAdapter.setData(comics);
                ViewModelHelper.saveCache(activity, ComicFilterFragment.class.getName() + "comicList", comics);
            } else {
                comicAdapter.addData(comics);
            }
            // On page 5 of 5 load-more is turned off; the next reload that returns page 1 of 5
            // turns it back on.
            if (result.getData().getPage() >= result.getData().getPageCount()) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // If load-more raised the page from 2 to 3 and failed, it drops back to 2, so the next
        // load-more asks for 3 again. A failed page 1 stays at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightPanel:
                if (filterExpanded) {
                    binding.leftPanel.setVisibility(View.GONE);
                    binding.backImage.setImageResource(R.mipmap.ic_search_down);
                    filterExpanded = false;
                } else {
                    binding.leftPanel.setVisibility(View.VISIBLE);
                    binding.backImage.setImageResource(R.mipmap.ic_search_up);
                    filterExpanded = true;
                }
                break;
            case R.id.titleText:
                // Expanding the bar fires the offset listener, which brings the filter content
                // back.
                binding.appBar.setExpanded(true);
                break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(Pair pair) {
        // Runs on the main thread. Indices 103 and 107 both reload from page 1; other indices are
        // ignored.
        switch (pair.index) {
            case 103:
            case 107:
                reloadComics();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data loads lazily on first visibility. loadCategories runs before the first reload.
        if (firstLoad && isVisibleToUser) {
            presenter.loadCategories();
            reloadComics();
            // The flag is cleared only after both requests are sent, so later visibility changes
            // do not reload.
            firstLoad = false;
        }
    }
}
