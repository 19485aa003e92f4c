/*
 * Receives the result of the banner request made in AdBannerAdapter.bind and turns the first
 * returned ad into a view inside the requesting row's container. On load it stores the ad in the
 * adapter's adView field and attaches an interaction listener whose render-success callback swaps
 * the rendered view into the container. It also attaches a dislike callback that empties the
 * container, and only then calls render, so the container is filled once rendering succeeds. Load
 * errors and the remaining callbacks do nothing.
 */
package app.list.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ui.binding.ItemIconBinding;

import java.util.List;

public class AdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdBannerAdapter adapter;
    public final ItemIconBinding binding;

    public AdLoadListener(AdBannerAdapter adapter, ItemIconBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list leaves the container as bind left it: visible and empty.
        if (ads == null || ads.size() <= 0) {
            return;
        }
        adapter.adView = ads.get(0);
        adapter.adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removing existing children first keeps exactly one ad view in the container.
                binding.container.removeAllViews();
                binding.container.addView(view);
            }
        });

        // The dislike dialog needs the adapter's Activity rather than a plain Context.
        adapter.adView.setDislikeCallback(adapter.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                binding.container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });

        // Rendering is requested only after both callbacks are attached, so its result reaches
        // onRenderSuccess above.
        adapter.adView.render();
    }
}
