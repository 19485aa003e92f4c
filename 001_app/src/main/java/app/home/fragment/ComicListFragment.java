/*
 * Lists comics from HomeFreeListViewModel in a pull-to-refresh list, with paging driven by
 * pageNumber. Fetching starts lazily on first visibility. Refresh and events 103 and 107 load page
 * 1, and load-more asks for the next page. onPageLoadedAlt replaces the list and caches it for
 * page 1, and appends any later page. The cached first page from an earlier run is shown until
 * fresh data arrives.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.PageResultCallback;
import app.callback.RangeListener;
import app.list.adapter.ComicAdapter;
import com.seldetia.mh.mvvm.viewmodel.HomeFreeListViewModel;
import app.model.Pair;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RefreshListBaseBinding;
import app.util.ActivityStack;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComicListFragment extends BaseBindingFragment<RefreshListBaseBinding> implements PageResultCallback {

    public RangeListener presenter;
    public ComicAdapter adapter;
    public List<Comic> comics;
    /**
     * The last page requested. loadFirstPage resets it to 1, load-more raises it, and onError
     * lowers it again.
     */
    public int pageNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_free;
    }

    public boolean firstLoad = true;

    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.frameContainer);
        presenter = ViewModelHelper.getViewModel(this, HomeFreeListViewModel.class);

        adapter = new ComicAdapter(getContext());
        adapter.headerCount = 1;
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerList.setAdapter(adapter);
        binding.recyclerList.setItemAnimator(null);
    }

    @Override
    public void initData() {
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object itemBinding, Object item, int position) {
                Comic comic = (Comic) item;
                Bundle bundle = new Bundle();
                bundle.putString("id", comic.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onError undoes this so the same page is retried.
                pageNumber++;
                presenter.loadFreeComics(pageNumber, AppState.pageSize);
            }
        });

        // 加载上次缓存数据
        comics = ViewModelHelper.readCache(activity, ComicListFragment.class.getName() + "comicList", new TypeToken<List<Comic>>() { });
        // Null when nothing was cached, and then the list stays empty.
        if (comics != null) {
            adapter.setData(comics);
        }
    }

    /**
     * Page 1 makes onPageLoadedAlt replace the list and refresh the cache rather than append.
     */
    public final void loadFirstPage() {
        pageNumber = 1;
        presenter.loadFreeComics(pageNumber, AppState.pageSize);
    }

    @Override
    public void onPageLoadedAlt(Bean<Page> result) {
        // Indicators stop before validation, so a rejected or null result still ends the spinner.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().getList() != null) {
            comics = result.getData().getList();
            // Only page 1 is cached, and only page 1 replaces the list; later pages are appended.
            if (pageNumber == 1) {
                adapter.setData(comics);
                ViewModelHelper.saveCache(activity, ComicListFragment.class.getName() + "comicList", comics);
            } else {
                adapter.addData(comics);
            }
            // Reaching the last page, for example page 4 of 4, turns load-more off; a fresh first
            // page below the count turns it on again.
            if (result.getData().getPage() >= result.getData().getPageCount()) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed load-more from page 2 to 3 returns the counter to 2; page 1 never drops below
        // 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(Pair pair) {
        // Indices 103 and 107 reload from page 1; other indices are ignored.
        switch (pair.index) {
            case 103:
            case 107:
                loadFirstPage();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once, on the first time the page is reported visible.
        if (firstLoad && isVisibleToUser) {
            loadFirstPage();
            firstLoad = false;
        }
    }
}
