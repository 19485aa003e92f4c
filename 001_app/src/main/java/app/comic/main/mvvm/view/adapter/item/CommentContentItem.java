/*
 * Binds the first row of the comment details list: the commenter's avatar, name, time and text,
 * then the comic block. The comic block is hidden when the details carry no book. A tap on the
 * collect icon first passes loginChecker. It then sends follow or unfollow through
 * ViewModelHelper.execute, which runs the request off the main thread and delivers the answer back
 * on it. Only a server code of 200 posts the event; any other code shows the server's message as a
 * toast.
 */
package app.comic.main.mvvm.view.adapter.item;

import android.view.View;

import com.bumptech.glide.Glide;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemComicCommentDetailsContentBinding;
import com.seldetia.mh.mvvm.model.bean.comment.Book;
import com.seldetia.mh.mvvm.model.bean.comment.Comment;
import com.seldetia.mh.mvvm.model.bean.comment.CommentDetails;

import api.ComicShelfService;
import app.common.util.ToastUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.ui.base.MultiTypeItem;
import app.ui.base.ResultCallback;
import app.util.DateUtils;

/**
 * The head of the comment details list: the comment and the comic it is about. The comic's
 * collect icon follows the comic onto or off the shelf, after loginChecker lets it; the result
 * goes out as event 108 (collected) or 109 (removed).
 */
public class CommentContentItem extends MultiTypeItem<CommentDetails, ItemComicCommentDetailsContentBinding> {

    /**
     * Shares the reply rows' gate interface. When it is null, no check is made and every tap goes
     * ahead.
     */
    public CommentReplyItem.ReplyCheckListener loginChecker;

    public CommentContentItem(CommentDetails data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_comment_details_content;
    }

    @Override
    public void bindData() {
        Comment comment = data.getComment();
        // With no comment, the author fields are not set at all.
        if (comment != null) {
            Glide.with(context).load(comment.getUserAvatar()).placeholder(R.mipmap.icon_avatar_default).into(binding.ivAvatar);
            binding.tvName.setText(comment.getUserName());
            binding.tvTime.setText(DateUtils.formatTime(comment.getCommentTime()));
            binding.tvContent.setText(comment.getContent());
        }
        Book book = data.getBook();
        // Returning here skips the collect listener as well, since there is no book to act on.
        if (book == null) {
            binding.llBook.setVisibility(View.GONE);
            return;
        }
        binding.llBook.setVisibility(View.VISIBLE);
        Glide.with(context).load(book.getvThumb()).into(binding.ivCover);
        binding.tvBookTitle.setText(book.getTitle());
        // An isLike of 1 shows the collected icon; any other value shows the uncollected one.
        binding.ivLike.setImageResource(book.getIsLike() == 1 ? R.mipmap.icon_comment_collected : R.mipmap.icon_comment_collect);
        binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginChecker != null && !loginChecker.check()) {
                    return;
                }
                // The direction is read from the book when the tap happens. Nothing in this item
                // changes isLike, so the icon only changes on the next bind.
                boolean collect = book.getIsLike() != 1;
                ComicShelfService service = new ComicShelfService();
                ViewModelHelper.execute(context, collect ? service.api.follow(book.getId()) : service.api.unfollow(book.getId()),
                        new ResultCallback<Bean<String>>() {
                            @Override
                            public void onSuccess(Bean<String> result) {
                                // Only code 200 counts as success; the event carries the book id
                                // so that other screens can update.
                                if (result.getCode() == 200) {
                                    ViewModelHelper.postEvent(new Pair(collect ? 108 : 109, book.getId()));
                                } else {
                                    ToastUtils.showToast(result.getMsg());
                                }
                            }

                            // Nothing is shown here on a transport error; execute has already
                            // posted event 99 for network failures.
                            @Override
                            public void onFailure(Throwable error) {
                            }
                        });
            }
        });
    }
}
