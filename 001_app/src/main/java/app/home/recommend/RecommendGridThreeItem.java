/*
 * Binds one home recommendation section shown as a three-column grid. A header with an optional
 * icon and a title opens the full recommendation list, and a nested RecyclerView is filled by
 * GridThreeAdapter from the section's BannerInfo list. Each bindData call creates a fresh adapter,
 * attaches it, fills it when the list is non-empty, then sets its item listener. Each cell's
 * GridThreeClickListener reads that listener on click, and the click ends in
 * ToastUtils.showBanner.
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
import app.ui.binding.RatioImageBinding2;
import app.util.ActivityStack;

public class RecommendGridThreeItem extends MultiTypeItem<Recommend, ListItemBinding2> {

    /**
     * Replaced by a new instance on every bindData call.
     */
    public GridThreeAdapter adapter;

    public RecommendGridThreeItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public void bindData() {
        // An empty icon string hides the header image rather than loading nothing into it.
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

        adapter = new GridThreeAdapter(context);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, the inner grid does not scroll on its own and moves with the
        // outer list.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setAdapter(adapter);
        // A null or empty list skips setData.
        if (data.getList() != null && data.getList().size() > 0) {
            adapter.setData(data.getList());
        }

        // This is assigned after setData and still works, because cell click listeners look it up
        // only when clicked.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<RatioImageBinding2, BannerInfo>() {
            @Override
            public void onItemClick(View view, RatioImageBinding2 binding, BannerInfo banner, int position) {
                ToastUtils.showBanner(banner);
            }
        };
    }

    public class GridThreeAdapter extends BaseRecyclerAdapter {

        public GridThreeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_recommend_child_3;
        }

        @Override
        public void bind(ViewDataBinding binding, Object item, int position) {
            // The casts assume this adapter inflates item_home_recommend_child_3 and holds
            // BannerInfo items; any other type throws ClassCastException.
            RatioImageBinding2 ratioBinding = (RatioImageBinding2) binding;
            BannerInfo banner = (BannerInfo) item;
            DrawableTypeRequest request = Glide.with(context).load(banner.getThumb());
            request.placeholder(R.drawable.image_cover_bg);
            request.into(ratioBinding.coverImage);
            ratioBinding.subtitleText.setText(banner.getTitle());
            // Show the categories as one space-separated line
            if (banner.getCategories() != null && banner.getCategories().size() > 0) {
                // Categories ["a", "b", "c"] become "a b c"; with none, the text is cleared.
                StringBuilder categories = new StringBuilder(banner.getCategories().get(0));
                for (int i = 1; i < banner.getCategories().size(); i++) {
                    categories.append(" ").append(banner.getCategories().get(i));
                }
                ratioBinding.titleText.setText(categories.toString());
            } else {
                ratioBinding.titleText.setText("");
            }

            // A new listener on each bind captures this cell's binding, banner and position.
            ratioBinding.container.setOnClickListener(new GridThreeClickListener(this, ratioBinding, banner, position));
        }
    }

}
