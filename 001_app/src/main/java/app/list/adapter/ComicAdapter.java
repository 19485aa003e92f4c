package app.list.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Comic;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TaggedCardBaseBinding;
import core.ui.support.widget.tag.TagItem;

import java.util.ArrayList;
import java.util.List;

public class ComicAdapter extends BaseRecyclerAdapter {
    public int headerCount;

    public ComicAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        TaggedCardBaseBinding binding = (TaggedCardBaseBinding) viewBinding;
        Comic comic = (Comic) item;

        DrawableTypeRequest request = Glide.with(context).load(comic.getvThumb());
        request.placeholder(R.drawable.img);
        request.into(binding.coverImage);
        binding.subtitleText.setText(comic.getTitle());
        binding.titleText.setText(comic.getDescribe());

        List<String> tags = comic.getCategories();
        if (tags != null) {
            List<TagItem> tagList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                TagItem tag = new TagItem(tags.get(i));
                switch (i % 3) {
                    case 1:
                        tag.textColor = ContextCompat.getColor(context, R.color.color71d39c);
                        tag.backgroundRes = R.drawable.shape_tag_greenspun;
                        break;
                    case 2:
                        tag.textColor = ContextCompat.getColor(context, R.color.color49bae2);
                        tag.backgroundRes = R.drawable.shape_tag_blue;
                        break;
                    case 0:
                        tag.textColor = ContextCompat.getColor(context, R.color.colorfc5a7c);
                        tag.backgroundRes = R.drawable.shape_tag_redspun;
                        break;
                }
                tagList.add(tag);
            }
            binding.tagBar.setTags(tagList);
        }
        binding.rootLayout.setOnClickListener(new ComicClickListener(this, binding, comic, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_list_1;
    }

    @Override
    public void addData(List items) {
        int itemCount = getItemCount();
        super.addData(items);
        if (headerCount > 0) {
            // refresh the items that were at the end of the list before appending
            notifyItemRangeChanged(itemCount - headerCount, itemCount - 1);
        }
    }
}
