/*
 * Shows the main ad image in a child image view that fills this layout. The view is created on the
 * first setImageUrl call with a non-null URL, and Universal Image Loader loads the image into it.
 */
package com.oh.ad.core.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Native Ad 广告中使用的主要图 View，当应用调用了 setImageUrl 之后，会加载并展示主要图。
 */
public final class OhNativeAdPrimaryView extends FrameLayout {

    // Constructor
    public OhNativeAdPrimaryView(Context context) {
        super(context);
        setupViews();
    }

    public OhNativeAdPrimaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public OhNativeAdPrimaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    //Views
    public AppCompatImageView imageView;

    //Setup Views
    public final void setupViews() {

    }

    /**
     * 设置 Primary Image 的 URL，并加载展示；URL 为 null 时不做任何事。
     */
    public final void setImageUrl(final String url) {
        // A null URL returns before the child is created, so the layout stays empty until a real
        // URL arrives, and a later null leaves the current image in place.
        if (url == null) {
            return;
        }

        if (imageView == null) {
            imageView = new AppCompatImageView(getContext());
            // FIT_XY stretches the image to the exact bounds without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // -1 for both width and height is MATCH_PARENT, so the image covers the whole layout.
            addView(imageView, -1, -1);
        }

        if (imageView != null) {
            //加载图片
            ImageLoader.getInstance().displayImage(url, imageView);
        }
    }

}
