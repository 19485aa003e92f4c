/*
 * Shows favorites loaded page by page through PagePresenter in a three-column grid, with
 * select-all and batch delete while in edit mode. onPage merges each response into comics, writes
 * the list to a cache keyed by the class name plus AppState.userId, and calls the
 * DataChangeListener set by the parent. When the adapter is empty, updateEmptyState requests
 * recommendations, and onComics fills the second grid. Deleting goes through a confirm dialog
 * whose DeleteConfirmListener calls batchUnfollow. onUnfollowed then removes the selected rows on
 * a 200 code. EventBus events reload from page 1 or clear the list.
 */
package app.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;

import app.common.util.ToastUtils;
import app.state.AppState;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.ConfirmDialogBaseBinding;
import app.ui.binding.ImageListBase;
import app.ui.binding.RatioItemBase;
import app.callback.ComicListCallback;
import app.mvp.presenter.ComicListPresenter;
import app.callback.PageCallback;
import app.mvp.presenter.PagePresenter;
import app.list.adapter.ComicTextAdapter;
import com.seldetia.mh.mvvm.view.adapter.ShelfCollectionAdapter;
import app.home.core.mvvm.view.listener.DataChangeListener;
import app.helper.ViewModelHelper;
import app.ui.DialogBuilder;
import app.model.Pair;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.util.ActivityStack;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Favorites tab. Loads the user's favorites in pages from the server, caches the loaded list per
 * user id, and shows recommendations when the list is empty.
 */
public class FavoriteFragment extends BaseBindingFragment<RefreshListBinding> implements PageCallback, ComicListCallback {
    /**
     * DeleteConfirmListener also calls batchUnfollow on this presenter, so it must be set in
     * initView before the delete dialog can be confirmed.
     */
    public PagePresenter favoritePresenter;
    public ComicListPresenter emptyView;
    public ShelfCollectionAdapter adapter;

    public ComicTextAdapter recommendAdapter;
    /**
     * Number of the last requested page, starting at 1. onPage appends when it is above 1 and
     * replaces the list otherwise.
     */
    public int page;
    /**
     * Both flags are derived from adapter.checkedStates by updateSelectAllText and
     * updateDeleteButtonColor. onClick reads allSelected to decide which way select-all flips, and
     * reads hasSelected to gate the delete dialog.
     */
    public boolean hasSelected, allSelected;
    public DataChangeListener dataListener;
    public UserInfo userInfo;

    /**
     * The same list object is shown by the adapter and written to the cache. It stays null until
     * the cache read or the first valid page fills it.
     */
    public List<Comic> comics;

    @Override
    public void initView() {
        AppState.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                // Only the empty-state message depends on whether the user data is null; the
                // loaded list is not touched here.
                userInfo = userInfoBean.getData();
                if (userInfo != null) {
                    binding.actionText.setText("你还没有收藏漫画哟，快去收藏喜欢的漫画吧！");
                } else {
                    binding.actionText.setText("哎呀~你还没有登录呢，登录后才能查看收藏哟！");
                }
            }
        });
        favoritePresenter = ViewModelHelper.getViewModel(this, PagePresenter.class);
        emptyView = ViewModelHelper.getViewModel(this, ComicListPresenter.class);
        adapter = new ShelfCollectionAdapter(getContext());
        binding.spaceList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.spaceList.setAdapter(adapter);
        binding.spaceList.setItemAnimator(null);

        recommendAdapter = new ComicTextAdapter(getActivity());
        binding.contentList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.contentList.setAdapter(recommendAdapter);
        binding.contentList.setNestedScrollingEnabled(false);

        loadFirstPage();
    }

    @Override
    public void initData() {
        // Pull-to-refresh always restarts from page 1 through loadFirstPage.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page is incremented before the response arrives. A failed load-more steps
                // it back in onError2, so the next attempt asks for the same page.
                page++;
                favoritePresenter.loadCollectionPage(page, AppState.pageSize);
            }
        });
        // Shelf item clicks only recompute the select-all label and the delete color from
        // checkedStates; this handler never changes checkedStates itself.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<ImageListBase, Comic>() {
            @Override
            public void onItemClick(View v, ImageListBase binding, Comic item, int position) {
                updateSelectAllText();
                updateDeleteButtonColor();
            }
        };

        // Recommendation clicks open the detail screen with the comic id under the key "id".
        recommendAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener<RatioItemBase, Comic>() {
            @Override
            public void onItemClick(View v, RatioItemBase binding, Comic item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);

        // Restore the cached favorites list
        comics = ViewModelHelper.readCache(activity, FavoriteFragment.class.getName() + AppState.userId, new TypeToken<List<Comic>>() {
        });
        if (comics != null) {
            adapter.setData(comics);
        }

        // Runs after the cache restore, so recommendations are requested only when there is no
        // cached list or it is empty.
        updateEmptyState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shelf_collection;
    }

    public int getComicCount() {
        // Returns 0 before initView has built the adapter, which leads the parent to hide its edit
        // button.
        if (adapter == null) return 0;
        return adapter.getItemCount();
    }

    /**
     * Sets allSelected only if every flag in adapter.checkedStates is true. An empty list always counts
     * as not all selected, so the label reads select-all.
     */
    public final void updateSelectAllText() {
        if (adapter.getItemCount() == 0) {
            allSelected = false;
            binding.titleText.setText("全选");
        } else {
            for (Boolean isChecked : adapter.checkedStates) {
                if (!isChecked) {
                    binding.titleText.setText("全选");
                    allSelected = false;
                    return;
                }
            }
            binding.titleText.setText("取消全选");
            allSelected = true;
        }
    }

    /**
     * The first checked entry ends the scan with hasSelected true. When the fragment is detached
     * and the context is null, nothing changes and hasSelected keeps its last value.
     */
    public final void updateDeleteButtonColor() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (Boolean isChecked : adapter.checkedStates) {
            if (isChecked) {
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                hasSelected = true;
                return;
            }
        }
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.nav_normal));
        hasSelected = false;
    }

    public final void updateEmptyState() {
        // Every call made while the list is empty sends a new recommendation request.
        if (adapter.getItemCount() == 0) {
            emptyView.loadLikedComics();
            binding.scrollContainer.setVisibility(View.VISIBLE);
        } else {
            binding.scrollContainer.setVisibility(View.GONE);
        }
    }

    public final void loadFirstPage() {
        // Resetting page to 1 makes onPage take the replace branch, which drops everything loaded
        // before.
        page = 1;
        favoritePresenter.loadCollectionPage(page, AppState.pageSize);
    }

    @Override
    public void onComics(Bean<List<Comic>> listBean) {
        // rightPanel is shown once valid recommendations arrive; nothing in this class hides it
        // again.
        if (listBean != null && listBean.getCode() == 200 && listBean.getData() != null) {
            recommendAdapter.setData(listBean.getData());
            binding.rightPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isVisible means edit mode is on. Pull-to-refresh is disabled while editing. Leaving edit
     * mode clears every check, so the next session starts with nothing selected.
     */
    public void setEditMode(boolean isVisible) {
        if (isVisible) {
            binding.leftPanel.setVisibility(View.VISIBLE);
        } else {
            binding.leftPanel.setVisibility(View.GONE);
        }
        binding.refreshLayout.setEnabled(!isVisible);

        adapter.editMode = isVisible;
        if (!isVisible) {
            for (int i = 0; i < adapter.checkedStates.size(); i++) {
                if (adapter.checkedStates.get(i)) {
                    adapter.checkedStates.set(i, false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPage(Bean<Page> response) {
        // The spinners are stopped before validation, so an invalid response still ends them.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (response != null && response.getCode() == 200 && response.getData() != null && response.getData().getList() != null) {
            // Page 1 replaces the list and later pages are appended to it, and the cache holds
            // the whole list loaded so far.
            List<Comic> received = response.getData().getList();
            // Page 3 with 20 comics loaded and 10 received leaves 30 in both comics and the
            // adapter. A null comics list at page > 1 falls through to the replace branch.
            if (page > 1 && comics != null) {
                comics.addAll(received);
                adapter.addData(received);
            } else {
                comics = received;
                adapter.setData(comics);
            }
            ViewModelHelper.saveCache(activity, FavoriteFragment.class.getName() + AppState.userId, comics);
            updateEmptyState();
            if (dataListener != null) {
                dataListener.onRefresh();
            }
            // Load-more is turned off on the last page, for example page 3 of 3, and turned back
            // on whenever more pages remain.
            if (response.getData().getPage() >= response.getData().getPageCount()) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tip_icon) {
            // Select-all flips on allSelected: when every item is checked, all are cleared;
            // otherwise all become checked.
            boolean selectAll = !allSelected;
            for (int i = 0; i < adapter.checkedStates.size(); i++) {
                adapter.checkedStates.set(i, selectAll);
            }
            adapter.notifyDataSetChanged();
            updateSelectAllText();
            updateDeleteButtonColor();
        } else if (id == R.id.tip_body_text && hasSelected) {
            ConfirmDialogBaseBinding contentBinding = ConfirmDialogBaseBinding.inflate(getLayoutInflater());
            contentBinding.messageText.setText("确认要删除吗？（>﹏<。）~");
            contentBinding.negativeButton.setText("确认，删除！");
            DialogBuilder builder = new DialogBuilder(getContext(), contentBinding.getRoot(), Gravity.CENTER);
            builder.apply();
            contentBinding.negativeButton.setOnClickListener(new DeleteConfirmListener(this, builder));
            contentBinding.positiveButton.setOnClickListener(new DismissListener(this, builder));
            builder.dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // Indexes 103, 108 and 109 reload from page 1. Index 107 empties the adapter but leaves
        // comics and the cache as they are.
        switch (event.index) {
            case 103:
            case 108:
            case 109:
                loadFirstPage();
                break;
            case 107:
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                updateEmptyState();
                break;
            default:
                break;
        }
    }

    public void setDataListener(DataChangeListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onError2(Throwable e) {
        // On error the spinners are stopped and a failed load-more steps the page counter back.
        // The list keeps its values.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onUnfollowed(Bean<String> response) {
        if (response != null && response.getCode() == 200) {
            // Rows are removed before the labels and empty state are recomputed, so those read the
            // shortened list. An emptied list then leaves edit mode, and the parent is told last.
            adapter.removeSelected();
            updateEmptyState();
            updateSelectAllText();
            updateDeleteButtonColor();
            ToastUtils.showToast(activity, "滴~~删除成功！(｀・ω・´)");

            if (adapter.getItemCount() == 0) {
                setEditMode(false);
            }

            if (dataListener != null) dataListener.onDeleted();
        }
    }
}
