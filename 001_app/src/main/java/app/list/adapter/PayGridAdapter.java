/*
 * Binds wallet grid cells for payment options. Each cell shows a caption only for items flagged as
 * first, a grade image picked from the numeric price, the title, and the price again as a footer.
 * Clicks on the frame are forwarded by PayGridClickListener.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.PayItem;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ImageCaptionBinding;

import app.util.StrUtils;

public class PayGridAdapter extends BaseRecyclerAdapter {

    public PayGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        ImageCaptionBinding binding = (ImageCaptionBinding) viewBinding;
        PayItem payItem = (PayItem) item;

        if (payItem.getIs_first() == 1) {
            binding.captionText.setText(payItem.getCenter_info());
            binding.captionText.setVisibility(View.VISIBLE);
        } else {
            binding.captionText.setVisibility(View.GONE);
        }

        int color = 0;
        // A price that does not parse as a whole number leaves color at 0, so the cell takes the
        // lowest grade and its footer shows 0.
        try {
            color = Integer.parseInt(payItem.getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Thresholds: below 10 uses grade_a, 10 to 49 uses grade_s, and 50 or more uses grade_ss;
        // a price of "30" gives grade_s.
        if (color < 10) {
            binding.image.setImageResource(R.drawable.grade_a);
        } else if (color < 50) {
            binding.image.setImageResource(R.drawable.grade_s);
        } else {
            binding.image.setImageResource(R.drawable.grade_ss);
        }

        String text = StrUtils.newBuilder("").append(payItem.getTitle()).toString();
        binding.titleText.setText(text);
        binding.footerText.setText(String.valueOf(color));

        binding.frame.setOnClickListener(new PayGridClickListener(this, binding, payItem, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet;
    }
}
