/*
 * Shows a paged list of comics and opens a comic's details when an item is tapped. A cached copy
 * of the first page is shown at once, and page 1 is requested from the view model when the
 * fragment first becomes visible, on pull-to-refresh, or on event index 103 or 107. Load-more asks
 * for the next page. Results come back through the PageResultCallback methods: page 1 replaces the
 * list and is cached, later pages are appended, and a failure steps the page counter back.
 * initData uses the adapter created in initView, so initView must run first.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.FragmentHomeFreeBinding;
import com.seldetia.mh.databinding.ItemComicList1Binding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.seldetia.mh.mvvm.view.adapter.ComicList1Adapter;
import com.seldetia.mh.mvvm.viewmodel.HomeFreeListViewModel;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.RangeListener;
import app.callback.PageResultCallback;
import app.model.Pair;
import app.toolkit.base.util.Navigator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFreeFragment extends BaseBindingFragment<FragmentHomeFreeBinding> implements PageResultCallback {

    /**
     * Assigned in initView and used only to request pages; this fragment's onPageLoaded and
     * onError handle the results.
     */
    public RangeListener viewModel;
    /**
     * 1-based number of the page most recently requested. loadFirstPage resets it, onLoadMore
     * raises it before asking, and onError lowers it again, so a failed request for page 3 leaves
     * it at 2.
     */
    public int page;
    /**
     * Makes setUserVisibleHint start the first network load only once, however often visibility
     * changes.
     */
    public boolean firstLoad = true;
    public ComicList1Adapter adapter;
    /**
     * Holds the cached list or the latest page received, not every item loaded so far.
     */
    public List<Comic> comics;

    @Override
    public void initData() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, Object binding, Object bean, int index) {
                ItemComicList1Binding viewBinding = (ItemComicList1Binding) binding;
                Comic mComic = (Comic) bean;
                Bundle bundle = new Bundle();
                // The details screen receives the comic's id under the key "id".
                bundle.putString("id",mComic.getId());
                Navigator.startActivity(ComicDetailsActivity.class,bundle);
            }
        });
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the request asks for the next page; onError
                // undoes this if the load fails.
                page++;
                viewModel.loadFreeList(page, AppState.pageSize);
            }
        });
        // 缓存初次进入时候先从缓存读取
        comics = ViewModelHelper.readCache(activity, HomeFreeFragment.class.getName() + "comicList", new TypeToken<List<Comic>>() {
        });
        // readCache can return null when nothing has been saved yet, and then the list stays empty
        // until page 1 arrives.
        if (comics != null) adapter.setData(comics);
    }

    public final void loadFirstPage(){
        page = 1;
        viewModel.loadFreeList(page, AppState.pageSize);
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed load-more steps the page back so the next load asks for the same page again.
        if (page > 1) page--;

    }

    @Override
    public void onPageLoaded(Bean<Page> data) {
        // Only a 200 response with non-null data and list changes anything. Other responses
        // leave the current list and page as they are.
        if (data != null && data.getCode() == 200 && data.getData() != null) {
            if (data.getData().getList() != null) {
                // Items are replaced or added only when the response carries a non-null list.
                comics = data.getData().getList();
                // Only page 1 replaces the adapter's data and is written to the cache, so the
                // cache always holds a single first page.
                if (page == 1) {
                    adapter.setData(comics);
                    ViewModelHelper.saveCache(activity, HomeFreeFragment.class.getName() + "comicList", comics);
                } else {
                    // Later pages are appended after the items already shown.
                    adapter.addData(comics);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair message) {
        // Any other event index is ignored.
        switch (message.index) {
            case 103: // 重新加载
            case 107: // 重新加载
                loadFirstPage();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当前Fragment是否可见,并且是初次开始加载
        if (firstLoad && isVisibleToUser) {
            loadFirstPage();
            firstLoad = false;
        }
    }


    @Override
    public void initView() {
        BarUtils.fitStatusBar(getContext(), binding.frameLayout);
        // 初始化ViewModel
        viewModel = ViewModelHelper.getViewModel(this, HomeFreeListViewModel.class);


        // 初始化适配器
        adapter = new ComicList1Adapter(getContext());
        adapter.setHeaderCount(1);
        binding.spaceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.spaceRecyclerView.setAdapter(adapter);

        // A null item animator turns off RecyclerView's default change animations when data is
        // replaced or appended.
        binding.spaceRecyclerView.setItemAnimator(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_free;
    }

    @Override
    public void onClick(View view) {

    }


}
