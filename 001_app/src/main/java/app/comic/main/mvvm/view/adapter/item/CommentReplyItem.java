/*
 * Binds one reply row: avatar, sender, time, and a text prefixed with its addressee when it
 * answers another reply. The row's click listener is set again on each bind, so it always refers
 * to the current reply and binding. A tap runs checkListener first, then clickListener.
 */
package app.comic.main.mvvm.view.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemComicCommentDetailsReplyBinding;
import com.seldetia.mh.mvvm.model.bean.comment.Reply;

import app.ui.base.MultiTypeItem;
import app.util.DateUtils;

/**
 * One reply in the comment details list. A tap on it asks checkListener first (the login gate),
 * then tells clickListener which reply was chosen to answer.
 */
public class CommentReplyItem extends MultiTypeItem<Reply, ItemComicCommentDetailsReplyBinding> {

    /**
     * A false return stops the tap before clickListener is called.
     */
    public interface ReplyCheckListener {
        boolean check();
    }

    /**
     * Receives the tapped row's view and binding, its reply and its adapter position.
     */
    public interface ReplyClickListener {
        void onReplyClick(View v, ItemComicCommentDetailsReplyBinding binding, Reply reply, int position);
    }

    public ReplyCheckListener checkListener;
    public ReplyClickListener clickListener;

    public CommentReplyItem(Reply data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_comment_details_reply;
    }

    @Override
    public void bindData() {
        Glide.with(context).load(data.getFromAvatar()).placeholder(R.mipmap.icon_avatar_default).into(binding.ivAvatar);
        binding.tvName.setText(data.getFromName());
        binding.tvTime.setText(DateUtils.formatTime(data.getReplyTime()));
        // A non-empty toId means the reply answers another reply, so the text reads
        // "回复@name：content"; an empty toId shows the content alone.
        if (!data.getToId().equals("")) {
            binding.tvContent.setText("回复@" + data.getToName() + "：" + data.getContent());
        } else {
            binding.tvContent.setText(data.getContent());
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null && !checkListener.check()) {
                    return;
                }
                if (clickListener != null) {
                    // The position is worked out at tap time, because rows can move after they are
                    // bound. It is NO_POSITION when the row is not a direct child of a
                    // RecyclerView.
                    int position = v.getParent() instanceof RecyclerView
                            ? ((RecyclerView) v.getParent()).getChildAdapterPosition(v) : RecyclerView.NO_POSITION;
                    clickListener.onReplyClick(v, binding, data, position);
                }
            }
        });
    }
}
