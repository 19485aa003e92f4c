/*
 * Binds rows that are either an ad slot or a picture. A Content whose type is 1 becomes a banner
 * ad container, and any other type becomes a full-width image. For an ad row, bind sizes the
 * container, builds an AdSlot and asks the shared TTAdNative held in ToastUtils.adNative to load a
 * banner. The AdLoadListener passed with that request later stores the ad in adView and places its
 * rendered view into the same container. For an image row, bind sets a first height from the
 * content's declared size, and loadImage then resets it from the decoded bitmap's own proportions.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import app.helper.ViewModelHelper;
import app.state.AppState;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ItemIconBinding;
import app.util.ToastUtils;

public class AdBannerAdapter extends BaseRecyclerAdapter {
    /**
     * Kept apart from the base context because AdLoadListener needs an Activity to attach the
     * dislike callback.
     */
    public Activity activity;
    /**
     * Written by AdLoadListener each time an ad arrives; one field serves every ad row, so each
     * load replaces the previous reference.
     */
    public TTNativeExpressAd adView;

    public AdBannerAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        ItemIconBinding binding = (ItemIconBinding) viewBinding;
        ChapterDetails.Content content = (ChapterDetails.Content) item;

        if (content.getType() == 1) {
            // The ad is requested only when the global ad status and this slot's display flag both
            // equal 1; otherwise the whole row collapses.
            if (AppState.config.getAdStatus() == 1 && AppState.config.getAdDisplay().getAd945395011() == 1) {
                binding.iconImage.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                // Clearing first removes any ad view a recycled row still holds before a new ad is
                // requested.
                binding.container.removeAllViews();
                // The height is four sixths of the screen width, a 3:2 box; on a 1080 px wide
                // screen that is 1080 / 6 * 4 = 720 px.
                binding.container.getLayoutParams().height = (int) (AppState.screenWidth / 6.0f * 4.0f);

                Context context = activity;
                // The listener keeps this row's binding so the rendered ad lands in this row's
                // container when it arrives.
                TTAdNative.NativeExpressAdListener adListener =
                        new AdLoadListener(this, binding);

                //屏幕宽度，单位px
                int measuredWidth = context.getResources().getDisplayMetrics().widthPixels;
                // The size offered to the ad SDK keeps the same 6:4 width-to-height ratio as the
                // container set above.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId("")
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(ViewModelHelper.dp2px(context, (float) measuredWidth), ViewModelHelper.dp2px(context, (float) (measuredWidth / 6.0f * 4.0f)))
                        .setImageAcceptedSize(ViewModelHelper.dp2px(context, (float) measuredWidth), ViewModelHelper.dp2px(context, (float) (measuredWidth / 6.0f * 4.0f)))
                        .build();

                // The TTAdNative instance is created on first use and then reused by every later
                // ad row.
                if (ToastUtils.adNative == null) {
                    ToastUtils.adNative = TTAdSdk.getAdManager().createAdNative(context);
                }
                ToastUtils.adNative.loadBannerExpressAd(adSlot, adListener);
            } else {
                binding.iconImage.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                binding.container.removeAllViews();
            }
        } else {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            // A fixed drawable is set first so a recycled row does not keep showing its previous
            // picture while the new one loads.
            binding.iconImage.setImageResource(2131493019);
            // Scales the declared height by screen width over declared width so the picture fills
            // the width at its own ratio; 1.0f forces float division. For example, 800x1200
            // content on a 1080 px screen gives 1200 * 1.35 = 1620 px.
            int measuredHeight = (int) (content.getHeight() * (1.0f * AppState.screenWidth / content.getWidth()));
            binding.iconImage.getLayoutParams().height = measuredHeight;
            loadImage(binding.iconImage, content.getUrl());
        }
    }


    /**
     * Loads the URL with Glide, decoding it as a Bitmap. On success it sets the view height from
     * the bitmap's real ratio and shows the bitmap; on failure it starts the same load again with
     * the same view and URL.
     */
    public final void loadImage(final ImageView imageView, final String imageUrl) {
        DrawableTypeRequest<String> request = Glide.with(context).load(imageUrl);
        // decode the image as a bitmap so the view height can follow its aspect ratio
        BitmapRequestBuilder<String, Bitmap> bitmapRequest = request.asBitmap();
        bitmapRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                loadImage(imageView, imageUrl);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Same ratio rule as in bind, now from the real pixel size: a 600x900 bitmap on a
                // 1080 px screen gives 1080 / 600 * 900 = 1620 px.
                params.height = (int) (AppState.screenWidth * 1.0f / bitmap.getWidth() * bitmap.getHeight());
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131427430;
    }


}
