/*
 * Binds one home recommendation section shown as a two-column grid. A header with an optional icon
 * and a title opens the full recommendation list, and a nested RecyclerView is filled by
 * GridTwoAdapter. Each bindData call builds a fresh adapter, fills it when the list is non-empty,
 * then sets the item listener. A cell click reaches that listener through GridTwoClickListener,
 * and the click ends in ToastUtils.showBanner.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.seldetia.mh.mvvm.view.activity.RecommendListActivity;

import app.common.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.MultiTypeItem;
import app.ui.binding.ListItemBinding2;
import app.ui.binding.RatioImageBinding;
import app.util.ActivityStack;

public class RecommendGridTwoItem extends MultiTypeItem<Recommend, ListItemBinding2> {

    /**
     * Replaced by a new instance on every bindData call.
     */
    public GridTwoAdapter adapter;

    public RecommendGridTwoItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public void bindData() {
        // An empty icon string hides the header image instead of loading it.
        if (!data.getIcon().equals("")) {
            Glide.with(context).load(data.getIcon()).into(binding.image);
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.GONE);
        }
        binding.title.setText(data.getTitle());
        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen receives the section's title and id under the keys "title" and
                // "id".
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getTitle());
                bundle.putString("id", data.getId());
                ActivityStack.startActivityWithExtras(RecommendListActivity.class, bundle);
            }
        });

        adapter = new GridTwoAdapter(context);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling off, the grid moves with the outer list instead of scrolling on
        // its own.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setAdapter(adapter);
        // A null or empty list skips setData.
        if (data.getList() != null && data.getList().size() > 0) {
            adapter.setData(data.getList());
        }

        // This is set after setData and still works, because cell listeners read it only when
        // clicked.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<RatioImageBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, RatioImageBinding binding, BannerInfo banner, int position) {
                ToastUtils.showBanner(banner);
            }
        };
    }

    public class GridTwoAdapter extends BaseRecyclerAdapter {

        public GridTwoAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_recommend_child_2;
        }

        @Override
        public void bind(ViewDataBinding binding, Object item, int position) {
            // The casts assume the item_home_recommend_child_2 layout and BannerInfo items; any
            // other type throws ClassCastException.
            RatioImageBinding ratioBinding = (RatioImageBinding) binding;
            BannerInfo banner = (BannerInfo) item;
            DrawableTypeRequest request = Glide.with(context).load(banner.getThumb());
            request.placeholder(R.drawable.image_cover_bg2);
            request.into(ratioBinding.ratioImage);
            ratioBinding.subtitleText.setText(banner.getTitle());
            // The second line shows the banner's description, not its categories.
            ratioBinding.titleText.setText(banner.getDesc());
            ratioBinding.container.setOnClickListener(new GridTwoClickListener(this, ratioBinding, banner, position));
        }
    }

}
