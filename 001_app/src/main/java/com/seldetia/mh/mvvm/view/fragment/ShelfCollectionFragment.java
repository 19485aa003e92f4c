/*
 * Shows the user's collected comics in a three-column grid, with paged loading, a per-user disk
 * cache, and an edit mode for selecting and deleting entries. The page field drives paging:
 * refresh and several events reset it to 1, load-more increments it before the request, and
 * onError steps it back. onPageLoaded replaces and caches page 1 and appends later pages. When the
 * list is empty, recommended comics are requested and shown through onComicsLoaded. The
 * allSelected and hasSelection flags mirror the adapter's checked states and are recomputed after
 * every change to them, and an optional RefreshCallback hears about reloads and deletions.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.state.AppState;
import app.helper.ViewModelHelper;
import app.callback.ComicListCallback;
import app.callback.RetryListener;
import app.callback.PageCallback;
import com.app.core.mvvm.contract.ShelfCollectionViewContract;
import com.app.core.mvvm.view.callback.RefreshCallback;
import app.common.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.DialogCleanCacheBinding;
import com.seldetia.mh.databinding.FragmentShelfCollectionBinding;
import com.seldetia.mh.databinding.ItemComicList3Binding;
import com.seldetia.mh.databinding.ItemShelfCollectionBinding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.seldetia.mh.mvvm.view.adapter.ComicList3Adapter;
import com.seldetia.mh.mvvm.view.adapter.ShelfCollectionAdapter;
import com.seldetia.mh.mvvm.viewmodel.ComicLikeViewModel;
import com.seldetia.mh.mvvm.viewmodel.ShelfCollectionViewModel;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;
import app.ui.DialogBuilder;
import app.model.Pair;
import com.tool.lib.navigation.Navigator;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 描述：书架收藏
 */
public class ShelfCollectionFragment extends BaseBindingFragment<FragmentShelfCollectionBinding> implements PageCallback, ComicListCallback {

    private ShelfCollectionViewContract shelfViewModel;
    private RetryListener comicLikeViewModel;
    private int page; // 当前页数
    private UserInfo userInfo;
    /**
     * Holds the last page-1 list, from the cache or the network; later pages are appended only to
     * the adapter.
     */
    private List<Comic> comics;

    private ShelfCollectionAdapter shelfAdapter;
    private ComicList3Adapter comicListAdapter;
    /**
     * An optional host callback set through setListener; it may stay null.
     */
    private RefreshCallback listener;

    private boolean allSelected; // 是否全选
    /**
     * Gates the delete dialog and is recomputed only by updateDeleteButtonColor.
     */
    private boolean hasSelection; // 是否已选择项目


    @Override
    public int getLayoutId() {
        return 2131427444;
    }

    @Override
    public void initView() {
        // Only the empty hint text follows login state here; the list itself is reloaded by
        // events, not by this observer.
        AppState.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> result) {
                userInfo = result.getData();
                if (userInfo != null) {
                    binding.emptyHint.setText("内容空空如也~");
                } else {
                    binding.emptyHint.setText("主人你还没有登录哟~");
                }
            }
        });

        shelfViewModel = ViewModelHelper.getViewModel(this, ShelfCollectionViewModel.class);
        comicLikeViewModel = ViewModelHelper.getViewModel(this, ComicLikeViewModel.class);

        shelfAdapter = new ShelfCollectionAdapter(getContext());
        binding.shelfList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.shelfList.setAdapter(shelfAdapter);
        binding.shelfList.setItemAnimator(null);

        comicListAdapter = new ComicList3Adapter(getActivity());
        binding.recommendList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recommendList.setAdapter(comicListAdapter);
        // Keeps the recommendation grid out of nested scrolling with its parent layout.
        binding.recommendList.setNestedScrollingEnabled(false);

        // Requests page 1 as soon as the views exist.
        loadFirstPage();
    }


    @Override
    public void initData() {
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that onPageLoaded sees page > 1 and appends;
                // onError undoes the increment on failure.
                page++;
                shelfViewModel.loadCollections(page, AppState.pageSize);
            }
        });

        shelfAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemShelfCollectionBinding, Comic>() {

            // Clicking a shelf item only resyncs the select-all label and the delete color from
            // the adapter's checked states.
            @Override
            public void onItemClick(View view, ItemShelfCollectionBinding itemBinding, Comic data, int position) {
                // 单选
                refreshSelectAll();
                updateDeleteButtonColor();
            }
        });

        comicListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemComicList3Binding, Comic>() {

            @Override
            public void onItemClick(View view, ItemComicList3Binding itemBinding, Comic data, int position) {
                // Opens the details page with the comic id as its only extra.
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                Navigator.startWithExtras(ComicDetailsActivity.class, bundle);
            }
        });

        binding.selectAll.setOnClickListener(this);
        binding.delete.setOnClickListener(this);

        // 读取缓存的收藏列表
        comics = ViewModelHelper.readCache(context, ShelfCollectionFragment.class.getName() + AppState.userId, new TypeToken<List<Comic>>() {
        });
        // The cache key joins the class name with AppState.userId, so each user reads only their
        // own list. If readCache yields null, the adapter is left as it is.
        if (comics != null) {
            shelfAdapter.setData(comics);
        }

        updateEmptyView();
    }

    public int getCount() {
        // Guards calls made before initView creates the adapter.
        if (shelfAdapter == null) return 0;
        return shelfAdapter.getItemCount();
    }

    private void refreshSelectAll() {
        // An empty list counts as not all selected. Otherwise the first unchecked state stops the
        // scan: [true, false, true] sets false at the second entry, and only an all-true list
        // shows the cancel label.
        if (shelfAdapter.getItemCount() == 0) {
            binding.selectAll.setText("全选");
            allSelected = false;
        } else {
            for (Boolean checked : shelfAdapter.getCheckedStates()) {
                if (!checked) {
                    binding.selectAll.setText("全选");
                    allSelected = false;
                    return;
                }
            }
            binding.selectAll.setText("取消全选");
            allSelected = true;
        }
    }

    private void updateDeleteButtonColor() {
        Context context = getContext();
        // Skipped while there is no context, in which case hasSelection keeps its previous value.
        if (context != null) {
            for (Boolean checked : shelfAdapter.getCheckedStates()) {
                if (checked) {
                    binding.delete.setTextColor(ContextCompat.getColor(context, 2131034430));
                    hasSelection = true;
                    return;
                }
            }
            binding.delete.setTextColor(ContextCompat.getColor(context, 2131034462));
            hasSelection = false;
        }
    }

    private void updateEmptyView() {
        // 处理空布局
        if (shelfAdapter.getItemCount() == 0) {
            comicLikeViewModel.loadRecommendComics();
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void loadFirstPage() {
        // Resetting to 1 makes the reply replace the list and the cache instead of appending to
        // them.
        page = 1;
        shelfViewModel.loadCollections(page, AppState.pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAll:
                // Toggles from the current flag, then recomputes both flags from the adapter's
                // states.
                shelfAdapter.setAllChecked(!allSelected);
                refreshSelectAll();
                updateDeleteButtonColor();
                break;
            case R.id.delete:
                if (hasSelection) {
                    // This local binding belongs to the dialog and hides the fragment's binding
                    // field inside this case.
                    DialogCleanCacheBinding binding = DialogCleanCacheBinding.inflate(getLayoutInflater());
                    binding.message.setText("主人三思，删除后就都没有咯！");
                    DialogBuilder dialog = new DialogBuilder(getContext(), binding.getRoot(), Gravity.CENTER);
                    dialog.setSize(true, false);
                    dialog.apply();
                    binding.cancel.setOnClickListener(v1 -> dialog.dialog.dismiss());
                    binding.confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<Comic, Boolean> checkedComics = shelfAdapter.getCheckedComics();
                            // The adapter is left unchanged here; checked items are removed in
                            // onDeleteResult once a 200 reply arrives.
                            shelfViewModel.deleteCollections(checkedComics);
                            dialog.dialog.dismiss();
                        }
                    });
                    dialog.dialog.show();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failed load-more steps the page back so the next load asks for the same page again.
        if (page > 1) page--;
    }

    @Override
    public void onPageLoaded(Bean<Page> bean) {
        // A null bean is ignored entirely, with no update to the empty view or the listener.
        if (bean != null) {
            // A page counts as data only with code 200 and a non-empty list; anything else is
            // treated as an empty page.
            if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                if (page == 1) {
                    comics = bean.getData().getList();
                    shelfAdapter.setData(comics);
                    ViewModelHelper.saveCache(context, ShelfCollectionFragment.class.getName() + AppState.userId, comics);
                } else {
                    shelfAdapter.addData(bean.getData().getList());
                }
            } else {
                // An empty first page clears the grid and drops the cache so the cached list is
                // not read back later; an empty later page changes nothing.
                if (page == 1) {
                    shelfAdapter.clearData();
                    ViewModelHelper.remove(context, ShelfCollectionFragment.class.getName() + AppState.userId);
                }
            }

            updateEmptyView();

            // The host is told after every non-null reply, whether it had data or not.
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // Events 103, 108 and 109 reload from page 1, and 107 empties the grid without a request.
        // Other indices are ignored.
        switch (event.index) {
            case 103:
            case 108:
            case 109:
                loadFirstPage();
                break;
            case 107:
                shelfAdapter.clearData();
                updateEmptyView();
                break;
        }
    }

    @Override
    public void onComicsLoaded(Bean<List<Comic>> bean) {
        // The recommend layout stays hidden until the first successful reply; later failures leave
        // it as it was.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            comicListAdapter.setData(bean.getData());
            binding.recommendLayout.setVisibility(View.VISIBLE);
        }
    }


    public void setListener(RefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDeleteResult(Bean<String> bean) {
        // Only a 200 reply removes the checked items, after which the flags and the button color
        // are recomputed from what remains.
        if (bean != null && bean.getCode() == 200) {
            shelfAdapter.removeChecked();
            updateEmptyView();
            refreshSelectAll();
            updateDeleteButtonColor();
            ToastUtils.showToast("滴~~删除成功！");

            // With nothing left to edit, edit mode is closed.
            if (shelfAdapter.getItemCount() == 0) {
                setEmptyState(false);
            }

            if (listener != null) {
                listener.onDeleted();
            }
        }
    }

    /**
     * Passing true enters edit mode: it shows the edit bar, turns off refresh and load-more, and
     * switches the adapter into edit mode. Passing false reverses each step.
     */
    public void setEmptyState(boolean isEmpty) {
        refreshSelectAll();
        updateDeleteButtonColor();
        if (isEmpty) {
            binding.editBar.setVisibility(View.VISIBLE);
        } else {
            binding.editBar.setVisibility(View.GONE);
        }
        binding.springLayout.setRefreshEnabled(!isEmpty);
        binding.springLayout.setLoadMoreEnabled(!isEmpty);
        shelfAdapter.setEditMode(isEmpty);
        // Redraws every item so all cells pick up the new edit mode.
        shelfAdapter.notifyDataSetChanged();
    }
}
