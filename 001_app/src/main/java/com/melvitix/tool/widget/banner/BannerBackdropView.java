/*
 * Stacks one full-size, center-cropped backdrop image per banner source under a translucent mask
 * and cross-fades between two of them. setImageUrls rebuilds the stack with the loader set
 * beforehand; setScrollPosition then sets the alphas of the current and next images and hides the
 * rest.
 */
package com.melvitix.tool.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melvitix.tool.R;

import banner.ui.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerBackdropView extends FrameLayout {
    public List<View> images;
    public BannerImageLoader imageLoader;

    public BannerBackdropView(Context context) {
        super(context);

    }

    public BannerBackdropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Needs setImageUrls to have run first, since images is null until then. The current image
     * gets an alpha equal to the offset and the next gets the complement, for example 0.25 and
     * 0.75. When both indices are equal, the current branch wins. The mask is not in images and
     * keeps its look.
     */
    public void setScrollPosition(int currentPosition, int nextPosition, float positionOffset) {
        for (int i = 0; i < images.size(); i++) {
            // 非相邻隐藏
            if (i == currentPosition) {
                images.get(i).setAlpha(positionOffset);
            } else if (i == nextPosition) {
                images.get(i).setAlpha(1 - positionOffset);
            } else {
                images.get(i).setAlpha(0);
            }
        }
    }

    public void setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Adds images in source order, so later ones draw above earlier ones, and adds the mask last
     * so it sits over all of them. The closing call leaves only index 0 opaque.
     */
    public void setImageUrls(List<?> imageUrls) {
        // 清除背景图
        removeAllViews();
        images = new ArrayList<>();
        for (Object image : imageUrls) {
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(fl);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (imageLoader != null) {
                imageLoader.loadImage(getContext(), image, imageView);
            }
            images.add(imageView);
            addView(imageView);
        }
        // 在背景图之上加一层蒙版
        addView(getMask());
        setScrollPosition(0, 0, 1f);
    }

    /**
     * A plain view the size of the parent, with a color resource as its background.
     */
    private View getMask()  {
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        View mask = new View(getContext());
        mask.setLayoutParams(fl);
        mask.setBackgroundResource(R.color.transparent_black_10);
        return mask;
    }
}
