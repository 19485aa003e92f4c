/*
 * For display style 1 only, shrinks each page by its distance from the centre. On API 21 and
 * above, it also shifts and raises the page, clamping that distance to the range -1 to 1.
 */
package banner.ui;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.melvitix.tool.widget.banner.Banner;

public class BannerPageTransformer implements ViewPager.PageTransformer {
    public final Banner banner;

    public BannerPageTransformer(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (banner.displayStyle == 1) {
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }
            float alpha;
            if (position < 0) {
                alpha = position + 1;
            } else {
                alpha = 1 - position;
            }
            // An unset cardScale of 0 becomes 0.8, so an edge page scales to 0.8 and a centred one
            // to 1. At position 0.5, alpha is 0.5 and scale is 0.9.
            if (banner.cardScale == 0) banner.cardScale = 0.8f;
            float scale = (1 - banner.cardScale) * alpha + banner.cardScale;
            page.setScaleX(scale);
            page.setScaleY(scale);

            if (Build.VERSION.SDK_INT >= 21) {
                // A cardOffset of 0 skips translation and elevation, which also avoids dividing by
                // zero.
                if (banner.cardOffset != 0) {
                    page.setTranslationX(-position * banner.getWidth() / banner.cardOffset * (1 - alpha));
                    page.setTranslationZ(alpha);
                }
            }
        }
    }
}
