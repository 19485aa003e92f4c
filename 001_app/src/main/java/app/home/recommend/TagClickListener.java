/*
 * Passes a click on one tag card's badge layout to the item listener the owning TagAdapter holds
 * when the click happens, with the card's binding, banner and position captured at bind time.
 */
package app.home.recommend;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;

import app.ui.binding.TagCardBinding2;

public class TagClickListener implements View.OnClickListener {

    public final RecommendTagLinearItem.TagAdapter owner;
    public final TagCardBinding2 binding;
    public final BannerInfo banner;
    public final int position;

    public TagClickListener(RecommendTagLinearItem.TagAdapter owner, TagCardBinding2 binding, BannerInfo banner, int position) {
        this.owner = owner;
        this.binding = binding;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after binding still receives clicks;
        // while it is null the click is dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(view, this.binding, this.banner, this.position);
        }
    }

}
