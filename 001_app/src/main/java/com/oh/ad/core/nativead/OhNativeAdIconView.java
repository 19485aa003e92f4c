/*
 * Shows an ad icon. The first setImageUrl call creates a center-cropped child image view, and
 * Universal Image Loader fills it.
 */
package com.oh.ad.core.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Native Ad 广告中使用的 Icon View，当应用调用了 setImageUrl 之后，会加载并展示 Icon。
 */
public final class OhNativeAdIconView extends FrameLayout {

    // Constructor
    public OhNativeAdIconView(Context context) {
        super(context);
    }

    public OhNativeAdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OhNativeAdIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Properties
    public AppCompatImageView imageView;

    /**
     * 设置 Icon 的 URL，并加载展示。
     *
     * @param url icon 的图片 URL
     */
    public final void setImageUrl(final String url) {

        // The child is created only on the first call, so later calls reuse it and load the new
        // URL into the same view; it is added with FrameLayout's default layout parameters.
        if (imageView == null) {
            imageView = new AppCompatImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
        // Unlike the primary image view, this method does not filter out a null URL and passes it
        // straight to the loader.
        if (imageView != null) {
            //加载图片
            ImageLoader.getInstance().displayImage(url, imageView);
        }

    }
}
