/*
 * Callback contract that loads an image source of any type into an ImageView.
 */
package banner.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * @des 图片加载接口
 */
public interface BannerImageLoader {
    void loadImage(Context context, Object imgUri, ImageView imageView);
}
