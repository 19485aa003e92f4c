/*
 * Lists interaction messages. bind casts the raw binding and item to their concrete types and
 * passes them to bindMessage. bindMessage fills the avatar, name, level badge, time, unread dot
 * and two text lines, which it chooses by message type. markAllRead sets the read flag on each
 * unread item and refreshes those rows, so their dots disappear on rebind. Row clicks go to a
 * MessageInteractClickListener built from this adapter, the message and the binding. It can reach
 * the registered listener through the static getItemClickListener.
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
import com.seldetia.mh.databinding.ItemMessageInteractBinding;
import com.seldetia.mh.mvvm.model.bean.message.InteractMessage;
import app.ui.base.BaseRecyclerAdapter;

import app.comic.core.ui.helper.MessageHelper;
import app.comic.core.ui.view.listener.MessageInteractClickListener;
import app.util.DateUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * 类描述：互动消息列表 adapter
 */
public class MessageInteractAdapter extends BaseRecyclerAdapter {

    /**
     * Set through setItemClickListener and read through the static accessor.
     */
    public ItemClickListener itemClickListener;
    public MessageHelper helper = new MessageHelper();

    public MessageInteractAdapter(Context context) {
        super(context);
    }

    public static ItemClickListener getItemClickListener(MessageInteractAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * The adapter is raw-typed, so every item must be an InteractMessage and every binding an
     * ItemMessageInteractBinding, or the casts throw ClassCastException.
     */
    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        bindMessage((ItemMessageInteractBinding) binding, (InteractMessage) item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_interact;
    }

    //标记所有已读
    public void markAllRead() {
        // Only rows whose flag actually changes are notified, so already-read rows are not
        // rebound.
        for (int i = 0; i < items.size(); i++) {
            if (((InteractMessage) getItem(i)).getIsRead() != 1) {
                ((InteractMessage) getItem(i)).setIsRead(1);
                notifyItemChanged(i);
            }
        }
    }

    public void bindMessage(ItemMessageInteractBinding binding, InteractMessage message) {
        // The placeholder is shown while the avatar loads.
        DrawableTypeRequest request = Glide.with(getContext()).load(message.getFromAvatar());
        request.placeholder(2131493137);
        request.into(binding.avatarImage);
        binding.nameText.setText(message.getFromName());
        // A level of 1 or lower hides the badge. Level 5 gets one image, and every other level
        // above 1 gets the other image.
        if (message.getLevel() > 1) {
            if (message.getLevel() == 5) {
                binding.levelImage.setImageResource(2131493004);
            } else {
                binding.levelImage.setImageResource(2131493005);
            }
            binding.levelImage.setVisibility(View.VISIBLE);
        } else {
            binding.levelImage.setVisibility(View.GONE);
        }
        binding.timeText.setText(DateUtils.formatTime(message.getTime()));
        // Only the value 1 counts as read; any other value shows the unread dot.
        if (message.getIsRead() == 1) {
            binding.unreadDot.setVisibility(View.GONE);
        } else {
            binding.unreadDot.setVisibility(View.VISIBLE);
        }

        // Types 2 and 3 show the action view, and type 4 hides it; all three show both texts
        // unchanged. Type 5 hides it and prefixes a coloured mention. Any other type touches
        // neither the texts nor the action view, so a recycled row keeps what it showed before.
        switch (message.getType()) {
            case 2:
            case 3:
                binding.actionView.setVisibility(View.VISIBLE);
                binding.fromContentText.setText(message.getFromContent());
                binding.contentText.setText(message.getContent());
                break;
            case 4:
                binding.actionView.setVisibility(View.GONE);
                binding.fromContentText.setText(message.getFromContent());
                binding.contentText.setText(message.getContent());
                break;
            case 5:
                binding.actionView.setVisibility(View.GONE);
                // Example: a toName of "abc" gives the name " @abc ". The empty appends add
                // nothing, so content starts with the name, indexOf returns 0, and characters 0 to
                // 6 are coloured.
                String name = " @" + message.getToName() + " ";
                StringBuilder builder = new StringBuilder().append("").append(name).append("");
                String content = builder.append(message.getFromContent()).toString();
                int tipPosition = content.indexOf(name);
                int color = ContextCompat.getColor(getContext(), 2131034145);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(color), tipPosition, tipPosition + name.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.fromContentText.setText(spannableString);
                binding.contentText.setText(message.getContent());
                break;
            default:
                break;
        }

        // A new listener is created on every bind, so it always holds the message currently shown
        // in the row.
        binding.getRoot().setOnClickListener(new MessageInteractClickListener(this, message, binding));
    }


    /**
     * Declares no methods; it is only stored and handed out.
     */
    public interface ItemClickListener {

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
