package common.main.app.mvvm.view.listener;

import android.view.View;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

import com.seldetia.mh.mvvm.view.adapter.ComicImageAdapter;

import app.ui.binding.ItemIconBinding;

/**
 * The native ad between a chapter's pages (missing from the first commit; written from its one
 * caller, ComicImageAdapter): when no ad comes, its slot is hidden.
 */
public class ChapterAdListener implements ADSuyiNativeAdListener {

    public final ComicImageAdapter adapter;
    public final ItemIconBinding binding;

    public ChapterAdListener(ComicImageAdapter adapter, ItemIconBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onAdFailed(int code, String message) {
        // GONE rather than INVISIBLE, so the empty slot takes no space between the pages.
        binding.container.setVisibility(View.GONE);
    }
}
