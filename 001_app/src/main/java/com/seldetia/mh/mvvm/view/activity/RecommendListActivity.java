/*
 * Paged list of recommended entries for the list id and title passed in the extras. A refresh sets
 * pageIndex to 1, replaces the adapter data and caches that page. Load-more raises pageIndex first
 * and appends the result. The cached first page, stored under the class name plus "comicList", is
 * shown in initData, and a later first-page response replaces it. Tapping an entry opens
 * ComicDetailsActivity with that entry's book id.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.melvitix.tool.bean.Bean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.RefreshListBinding3;
import app.ui.binding.TaggedCardBaseBinding;
import app.callback.BannerListCallback;
import shared.comic.app.mvvm.contract.BannerListRequester;
import com.seldetia.mh.mvvm.view.adapter.RecommendListAdapter;
import com.seldetia.mh.mvvm.viewmodel.HomeRecommendListViewModel;
import app.ui.base.BaseBindingActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.util.ActivityStack;

import java.util.List;

public class RecommendListActivity extends BaseBindingActivity<RefreshListBinding3> implements BannerListCallback {

    public BannerListRequester bookListPresenter;
    public List<BannerInfo> bannerList;
    public int pageIndex;
    public RecommendListAdapter bookAdapter;
    public String title;
    public String bookId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comic_list;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.container);
        setDarkStatusBar(true);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            title = args.getString("title");
            bookId = args.getString("id");
            binding.emptyText.setText(title);
        }
        bookListPresenter = ViewModelHelper.getViewModel(this, HomeRecommendListViewModel.class);
        bookAdapter = new RecommendListAdapter(activity);
        // One header slot is reserved in the adapter ahead of the list rows.
        bookAdapter.headerCount = 1;
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setAdapter(bookAdapter);
        // Item animations are off, so setData and addData update rows without animating.
        binding.recycler.setItemAnimator(null);
        // The first request goes out here, before initData sets the listeners and shows the cached
        // list.
        refreshBooks();
    }

    @Override
    public void initData() {
        binding.image.setOnClickListener(this);
        bookAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener<TaggedCardBaseBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, TaggedCardBaseBinding binding, BannerInfo item, int position) {
                Bundle args = new Bundle();
                args.putString("id", item.getBookId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, args);
            }
        };
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RecommendListActivity.this.refreshBooks();
            }

            // Load-more increments pageIndex before the request; a failed load steps it back in
            // onError.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request so onBannerList can tell appended pages
                // from page 1.
                RecommendListActivity.this.pageIndex++;
                RecommendListActivity.this.bookListPresenter.loadBannerList(bookId,pageIndex, AppState.pageSize);
            }
        });
        bannerList = ViewModelHelper.readCache(activity, RecommendListActivity.class.getName() + "comicList", new TypeToken<List<BannerInfo>>() {
        });
        if (bannerList != null) {
            bookAdapter.setData(bannerList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_one) {
            finish();
        }
    }

    private void refreshBooks() {
        pageIndex = 1;
        bookListPresenter.loadBannerList(bookId,pageIndex, AppState.pageSize);
    }

    @Override
    public void onBannerList(Bean<List<BannerInfo>> bookList) {
        // Both refresh and load-more indicators are stopped on every response, whether it succeeds
        // or fails.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (bookList != null && bookList.getCode() == 200 && bookList.getData() != null) {
            // The field holds only the latest page, not the whole list shown in the adapter.
            this.bannerList = bookList.getData();
            // Page 1 replaces the list and refreshes the cache. Later pages are appended, so after
            // two load-mores pageIndex is 3 and that page is added at the end.
            if (pageIndex == 1) {
                bookAdapter.setData(bannerList);
                ViewModelHelper.saveCache(activity, RecommendListActivity.class.getName() + "comicList", bannerList);
            } else {
                bookAdapter.addData(bannerList);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The floor of 1 keeps a failed refresh on page 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }
}
