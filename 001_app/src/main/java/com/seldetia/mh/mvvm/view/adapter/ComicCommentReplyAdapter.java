/*
 * Renders each reply as one line of text in which the sender name, and the recipient name when
 * there is one, take the highlight colour. bind casts the raw binding and item to their concrete
 * types and hands them to bindReply. bindReply builds the text, adds the colour spans and attaches
 * a ReplyClickListener made from this adapter and the reply.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemComicCommentReplyBinding;
import com.seldetia.mh.mvvm.model.bean.comment.Reply;
import app.ui.base.BaseRecyclerAdapter;

import common.main.app.mvvm.view.listener.ReplyClickListener;

public class ComicCommentReplyAdapter extends BaseRecyclerAdapter {

    public ComicCommentReplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_comment_reply;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        bindReply((ItemComicCommentReplyBinding) binding, (Reply) item);
    }

    public void bindReply(ItemComicCommentReplyBinding binding, Reply item) {
        String fromName = item.getFromName();
        // The trailing space keeps the recipient name apart from the reply content that follows
        // it.
        String toName = "" + item.getToName() + " ";
        String text;
        // A non-empty toId gives sender + recipient + content. An empty one leaves the recipient
        // out of the text.
        if (!item.getToId().equals("")) {
            text = fromName + "" + toName + "" + item.getContent();
        } else {
            text = fromName + "" + item.getContent();
        }
        SpannableString spannableString = new SpannableString(text);
        // Spans are placed by searching the built text. For fromName "Ann", toName "Bob " and
        // content "hi", the text is "AnnBob hi", so the sender span covers 0..3 and the recipient
        // span covers 3..7. indexOf returns the first match in the text.
        int fromStart = text.indexOf(item.getFromName());
        int toStart = text.indexOf(toName);
        if (fromStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.comment_name_highlight)),
                    fromStart, fromStart + item.getFromName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (toStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.comment_name_highlight)),
                    toStart, toStart + toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.contentText.setText(spannableString);
        binding.contentText.setOnClickListener(new ReplyClickListener(this, item));
    }
}
