/*
 * Passes a click on one two-column grid cell to the item listener the owning GridTwoAdapter holds
 * when the click happens, along with the cell's binding, banner and position captured at bind
 * time.
 */
package app.home.recommend;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;

import app.ui.binding.RatioImageBinding;

public class GridTwoClickListener implements View.OnClickListener {

    public final RecommendGridTwoItem.GridTwoAdapter owner;
    public final RatioImageBinding binding;
    public final BannerInfo banner;
    public final int position;

    public GridTwoClickListener(RecommendGridTwoItem.GridTwoAdapter owner, RatioImageBinding binding, BannerInfo banner, int position) {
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
