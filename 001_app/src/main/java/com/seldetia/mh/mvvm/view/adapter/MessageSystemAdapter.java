/*
 * Lists system messages. bind casts the raw binding and item and passes them to bindMessage.
 * bindMessage loads the avatar and icon, sets the title and formatted time, shows the unread dot,
 * and colours highlighted words in the content. markAllRead marks each unread item as read and
 * refreshes just those rows. Clicks go to a MessageSystemClickListener built from this adapter,
 * the message and the binding. It can reach the registered listener through the static
 * getItemClickListener.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemMessageSystemBinding;
import com.seldetia.mh.mvvm.model.bean.message.SystemMessage;
import app.ui.base.BaseRecyclerAdapter;

import app.comic.core.ui.helper.MessageHelper;
import app.comic.core.ui.view.listener.MessageSystemClickListener;
import app.util.DateUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * 类描述：系统消息列表 adapter
 */
public class MessageSystemAdapter extends BaseRecyclerAdapter {

    public ItemClickListener itemClickListener;
    public MessageHelper helper = new MessageHelper();

    public MessageSystemAdapter(Context context) {
        super(context);
    }

    public static ItemClickListener getItemClickListener(MessageSystemAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Every item must be a SystemMessage and every binding an ItemMessageSystemBinding, or the
     * casts throw.
     */
    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        bindMessage((ItemMessageSystemBinding) binding, (SystemMessage) item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_system;
    }

    //标记所有已读
    public void markAllRead() {
        // Rows that are already read are skipped, so only changed rows are rebound.
        for (int i = 0; i < items.size(); i++) {
            if (((SystemMessage) getItem(i)).getIsRead() != 1) {
                ((SystemMessage) getItem(i)).setIsRead(1);
                notifyItemChanged(i);
            }
        }
    }

    public void bindMessage(ItemMessageSystemBinding binding, SystemMessage message) {
        DrawableTypeRequest request = Glide.with(getContext()).load(message.getAvatar());
        request.placeholder(2131493137);
        request.into(binding.avatarImage);
        binding.titleText.setText(message.getTitle());
        // The icon has no placeholder, unlike the avatar above.
        Glide.with(getContext()).load(message.getIcon()).into(binding.iconImage);
        binding.timeText.setText(DateUtils.formatTime(message.getTime()));
        // Only the value 1 hides the dot.
        if (message.getIsRead() == 1) {
            binding.unreadDot.setVisibility(View.GONE);
        } else {
            binding.unreadDot.setVisibility(View.VISIBLE);
        }

        SpannableString spannableString = new SpannableString(message.getContent());
        // Only the first occurrence of each highlight is coloured, and a highlight that is absent
        // (index -1) is skipped. Example: content "Your level is 5" with the highlight "5" gives
        // index 14, so span 14 to 15 is coloured.
        if (message.getHighlights() != null && message.getHighlights().size() > 0) {
            for (String text : message.getHighlights()) {
                int tipPosition = message.getContent().indexOf(text);
                int color = ContextCompat.getColor(getContext(), 2131034130);
                if (tipPosition >= 0)
                    spannableString.setSpan(new ForegroundColorSpan(color), tipPosition, tipPosition + text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.contentText.setText(spannableString);

        binding.getRoot().setOnClickListener(new MessageSystemClickListener(this, message, binding));
    }


    public interface ItemClickListener {

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
