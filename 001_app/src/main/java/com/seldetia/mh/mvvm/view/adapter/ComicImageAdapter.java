/*
 * Shows a chapter's pages as full-width images, with ad slots mixed in where an item has type 1.
 * For an ad slot, bindContent loads a native ad into the container only when AppState.config turns
 * on both ads and chapter ads; otherwise it hides the row. Any other type shows an image. Its
 * height is first set from the item's width and height, then set again from the decoded bitmap in
 * loadImage. ChapterAdListener gets this adapter and the binding so it can fill the container when
 * an ad loads.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import app.ui.binding.ItemIconBinding;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import app.ui.base.BaseRecyclerAdapter;

import app.state.AppState;
import common.main.app.mvvm.view.listener.ChapterAdListener;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public class ComicImageAdapter extends BaseRecyclerAdapter {

    public Activity activity;
    public ADSuyiNativeExpressAdInfo adInfo;

    public ComicImageAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return 2131427455;
    }

    @Override
    public void bind(ViewDataBinding binder, Object object, int position) {
        bindContent((ItemIconBinding) binder, (ChapterDetails.Content) object);
    }

    public void bindContent(ItemIconBinding binder, ChapterDetails.Content item) {
        if (item.getType() == 1) {
            // Both the global ad status and the chapter display flag must be 1. Otherwise both
            // views are GONE, so the slot takes no space in the list.
            if (AppState.config.getAdStatus() == 1 && AppState.config.getAdDisplay().getChapter() == 1) {
                binder.image.setVisibility(View.GONE);
                binder.container.setVisibility(View.VISIBLE);
                int height = 1;
                ADSuyiNativeAd nativeAd = new ADSuyiNativeAd(activity);
                // The ad is as wide as the screen and two thirds as tall: on a 1080 px wide
                // screen, 1080 / 6 * 4 = 720 px.
                ADSuyiAdSize adSuyiAdSize = new ADSuyiAdSize(activity.getResources().getDisplayMetrics().widthPixels, (int) (activity.getResources().getDisplayMetrics().widthPixels / 6f * 4));
                nativeAd.setLocalExtraParams(new ADSuyiExtraParams.Builder().adSize(adSuyiAdSize).build());
                nativeAd.setListener(new ChapterAdListener(this, binder));
                nativeAd.loadAd("", height);
            } else {
                binder.image.setVisibility(View.GONE);
                binder.container.setVisibility(View.GONE);
            }
        } else {
            binder.image.setVisibility(View.VISIBLE);
            binder.container.setVisibility(View.GONE);
            // A fixed drawable is shown while the page loads, in place of whatever the recycled
            // row held before.
            binder.image.setImageResource(2131493138);
            // The row is sized before loading from the item's own dimensions. With screenWidth
            // 1080 and an 800x1200 page, the height is 1080 / 800 * 1200 = 1620. A width of 0
            // makes the float division infinite, which the int cast turns into Integer.MAX_VALUE,
            // or into 0 when the height is also 0.
            int height = (int) (AppState.screenWidth * 1.0f / item.getWidth() * item.getHeight());
            binder.image.getLayoutParams().height = height;
            loadImage(binder.image, item.getUrl());
        }
    }

    public final void loadImage(ImageView imageView, String url) {
        // 以 Bitmap 方式加载，使高度按图片比例计算；ViewTarget 绑定到该行的图片，行被复用时取消旧请求
        RequestManager manager = Glide.with(getContext());
        DrawableTypeRequest<String> request = manager.load(url);
        BitmapRequestBuilder<String, Bitmap> bitmapRequest = request.asBitmap();
        bitmapRequest.into(new ViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(Bitmap aBitmap, GlideAnimation<? super Bitmap> transition) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Replaces the estimated height with one from the decoded bitmap, by the same
                // screen-width-over-width rule. The layout params object is changed in place
                // before the bitmap is set.
                int height = (int) (AppState.screenWidth * 1.0f / aBitmap.getWidth() * aBitmap.getHeight());
                params.height = height;
                imageView.setImageBitmap(aBitmap);
            }

            @Override
            public void onLoadFailed(Exception exception, Drawable drawable) {
                // On failure the same url is requested again with a new target on the same view.
                loadImage(imageView, url);
            }
        });
    }
}
