/*
 * Shows a grid of comics that the user narrows with four tag rows: category, price, serial status
 * and sort order. Each tap maps the tag's position to a numeric filter code, refreshes the summary
 * text and restarts the query at page 1 through the view model's getComicList. Results arrive in
 * onCategoriesLoaded and onComicsLoaded. The field page is shared state: loadComics resets it to
 * 1, load-more increments it before requesting, onError rolls it back, and onComicsLoaded reads it
 * to choose between replacing and appending. The comic list and category names are first filled
 * from cache in initData. The first network fetch waits until setUserVisibleHint reports the
 * fragment visible.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.FragmentHomeCategoryBinding;
import com.seldetia.mh.databinding.ItemComicList3Binding;
import com.seldetia.mh.databinding.ItemHomeCategoryTagBinding;
import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.seldetia.mh.mvvm.view.adapter.ComicList3Adapter;
import com.seldetia.mh.mvvm.view.adapter.HomeCategoryTagAdapter;
import com.seldetia.mh.mvvm.viewmodel.HomeCategoryViewModel;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.CategoryCallback;
import lib.app.core.mvvm.contract.HomeCategoryPresenter;

import app.model.Pair;
import lib.tool.core.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryFragment extends BaseBindingFragment<FragmentHomeCategoryBinding>
        implements CategoryCallback {

    /**
     * Obtained in initView; every category and comic request goes through it.
     */
    public HomeCategoryPresenter viewModel;

    /**
     * Starts false, so the first tap on layout_expand shows the filter panel.
     */
    public boolean filterExpanded;

    /**
     * Zero means no category filter, which is what tag position 0 selects.
     */
    public int categoryId;
    public int freeType;
    public int statusType;
    public int sortType;
    /**
     * One-based page number of the most recent comic request.
     */
    public int page;
    /**
     * Starts true, so the first offset callback that is not fully collapsed slides the top bar and
     * filter text into place.
     */
    public boolean toolbarHidden = true;
    /**
     * Cleared after the first visible load, so the initial fetch runs once per fragment instance.
     */
    public boolean firstLoad = true;

    public HomeCategoryTagAdapter categoryAdapter;
    public HomeCategoryTagAdapter priceAdapter;
    public HomeCategoryTagAdapter statusAdapter;
    public HomeCategoryTagAdapter sortAdapter;
    public ComicList3Adapter comicAdapter;
    /**
     * Server categories; adapter positions are one ahead of this list because position 0 is the
     * extra "全部" entry.
     */
    public List<Category> categories;
    /**
     * Holds only the page most recently received, not everything the adapter shows.
     */
    public List<Comic> comics;

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.statusBar);

        // Must be set before any listener or setUserVisibleHint issues a request.
        viewModel = ViewModelHelper.getViewModel(this, HomeCategoryViewModel.class);

        //分类
        categoryAdapter = new HomeCategoryTagAdapter(getContext());
        binding.rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.rvCategory.setAdapter(categoryAdapter);
        binding.rvCategory.setNestedScrollingEnabled(false);
        binding.rvCategory.setItemAnimator(null);
        // Placeholder holding only "全部" until populateCategories replaces it with the real names.
        // Selecting position 0 matters because updateFilterText reads every adapter's selected
        // position.
        List<String> categorys = new ArrayList<>();
        categorys.add("全部");
        categoryAdapter.setData(categorys);
        categoryAdapter.setSelectedPosition(0);

        //价格
        priceAdapter = new HomeCategoryTagAdapter(getContext());
        binding.rvPrice.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.rvPrice.setAdapter(priceAdapter);
        binding.rvPrice.setNestedScrollingEnabled(false);
        binding.rvPrice.setItemAnimator(null);
        List<String> prices = new ArrayList<>();
        prices.add("全部");
        prices.add("免费");
        prices.add("付费");
        priceAdapter.setData(prices);
        priceAdapter.setSelectedPosition(0);

        //连载状态
        statusAdapter = new HomeCategoryTagAdapter(getContext());
        binding.rvStatus.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.rvStatus.setAdapter(statusAdapter);
        binding.rvStatus.setNestedScrollingEnabled(false);
        binding.rvStatus.setItemAnimator(null);
        List<String> statuss = new ArrayList<>();
        statuss.add("全部");
        statuss.add("连载中");
        statuss.add("完结");
        statusAdapter.setData(statuss);
        statusAdapter.setSelectedPosition(0);

        //排序
        sortAdapter = new HomeCategoryTagAdapter(getContext());
        binding.rvSort.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.rvSort.setAdapter(sortAdapter);
        binding.rvSort.setNestedScrollingEnabled(false);
        binding.rvSort.setItemAnimator(null);
        List<String> sorts = new ArrayList<>();
        sorts.add("最新");
        sorts.add("最热");
        sortAdapter.setData(sorts);
        sortAdapter.setSelectedPosition(0);

        // Runs only after all four adapters have data and a selection, because it reads the
        // selected item of each one.
        updateFilterText();

        comicAdapter = new ComicList3Adapter(getContext());
        binding.rvComics.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvComics.setAdapter(comicAdapter);
        binding.rvComics.setItemAnimator(null);

        // These defaults match position 0 of each row. For example, sortType 2 is the code the
        // sort listener assigns for "最新".
        categoryId = 0;
        freeType = 0; //全部
        statusType = 0; //全部
        sortType = 2; //默认最新
        page = 1;
    }

    @Override
    public void initData() {
        categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeCategoryTagBinding, String>() {
            @Override
            public void onItemClick(View view, ItemHomeCategoryTagBinding binding, String item, int position) {
                // Position p above 0 maps to categories.get(p - 1); tapping the third tag
                // (position 2) uses the second category.
                categoryAdapter.setSelectedPosition(position);
                updateFilterText();
                if (position == 0) {
                    categoryId = 0;
                } else {
                    categoryId = categories.get(position - 1).getId();
                }
                // Changing any filter restarts from page 1, so the response replaces the grid
                // instead of appending to it.
                loadComics();
            }
        });

        priceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeCategoryTagBinding, String>() {
            @Override
            public void onItemClick(View view, ItemHomeCategoryTagBinding binding, String item, int position) {
                priceAdapter.setSelectedPosition(position);
                updateFilterText();
                // Position 0 maps to code 0, position 1 to 2 and position 2 to 3. Any other
                // position leaves freeType unchanged.
                switch (position) {
                    case 0:
                        //全部
                        freeType = 0;
                        break;
                    case 1:
                        //免费
                        freeType = 2;
                        break;
                    case 2:
                        //付费
                        freeType = 3;
                        break;
                }
                loadComics();
            }
        });

        statusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeCategoryTagBinding, String>() {
            @Override
            public void onItemClick(View view, ItemHomeCategoryTagBinding binding, String item, int position) {
                statusAdapter.setSelectedPosition(position);
                updateFilterText();
                // Position 1 ("连载中") maps to 2 and position 2 ("完结") maps to 1; the codes are not
                // in position order.
                switch (position) {
                    case 0:
                        //全部
                        statusType = 0;
                        break;
                    case 1:
                        //连载中
                        statusType = 2;
                        break;
                    case 2:
                        //完结
                        statusType = 1;
                        break;
                }
                loadComics();
            }
        });

        sortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeCategoryTagBinding, String>() {
            @Override
            public void onItemClick(View view, ItemHomeCategoryTagBinding binding, String item, int position) {
                sortAdapter.setSelectedPosition(position);
                updateFilterText();
                // Sort has no "all" entry: "最新" sends 2 and "最热" sends 1.
                switch (position) {
                    case 0:
                        //最新
                        sortType = 2;
                        break;
                    case 1:
                        //最热
                        sortType = 1;
                        break;
                }
                loadComics();
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // app bar scrolled up as far as it goes
                if (appBarLayout.getHeight() - binding.topBar.getHeight() == Math.abs(verticalOffset)) {
                    if (!toolbarHidden) {
                        binding.topBar.animate().translationY(-binding.topBar.getHeight()).start();
                        binding.tvFilter.animate().translationY(-binding.tvFilter.getHeight()).start();
                        toolbarHidden = true;
                    }
                } else {
                    if (toolbarHidden) {
                        binding.topBar.animate().translationY(0).start();
                        binding.tvFilter.animate().translationY(0).start();
                        toolbarHidden = false;
                    }
                }
            }
        });

        // Refresh reloads page 1. Load-more advances page before requesting, so a failure must be
        // undone in onError.
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadComics();
            }

            @Override
            public void onLoadMore() {
                // From page 1 this requests page 2. If that request fails, onError sets page back
                // to 1.
                ++page;
                viewModel.getComicList(categoryId, freeType, statusType, sortType, page, AppState.pageSize);
            }
        });

        binding.layoutExpand.setOnClickListener(this);
        binding.tvFilter.setOnClickListener(this);

        comicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemComicList3Binding, Comic>() {
            @Override
            public void onItemClick(View view, ItemComicList3Binding binding, Comic comic, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", comic.getId());
                Navigator.startActivity(ComicDetailsActivity.class, bundle);
            }
        });

        // The key is the class name plus a suffix. The cached list fills the tags before the
        // network answers, and populateCategories does nothing when the cache returns null.
        categories = ViewModelHelper.readCache(context, HomeCategoryFragment.class.getName() + "category",
                new TypeToken<List<Category>>() {
                });

        populateCategories();

        // Only first-page results are saved under this key, so the cached grid is always a first
        // page.
        comics = ViewModelHelper.readCache(context, HomeCategoryFragment.class.getName() + "comicList",
                new TypeToken<List<Comic>>() {
                });

        if (comics != null) {
            comicAdapter.setData(comics);
        }
    }

    /**
     * Rebuilds the tag names with "全部" prepended so positions stay offset by one from categories,
     * then puts the highlight back on position 0.
     */
    public final void populateCategories() {
        if (categories != null) {
            List<String> names = new ArrayList<>();
            names.add("全部");
            for (Category category : categories) {
                names.add(category.getName());
            }
            categoryAdapter.setData(names);
            categoryAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Joins the labels of non-default selections with two spaces and always ends with the sort
     * label. For example, price "免费", status "完结" and sort "最热" give "免费  完结  最热"; with every row
     * at default the text is just "最新".
     */
    public final void updateFilterText() {
        StringBuilder textBuilder = new StringBuilder();

        if (categoryAdapter.getSelectedPosition() != 0) {
            textBuilder.append(categoryAdapter.getItem(categoryAdapter.getSelectedPosition()));
        }

        if (priceAdapter.getSelectedPosition() != 0) {
            // A separator is added only when something has already been written, so the text never
            // starts with spaces.
            if (!textBuilder.toString().equals("")) {
                textBuilder.append("  ");
            }
            textBuilder.append(priceAdapter.getItem(priceAdapter.getSelectedPosition()));
        }

        if (statusAdapter.getSelectedPosition() != 0) {
            if (!textBuilder.toString().equals("")) {
                textBuilder.append("  ");
            }
            textBuilder.append(statusAdapter.getItem(statusAdapter.getSelectedPosition()));
        }

        if (!textBuilder.toString().equals("")) {
            textBuilder.append("  ");
        }
        // Sort is appended unconditionally because both of its entries are real orders with no
        // "all" option.
        textBuilder.append(sortAdapter.getItem(sortAdapter.getSelectedPosition()));

        binding.tvFilter.setText(textBuilder.toString());
    }

    /**
     * Common entry for every fresh query (filter taps, pull-to-refresh, first visibility and
     * events): resets to page 1, so onComicsLoaded replaces the list and refreshes the cache.
     */
    public final void loadComics() {
        page = 1;
        viewModel.getComicList(categoryId, freeType, statusType, sortType, page, AppState.pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_category;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the category list and the first comic page are requested only on the first time the
        // fragment becomes visible.
        if (firstLoad && isVisibleToUser) {
            viewModel.getCategoryList();
            loadComics();
            firstLoad = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_expand:
                // Toggles the filter panel and swaps the arrow image to match the new state.
                if (filterExpanded) {
                    binding.layoutFilters.setVisibility(View.GONE);
                    binding.ivExpand.setImageResource(2131492930);
                    filterExpanded = false;
                } else {
                    binding.layoutFilters.setVisibility(View.VISIBLE);
                    binding.ivExpand.setImageResource(2131492933);
                    filterExpanded = true;
                }
                break;
            case R.id.tv_filter:
                // Expanding the app bar makes the offset listener slide the top bar and filter
                // text back into view.
                binding.appBarLayout.setExpanded(true);
                break;
        }
    }

    @Override
    public void onCategoriesLoaded(Bean<List<Category>> result) {
        // Any result other than code 200 with non-null data is ignored and keeps the current
        // categories. Tags are rebuilt before the new list is cached.
        if (result != null && result.getCode() == 200) {
            if (result.getData() != null) {
                categories = result.getData();
                populateCategories();
                ViewModelHelper.saveCache(context, HomeCategoryFragment.class.getName() + "category", categories);
            }
        }
    }

    @Override
    public void onComicsLoaded(Bean<Page> result) {
        if (result != null && result.getCode() == 200) {
            if (result.getData() != null && result.getData().getList() != null) {
                comics = result.getData().getList();
                // This works because page still holds the number that was requested: page 1
                // replaces the grid and refreshes the cache, and later pages append.
                if (page == 1) {
                    comicAdapter.setData(comics);
                    ViewModelHelper.saveCache(context, HomeCategoryFragment.class.getName() + "comicList", comics);
                } else {
                    comicAdapter.addData(comics);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Undoes a load-more increment. Page 1 is left alone, so the counter never drops below 1.
        if (page > 1) {
            --page;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // Index 103 and 107 both reload from page 1; every other index is ignored.
        switch (event.index) {
            case 103:
                loadComics();
                break;
            case 107:
                loadComics();

        }
    }
}
