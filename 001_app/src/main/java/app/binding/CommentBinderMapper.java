/*
 * Resolves the comment and message details layouts for data binding, in two directions: a layout's
 * root tag to its layout id, and a layout id plus its inflated view to the generated binding
 * class. DataBinderMapperImpl adds it beside two other mappers, and MergedDataBinderMapper asks
 * each mapper in turn. For a layout it does not know, this mapper answers 0 or null, which lets
 * the merged mapper move on to the next one.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The bindings of the comment screens and the message details screen, whose layouts only the
 * second copy's mapper (com.seldetia.mh.DataBinderMapperImpl, out of the build) knew.
 */
public class CommentBinderMapper extends DataBinderMapper {

    /**
     * Keys are the tags data binding writes on each layout's root view; the values are the
     * matching layout ids that getLayoutId hands back.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/activity_comic_comment_list_0", R.layout.activity_comic_comment_list);
        LAYOUTS.put("layout/activity_comic_comment_details_0", R.layout.activity_comic_comment_details);
        LAYOUTS.put("layout/activity_message_details_0", R.layout.activity_message_details);
        LAYOUTS.put("layout/item_comic_details_comment_0", R.layout.item_comic_details_comment);
        LAYOUTS.put("layout/item_comic_comment_reply_0", R.layout.item_comic_comment_reply);
        LAYOUTS.put("layout/item_comic_comment_details_content_0", R.layout.item_comic_comment_details_content);
        LAYOUTS.put("layout/item_comic_comment_details_reply_0", R.layout.item_comic_comment_details_reply);
        LAYOUTS.put("layout/item_comic_comment_details_reply_null_0", R.layout.item_comic_comment_details_reply_null);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // One branch for each of the eight layouts in LAYOUTS. Any other id falls through to null
        // at the end, so another mapper can take it.
        if (layoutId == R.layout.activity_comic_comment_list) {
            return new com.seldetia.mh.databinding.ActivityComicCommentListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_comic_comment_details) {
            return new com.seldetia.mh.databinding.ActivityComicCommentDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_message_details) {
            return new com.seldetia.mh.databinding.ActivityMessageDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_comic_details_comment) {
            return new com.seldetia.mh.databinding.ItemComicDetailsCommentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_comic_comment_reply) {
            return new com.seldetia.mh.databinding.ItemComicCommentReplyBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_comic_comment_details_content) {
            return new com.seldetia.mh.databinding.ItemComicCommentDetailsContentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_comic_comment_details_reply) {
            return new com.seldetia.mh.databinding.ItemComicCommentDetailsReplyBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_comic_comment_details_reply_null) {
            return new com.seldetia.mh.databinding.ItemComicCommentDetailsReplyNullBinding(bindingComponent, view);
        }
        return null;
    }

    /**
     * Several root views come from a layout whose root is a merge tag. Only the case of exactly
     * one view is passed on to the single-view method; a null array, an empty one or more than one
     * view gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag or one missing from LAYOUTS leaves id null, and the next line turns that into
        // 0.
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * No binding variables are registered here, so there is no name to give for any id.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
