/*
 * Lists locally stored reading history with select-all and delete controls, and when that list is
 * empty it asks the view model for comics and fills a three-column grid in onComicsLoaded.
 * loadHistory is the central reload: it reads ToastUtils.getHistory, switches the empty area, and
 * notifies refreshListener so the host can recount items. Edit mode is switched from outside
 * through setEditMode. The select-all and delete labels are then recomputed from the adapter's
 * selection flags, keeping allSelected and hasSelection current. Pull-to-refresh and EventBus
 * messages with certain indices both call loadHistory again.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.DialogTipsBinding;
import com.seldetia.mh.databinding.FragmentShelfHistoryBinding;
import com.seldetia.mh.databinding.ItemComicList3Binding;
import com.seldetia.mh.databinding.ItemShelfHistoryBinding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.seldetia.mh.mvvm.view.adapter.ComicList3Adapter;
import com.seldetia.mh.mvvm.view.adapter.ShelfHistoryAdapter;
import com.seldetia.mh.mvvm.viewmodel.ComicLikeViewModel;
import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

import app.common.util.ToastUtils;
import app.callback.ComicListCallback;
import app.callback.RetryListener;
import e.h.a.b.c.c.DialogConfirmListener;
import e.h.a.b.c.c.DialogCancelListener;
import e.h.a.b.c.d.RefreshCallback;
import app.helper.ViewModelHelper;
import app.model.Pair;
import e.i.a.d.Navigator;
import app.ui.DialogBuilder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfHistoryFragment extends BaseBindingFragment<FragmentShelfHistoryBinding> implements ComicListCallback {
    public ShelfHistoryAdapter adapter;
    public ComicList3Adapter comicAdapter;
    public RetryListener viewModel;
    public RefreshCallback refreshListener;
    /**
     * allSelected decides what the next select-all tap does, and hasSelection decides whether the
     * delete dialog opens. Only updateSelectAllText and updateDeleteColor set them.
     */
    public boolean allSelected, hasSelection;

    /**
     * Returns at the first unselected flag, so allSelected becomes true only when every flag is
     * true. An empty adapter counts as not all selected.
     */
    public final void updateSelectAllText() {
        if (adapter.getItemCount() == 0) {
            binding.titleText.setText("全选");
            allSelected = false;
        } else {
            for (boolean b : adapter.getSelection()) {
                if (!b) {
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
     * Without an attached context nothing changes and hasSelection keeps its old value. One true
     * flag is enough to set hasSelection and use the first color; otherwise the second color is
     * used and the flag is cleared.
     */
    public final void updateDeleteColor() {
        Context context = getContext();
        if (context == null) return;
        for (boolean b : adapter.getSelection()) {
            if (b) {
                binding.actionText.setTextColor(ContextCompat.getColor(context, 2131034430));
                hasSelection = true;
                return;
            }
        }
        binding.actionText.setTextColor(ContextCompat.getColor(context, 2131034462));
        hasSelection = false;
    }

    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            // Each call with an empty history requests comics again; for example, every
            // pull-to-refresh on an empty list fetches once more.
            viewModel.loadComics();
            binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    public final void loadHistory() {
        List<DtoComicHistory> list = ToastUtils.getHistory();
        // A null list and an empty list both clear the adapter.
        if (list != null && list.size() > 0) {
            adapter.setData(list);
        } else {
            adapter.clearData();
        }

        updateEmptyView();

        // May be null when no listener was set; when present it lets the host recount items after
        // every reload.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Returns 0 before initView has created the adapter, so the host can ask for a count at any
     * time.
     */
    public int getCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public int getLayoutId() {
        return 2131427445;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text:
                // Inverts the current all-selected state, then both labels are recomputed from the
                // adapter instead of assumed.
                adapter.selectAll(!allSelected);
                updateSelectAllText();
                updateDeleteColor();
                break;
            case R.id.action_text:
                // The dialog opens only if at least one item was selected when updateDeleteColor
                // last ran.
                if (hasSelection) {
                    // This local binding shadows the fragment's binding and refers only to the
                    // dialog's views.
                    DialogTipsBinding binding = DialogTipsBinding.inflate(getLayoutInflater());
                    binding.contentText.setText("确认要删除吗？");
                    binding.confirmText.setText("确认，删除！");
                    DialogBuilder dialog = new DialogBuilder(getContext(), binding.getRoot(), Gravity.CENTER);
                    dialog.setSize(true, false);
                    dialog.apply();
                    // The confirm and cancel listeners each receive this fragment and the dialog.
                    binding.confirmText.setOnClickListener(new DialogConfirmListener(this, dialog));
                    binding.cancelText.setOnClickListener(new DialogCancelListener(this, dialog));
                    dialog.dialog.show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair message) {
        switch (message.index) {
            // Any of these four indices reloads the history; all other indices are ignored.
            case 102:
            case 103:
            case 107:
            case 113:
                loadHistory();
                break;
        }
    }

    public void setRefreshListener(RefreshCallback listener) {
        this.refreshListener = listener;
    }

    @Override
    public void initData() {
        // SpringLayout
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }

            // Intentionally empty: the whole history is loaded at once.
            @Override
            public void onLoadMore() {

            }
        });

        // Adapter
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemShelfHistoryBinding, DtoComicHistory>() {
            @Override
            public void onItemClick(View v, ItemShelfHistoryBinding viewBinding, DtoComicHistory bean, int position) {

                // A row tap only recomputes the two labels from the adapter's selection flags.
                updateSelectAllText();
                updateDeleteColor();
            }
        });
        comicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemComicList3Binding, Comic>() {
            @Override
            public void onItemClick(View v, ItemComicList3Binding viewBinding, Comic comic, int position) {
                Bundle bundle = new Bundle();
                // The comic is identified to the details screen by its id under the key "id".
                bundle.putString("id", comic.getId());
                Navigator.startActivity(ComicDetailsActivity.class, bundle);
            }
        });
        // ClickListener
        binding.titleText.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        viewModel = ViewModelHelper.getViewModel(this, ComicLikeViewModel.class);
        adapter = new ShelfHistoryAdapter(getContext());
        binding.spaceList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.spaceList.setAdapter(adapter);
        binding.spaceList.setItemAnimator(null);

        comicAdapter = new ComicList3Adapter(getActivity());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(comicAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // Runs after both adapters and viewModel exist, because loadHistory uses adapter and may
        // call viewModel.loadComics.
        loadHistory();
    }

    @Override
    public void onComicsLoaded(Bean<List<Comic>> bean) {
        // Only code 200 with non-null data fills the grid and shows editLayout; any other response
        // leaves both unchanged.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            comicAdapter.setData(bean.getData());
            binding.editLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable error) {

    }

    /**
     * Labels are refreshed before the bars are shown so they match the current selection. Refresh
     * is enabled only outside edit mode, and notifyDataSetChanged rebinds every row in the new
     * mode.
     */
    public void setEditMode(boolean mode) {
        updateSelectAllText();
        updateDeleteColor();

        if (mode) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
        binding.springLayout.setRefreshEnabled(!mode);
        adapter.setEditMode(mode);
        adapter.notifyDataSetChanged();
    }

}
