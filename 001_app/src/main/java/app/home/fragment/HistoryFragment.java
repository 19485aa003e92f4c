/*
 * Shows reading history in a vertical list with the same edit mode, select-all and
 * confirm-to-delete flow as the favorites page. The flow here tracks checks in adapter.selection.
 * loadHistory reads the entries from ToastUtils.getHistory instead of from a presenter, so there
 * is no paging and load-more stays disabled. An empty list triggers a recommendation request whose
 * results onComics shows in a three-column grid. HistoryDeleteListener performs deletion and the
 * parent is told about changes through DataChangeListener. EventBus events with indexes 102, 103,
 * 107 or 113 reload the list.
 */
package app.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;

import app.common.util.ToastUtils;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.ConfirmDialogBaseBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.RatioItemBase;
import app.callback.ComicListCallback;
import app.mvp.presenter.ComicListPresenter;
import app.list.adapter.ComicTextAdapter;
import com.seldetia.mh.mvvm.view.adapter.ShelfHistoryAdapter;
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

public class HistoryFragment extends BaseBindingFragment<RefreshListBinding2> implements ComicListCallback {
    public ComicListPresenter emptyView;
    public ShelfHistoryAdapter adapter;

    public ComicTextAdapter recommendAdapter;
    /**
     * Both flags are recomputed from adapter.selection. onClick uses allSelected to decide which
     * way select-all flips, and uses hasSelected to gate the delete dialog.
     */
    public boolean allSelected, hasSelected;
    public DataChangeListener dataListener;

    @Override
    public void initView() {
        emptyView = ViewModelHelper.getViewModel(this, ComicListPresenter.class);

        // History has no pages, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false);

        adapter = new ShelfHistoryAdapter(getContext());
        binding.spaceList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.spaceList.setAdapter(adapter);
        binding.spaceList.setItemAnimator(null);

        recommendAdapter = new ComicTextAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(recommendAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        loadHistory();
    }

    @Override
    public void initData() {
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadHistory();
            }
        });

        // Row clicks only recompute the labels from adapter.selection; this handler does not
        // change the selection itself.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<CardItemBinding2, DtoComicHistory>() {
            @Override
            public void onItemClick(View v, CardItemBinding2 binding, DtoComicHistory item, int position) {
                updateSelectAllText();
                updateDeleteButtonColor();
            }
        };
        recommendAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener<RatioItemBase, Comic>() {
            @Override
            public void onItemClick(View v, RatioItemBase binding, Comic item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };
        // emptyText acts as the select-all label and countText as the delete button, matching the
        // views that updateSelectAllText and updateDeleteButtonColor update.
        binding.emptyText.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shelf_history;
    }

    public int getComicCount() {
        if (adapter == null) return 0;
        return adapter.getItemCount();
    }

    public final void updateSelectAllText() {
        // An empty list counts as not all selected. Otherwise one unchecked entry is enough to
        // show the select-all text; with two rows of which one is checked, allSelected stays
        // false.
        if (adapter.getItemCount() == 0) {
            allSelected = false;
            binding.emptyText.setText("全选");
        } else {
            for (Boolean isChecked : adapter.selection) {
                if (!isChecked) {
                    binding.emptyText.setText("全选");
                    allSelected = false;
                    return;
                }
            }
            binding.emptyText.setText("取消全选");
            allSelected = true;
        }
    }

    /**
     * Scanning stops at the first checked entry. When the context is null nothing changes and
     * hasSelected keeps its last value.
     */
    public final void updateDeleteButtonColor() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (Boolean isChecked : adapter.selection) {
            if (isChecked) {
                binding.countText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                hasSelected = true;
                return;
            }
        }
        binding.countText.setTextColor(ContextCompat.getColor(context, R.color.nav_normal));
        hasSelected = false;
    }

    /**
     * Every call made while the list is empty sends a new recommendation request.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            emptyView.loadLikedComics();
            binding.scrollContent.setVisibility(View.VISIBLE);
        } else {
            binding.scrollContent.setVisibility(View.GONE);
        }
    }

    public final void loadHistory() {
        List<DtoComicHistory> histories = ToastUtils.getHistory();
        // A null or empty result clears the adapter directly instead of passing an empty list to
        // setData.
        if (histories != null && histories.size() > 0) {
            adapter.setData(histories);
        } else {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
        // The refresh spinner is stopped on every path, since the read is synchronous.
        binding.refreshLayout.finishRefresh(0);
        updateEmptyState();
        // The parent is notified after the empty state is set, so its edit button reflects the
        // reloaded count.
        if (dataListener != null) {
            dataListener.onRefresh();
        }
    }

    /**
     * isVisible means edit mode is on. headerLayout holds the select-all and delete controls, and
     * refresh is disabled while editing. Leaving clears every selection flag.
     */
    public void setEditMode(boolean isVisible) {
        if (isVisible) {
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
        binding.refreshLayout.setEnabled(!isVisible);
        adapter.editMode = isVisible;
        if (!isVisible) {
            for (int i = 0; i < adapter.selection.size(); i++) {
                if (adapter.selection.get(i)) {
                    adapter.selection.set(i, false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tip_icon) {
            // When all rows are checked this clears them all; otherwise it checks every row.
            boolean selectAll = !allSelected;
            for (int i = 0; i < adapter.selection.size(); i++) {
                adapter.selection.set(i, selectAll);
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
            contentBinding.negativeButton.setOnClickListener(new HistoryDeleteListener(this, builder));
            contentBinding.positiveButton.setOnClickListener(new HistoryDismissListener(this, builder));
            builder.dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        switch (event.index) {
            case 102:
            case 103:
            case 107:
            case 113:
                loadHistory();
                break;
            default:
                break;
        }
    }

    public void setDataListener(DataChangeListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onComics(Bean<List<Comic>> listBean) {
        // footerLayout is shown once valid recommendations arrive and is not hidden again in this
        // class.
        if (listBean != null && listBean.getCode() == 200 && listBean.getData() != null) {
            recommendAdapter.setData(listBean.getData());
            binding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError2(Throwable e) {

    }
}
