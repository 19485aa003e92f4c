/*
 * Shows each chapter as a single line of text holding its title. The text gets a
 * ChapterTitleClickListener that reports the chapter and its bind-time position to the adapter's
 * listener. Unlike ChapterAdapter, this adapter keeps no selection or read state.
 */
package app.list.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.ChapterList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.SingleTextBinding;

public class ChapterTitleAdapter extends BaseRecyclerAdapter {

    public ChapterTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        SingleTextBinding binding = (SingleTextBinding) viewBinding;
        ChapterList chapter = (ChapterList) item;

        binding.text.setText(chapter.getTitle());
        binding.text.setOnClickListener(new ChapterTitleClickListener(this, binding, chapter, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_title;
    }
}
