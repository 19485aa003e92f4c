/*
 * Binds compact comic rows. Glide loads the cover into image with a placeholder, the title goes to
 * textSecond, and all categories, joined by single spaces, go to textFirst. Clicks on the row
 * layout are passed on by ComicTextClickListener.
 */
package app.list.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Comic;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RatioItemBase;

public class ComicTextAdapter extends BaseRecyclerAdapter {

    public ComicTextAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        RatioItemBase binding = (RatioItemBase) viewBinding;
        Comic comic = (Comic) item;

        DrawableTypeRequest request = Glide.with(context).load(comic.getVThumb());
        request.placeholder(R.drawable.img);
        request.into(binding.image);
        binding.textSecond.setText(comic.getTitle());
        // A null or empty category list clears the text, so a recycled row does not keep old
        // categories; ["Action", "Comedy"] becomes "Action Comedy".
        if (comic.getCategories() != null && comic.getCategories().size() > 0) {
            // Seeding the builder with the first entry and putting a space before each later one
            // leaves no leading or trailing space.
            StringBuilder categoryBuilder = new StringBuilder(comic.getCategories().get(0));
            for (int y = 1; y < comic.getCategories().size(); y++) {
                categoryBuilder.append(" ");
                categoryBuilder.append(comic.getCategories().get(y));
            }
            binding.textFirst.setText(categoryBuilder.toString());
        } else {
            binding.textFirst.setText("");
        }

        binding.layout.setOnClickListener(new ComicTextClickListener(this, binding, comic, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_list_3;
    }
}
