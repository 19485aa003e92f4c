/*
 * Binds one recommendation section shown as a vertical list of tag cards. A header with an
 * optional icon and a title opens the full list, and a nested RecyclerView is filled by
 * ItemAdapter. Each card shows the banner's cover, title, description and a row of coloured tags
 * built from its categories. bindData creates a new adapter each time, fills it when the list is
 * non-empty, then installs the listener that ItemClickListener calls on a card click. That click
 * shows the banner through ToastUtils.showBanner.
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
import app.ui.binding.TagCardBinding;
import core.ui.support.widget.tag.TagItem;
import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class RecommendLinearItem extends MultiTypeItem<Recommend, ListItemBinding2> {

    /**
     * Replaced by a new instance on every bindData call, so only the latest binding's adapter is
     * kept here.
     */
    public ItemAdapter adapter;

    public RecommendLinearItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public void bindData() {
        // An empty icon string hides the header image rather than loading it.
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

        adapter = new ItemAdapter(context);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the card list moves with the outer list instead of scrolling
        // on its own.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setAdapter(adapter);
        // A null or empty list skips setData.
        if (data.getList() != null && data.getList().size() > 0) {
            adapter.setData(data.getList());
        }

        // This is set after setData and still works, because each ItemClickListener reads
        // owner.listener only when clicked.
        adapter.listener = new BaseRecyclerAdapter.OnItemClickListener<TagCardBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, TagCardBinding binding, BannerInfo banner, int position) {
                ToastUtils.showBanner(banner);
            }
        };
    }

    public class ItemAdapter extends BaseRecyclerAdapter {

        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_recommend_child_1a;
        }

        @Override
        public void bind(ViewDataBinding binding, Object item, int position) {
            // The casts assume the item_home_recommend_child_1a layout and BannerInfo items; any
            // other type throws ClassCastException.
            TagCardBinding tagBinding = (TagCardBinding) binding;
            BannerInfo banner = (BannerInfo) item;
            DrawableTypeRequest request = Glide.with(context).load(banner.getThumb());
            request.placeholder(R.drawable.image_cover_bg);
            request.into(tagBinding.cover);
            tagBinding.subtitleText.setText(banner.getTitle());
            tagBinding.titleText.setText(banner.getDesc());
            List<String> tags = banner.getCategories();
            // Only a non-null category list is turned into tags; an empty list yields an empty tag
            // row.
            if (tags != null) {
                List<TagItem> list = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    // One TagItem is made per category, in order. Its colours follow from the
                    // index: indexes 0, 1, 2 and 3 get blue, pink, red and blue again. Because i %
                    // 3 is always 0, 1 or 2, every tag gets a colour.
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
                // The whole tag list is handed to the tag bar in one call.
                tagBinding.tagBar.setTags(list);
            }
            // The whole card root is the click target; the listener captures this card's binding,
            // banner and position.
            tagBinding.root.setOnClickListener(new ItemClickListener(this, tagBinding, banner, position));
        }
    }

}
