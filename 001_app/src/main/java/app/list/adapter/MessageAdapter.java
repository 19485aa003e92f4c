/*
 * Binds message rows from Message beans: the date goes to detailView, the title to extraView and
 * the content to titleView. The avatar always shows the same message drawable and the subtitle is
 * cleared. No click handler is attached to these rows.
 */
package app.list.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Message;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.RoundAvatarBinding;

public class MessageAdapter extends BaseRecyclerAdapter {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        RoundAvatarBinding binding = (RoundAvatarBinding) viewBinding;
        Message message = (Message) item;

        binding.detailView.setText(message.getDate());
        binding.avatar.setImageResource(R.drawable.message);
        binding.subtitleView.setText("");
        binding.extraView.setText(message.getTitle());
        binding.titleView.setText(message.getContent());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }
}
