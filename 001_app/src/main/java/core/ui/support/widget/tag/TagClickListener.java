package core.ui.support.widget.tag;

import android.view.View;

import com.melvitix.tool.widget.tag.TagView;

/**
 * Click on one tag of a TagView. TagView.OnItemClickListener declares no callback, so a click has
 * nothing to pass on; the listener only keeps which view and tag it belongs to.
 */
public class TagClickListener implements View.OnClickListener {

    public final TagView tagView;
    public final TagItem item;

    public TagClickListener(TagView tagView, TagItem item) {
        this.tagView = tagView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    }
}
