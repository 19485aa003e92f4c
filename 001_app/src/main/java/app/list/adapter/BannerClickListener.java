/*
 * Click handler for a banner card that forwards the clicked view, the card's binding, its
 * BannerInfo and the position captured at bind time to the listener set on BannerAdapter, and does
 * nothing while that listener is null.
 */
package app.list.adapter;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;

import app.ui.binding.TaggedCardBaseBinding;

public class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final TaggedCardBaseBinding binding;
    public final BannerInfo banner;
    public final int position;

    public BannerClickListener(BannerAdapter adapter, TaggedCardBaseBinding binding, BannerInfo banner, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, binding, banner, position);
        }
    }
}
