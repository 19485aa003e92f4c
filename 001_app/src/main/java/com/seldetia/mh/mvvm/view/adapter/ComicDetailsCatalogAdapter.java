/*
 * Chapter list for a comic details page that shows the data rows followed by one extra tail row.
 * getItemCount adds one to the data size, and getItemViewType gives type 1 to that last position.
 * onCreateViewHolder inflates the tail layout for type 1 and wires its click to an
 * OnTailClickListener, while onBindViewHolder binds only data positions. checkedStates and
 * selectedPosition are reset by setData and moved by selectChapter, and bind uses them to colour
 * titles. Row clicks go to the base class listener and tail clicks to this class's own listener
 * field.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.seldetia.mh.databinding.ItemComicDetailsCatalogBinding;
import com.seldetia.mh.databinding.ItemComicDetailsCatalogTailBinding;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import app.ui.base.BaseRecyclerAdapter;
import com.melvitix.tool.base.BaseViewHolder;

import app.state.AppState;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ComicDetailsCatalogAdapter extends BaseRecyclerAdapter<ItemComicDetailsCatalogBinding, ChapterList> {

    /**
     * Callback for taps on the tail row, set through setOnTailClickListener.
     */
    public interface OnTailClickListener {
        // 点击尾部视图时调用
        void onTailClick();
    }

    public List<Boolean> checkedStates = new ArrayList<>();
    public int selectedPosition = -1; // 默认未选中任何项
    /**
     * Shadows the base class field of the same name. bind reaches the item listener through
     * super.listener, while unqualified uses of listener in this class mean this tail callback.
     */
    public OnTailClickListener listener;

    public ComicDetailsCatalogAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<ChapterList> data) {
        // 数据源发生变化时更新状态列表
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
        // Holds one false per data row and none for the tail. This is enough because the tail
        // position is never passed to bind.
        checkedStates.clear(); // 先清空状态列表
        for (ChapterList bean : data) {
            checkedStates.add(false);
        }
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        // 在原有 Item 数量的基础上加 1
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个位置使用尾部视图类型，其余使用默认视图类型
        return position < items.size() ? 0 : 1;
    }

    public void selectChapter(int position) {
        // The check uses items.size() rather than getItemCount(), so the tail position can never
        // be selected or index past checkedStates.
        if (position >= 0 && position < items.size()) {
            // 先取消之前选中项的选中状态
            if (selectedPosition >= 0) {
                checkedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            // 将指定位置的状态设为选中
            checkedStates.set(position, true);
            ChapterList item = getItem(position);
            // The model is marked read so the row shows the read colour after the highlight moves
            // elsewhere.
            item.setIs_read(1);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427452;
    }

    @Override
    public void bind(ItemComicDetailsCatalogBinding binding, ChapterList item, int position) {
        Glide.with(getContext()).load(item.getThumb()).into(binding.imageFirst);
        if (item.getStatus() == 1 && AppState.userInfo != null) {
            binding.imageSecond.setVisibility(View.VISIBLE);
        } else {
            binding.imageSecond.setVisibility(View.GONE);
        }
        // 1.已购买 2.会员免费
        if (item.getIs_buy() == 1) {
            binding.imageSecond.setImageResource(2131492993);
        } else {
            // For an unbought chapter, only a signed-in user with isvip above 1 gets the same icon
            // as a bought one. No user, or isvip of 1 or less, gets the other icon.
            if (AppState.userInfo != null && AppState.userInfo.getIsvip() > 1) {
                binding.imageSecond.setImageResource(2131492993);
            } else {
                binding.imageSecond.setImageResource(2131492992);
            }
        }
        binding.textTitle.setText(item.getTitle());
        // The selected row wins first. Next, read chapters get the read colour if the user's isvip
        // is above 1, the chapter was bought, or its status is 0. Everything else gets the plain
        // colour.
        if (checkedStates.get(position)) {
            binding.textTitle.setTextColor(ContextCompat.getColor(getContext(), 2131034130));
        } else {
            if (item.getIs_read() == 1) {
                if ((AppState.userInfo != null && AppState.userInfo.getIsvip() > 1) || item.getIs_buy() == 1 || item.getStatus() == 0) {
                    binding.textTitle.setTextColor(ContextCompat.getColor(getContext(), 2131034462));
                } else {
                    binding.textTitle.setTextColor(ContextCompat.getColor(getContext(), 2131034460));
                }
            } else {
                binding.textTitle.setTextColor(ContextCompat.getColor(getContext(), 2131034460));
            }
        }
        binding.layoutContent.setOnClickListener(v -> {
            if (super.listener != null) {
                super.listener.onItemClick(v, binding, item, position);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据 viewType 加载不同的布局
        if (viewType == 1) {
            ItemComicDetailsCatalogTailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    2131427453, parent, false);
            // The click handler reads the listener field when the tap happens, so a tail listener
            // set after the list is shown still receives taps.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTailClick();
                }
            });
            // The tail holder wraps the inflated root directly and never goes through the base
            // class binding.
            return new BaseViewHolder(binding.getRoot());
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The tail position is skipped because it has no item and no checkedStates entry to bind.
        if (position < items.size()) {
            // 只调用父类的方法来设置数据
            super.onBindViewHolder(holder, position);
        }
    }

    public void setOnTailClickListener(OnTailClickListener listener) {
        this.listener = listener;
    }
}
