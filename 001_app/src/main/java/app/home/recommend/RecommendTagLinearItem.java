/*
 * Binds one recommendation section shown as a vertical list of icon cards with tags. A header with
 * an optional icon and a title opens the full list, and a nested RecyclerView is filled by
 * TagAdapter. Each card shows the banner's icon, title, description and coloured category tags.
 * bindData makes a new adapter, fills it when the list is non-empty, then installs the listener
 * that TagClickListener calls when a card's badge layout is clicked. That click shows the banner
 * through ToastUtils.showBanner.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import app.ui.binding.TagCardBinding2;
import core.ui.support.widget.tag.TagItem;
import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class RecommendTagLinearItem extends MultiTypeItem<Recommend, ListItemBinding2> {

    /**
     * Replaced by a new instance on every bindData call.
     */
    public TagAdapter adapter;

    public RecommendTagLinearItem(Recommend data) {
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

        adapter = new TagAdapter(context);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the card list moves with the outer list instead of scrolling
        // on its own.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setAdapter(adapter);
        // A null or empty list skips setData.
        if (data.getList() != null && data.getList().size() > 0) {
            adapter.setData(data.getList());
        }

        // This is set after setData and still works, because each TagClickListener reads
        // owner.listener only when clicked.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<TagCardBinding2, BannerInfo>() {
            @Override
            public void onItemClick(View view, TagCardBinding2 tagBinding, BannerInfo banner, int position) {
                ToastUtils.showBanner(banner);
            }
        };
    }

    public class TagAdapter extends BaseRecyclerAdapter {

        public TagAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_recommend_child_1b;
        }

        @Override
        public void bind(ViewDataBinding binding, Object item, int position) {
            // The casts assume the item_home_recommend_child_1b layout and BannerInfo items; any
            // other type throws ClassCastException.
            TagCardBinding2 tagBinding = (TagCardBinding2) binding;
            BannerInfo banner = (BannerInfo) item;
            DrawableTypeRequest request = Glide.with(context).load(banner.getThumb());
            // This card uses the second placeholder drawable while its icon loads.
            request.placeholder(R.drawable.image_cover_bg2);
            request.into(tagBinding.iconImage);
            tagBinding.subtitleText.setText(banner.getTitle());
            tagBinding.titleText.setText(banner.getDesc());
            List<String> tags = banner.getCategories();
            // Only a non-null category list is turned into tags; an empty list yields an empty tag
            // row.
            if (tags != null) {
                List<TagItem> list = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    // One TagItem is made per category, in order. Its colours come from the index:
                    // indexes 0, 1, 2 and 3 get blue, pink, red and blue again. Because i % 3 is
                    // always 0, 1 or 2, every tag is coloured.
                    TagItem tag = new TagItem(tags.get(i));
                    // Tag colours cycle by position
                    switch (i % 3) {
                        case 0:
                            // ContextCompat resolves the colour resource to an int using this
                            // adapter's context.
                            tag.textColor = ContextCompat.getColor(context, R.color.tagTextBlue);
                            tag.backgroundRes = R.drawable.bg_tag_blue;
                            break;
                        case 1:
                            tag.textColor = ContextCompat.getColor(context, R.color.tagTextPink);
                            tag.backgroundRes = R.drawable.bg_tag_pink;
                            break;
                        case 2:
                            tag.textColor = ContextCompat.getColor(context, R.color.tagTextRed);
                            tag.backgroundRes = R.drawable.bg_tag_red;
                            break;
                    }
                    list.add(tag);
                }
                // The full tag list is handed to the tag bar in one call.
                tagBinding.tagBar.setTags(list);
            }
            // Only badgeLayout takes the click, not the whole root; the listener captures this
            // card's binding, banner and position.
            tagBinding.badgeLayout.setOnClickListener(new TagClickListener(this, tagBinding, banner, position));
        }
    }

}
