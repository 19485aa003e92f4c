/*
 * Binds the home recommendation carousel. When the Recommend holds at least one BannerInfo, it
 * collects each thumbnail in list order, gives the Banner widget a Glide image loader and a click
 * handler, sets timing and images, starts it, then resizes the card after layout. Otherwise it
 * hides the card. Because image order matches data.getList(), a carousel position maps straight
 * back to its BannerInfo.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.melvitix.tool.widget.banner.Banner;

import app.common.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.ui.base.MultiTypeItem;
import app.ui.binding.BannerCardBaseBinding;
import banner.ui.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendBannerItem extends MultiTypeItem<Recommend, BannerCardBaseBinding> {

    public RecommendBannerItem(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_banner;
    }

    @Override
    public void bindData() {
        if (data.getList() != null && data.getList().size() > 0) {
            binding.cardView.setVisibility(View.VISIBLE);

            // Built in list order, so carousel index i shows the thumb of data.getList().get(i).
            List<String> images = new ArrayList<>();
            for (BannerInfo banner : data.getList()) {
                images.add(banner.getThumb());
            }

            binding.banner.setImageLoader(new BannerImageLoader() {
                @Override
                public void loadImage(Context context, Object path, ImageView imageView) {
                    // Each page is loaded with Glide, and a placeholder drawable shows until the
                    // image arrives.
                    DrawableTypeRequest request = Glide.with(context).load(path);
                    request.placeholder(R.drawable.image_cover_bg2);
                    request.into(imageView);
                }
            });
            binding.banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Indexes the same list the images were built from, so the position picks the
                    // banner that was shown.
                    BannerInfo bannerInfo = data.getList().get(position);
                    ToastUtils.showBanner(bannerInfo);
                }
            });
            binding.banner.setDuration(3500L);
            binding.banner.setSpeed(800);
            binding.banner.setImages(images);
            // The loader, click handler, timing and images are all set before start() is called.
            binding.banner.start();

            // Keep the card at a fixed 3.08:1 width-to-height ratio once it has been laid out
            binding.cardView.post(new Runnable() {
                @Override
                public void run() {
                    int width = binding.cardView.getWidth();
                    // Width is known only after layout, hence the post; for example, 1080 px gives
                    // 1080 / 3.08 = 350.6, which the int cast truncates to 350.
                    int height = (int) (width / 3.08f);
                    binding.cardView.getLayoutParams().height = height;
                }
            });

        } else {
            // A null or empty list hides the whole card, so no empty carousel is shown.
            binding.cardView.setVisibility(View.GONE);
        }
    }

}
