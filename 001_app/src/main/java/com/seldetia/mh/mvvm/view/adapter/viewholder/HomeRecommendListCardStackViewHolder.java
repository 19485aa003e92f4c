/*
 * Binds a Recommend section as an auto-playing carousel of stacked cards with a blurred backdrop.
 * bindData converts the section's list to BannerInfo objects through JsonUtils, rotates it left by
 * one and builds the thumbnail URL list from it. It then sets the banner's image loaders, page
 * transformer, timing, images and click handling, gives the backdrop the same URLs rotated back
 * into the converted order, and starts the banner. If the conversion yields null or an empty list,
 * only the title is set and the banner is left unconfigured.
 */
package com.seldetia.mh.mvvm.view.adapter.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendListCardStackBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.melvitix.tool.widget.banner.Banner;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.common.util.ToastUtils;
import app.ui.base.MultiTypeItem;
import app.util.JsonUtils;
import banner.ui.BannerImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendListCardStackViewHolder extends MultiTypeItem<Recommend, ItemHomeRecommendListCardStackBinding> {


    public HomeRecommendListCardStackViewHolder(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list_card_stack;
    }


    @Override
    public void bindData() {
        binding.titleView.setText(data.getTitle());
        // The anonymous subclass keeps the generic type List<BannerInfo> so the conversion can
        // target it.
        TypeToken<List<BannerInfo>> typeToken = new TypeToken<List<BannerInfo>>() {
        };
        List<BannerInfo> banners = JsonUtils.convertObjectByType(data.getList(), typeToken);
        if (banners != null && banners.size() > 0) {
            // move the first banner to the end
            BannerInfo first = banners.get(0);
            // For [A,B,C] the list becomes [B,C,A]. The click handler looks up positions in this
            // rotated list.
            banners.remove(0);
            banners.add(first);

            List<String> urls = new ArrayList<>();
            for (BannerInfo banner : banners) {
                urls.add(banner.getThumb());
            }

            // The loader ignores its context argument and uses this item's context for Glide.
            binding.banner.setImageLoader(new BannerImageLoader() {
                @Override
                public void loadImage(Context context, Object path, ImageView imageView) {
                    Glide.with(HomeRecommendListCardStackViewHolder.this.context).load(path).into(imageView);
                }
            });

            binding.banner.bindBackdrop(binding.backgroundView, new BannerImageLoader() {
                @Override
                public void loadImage(Context context, Object path, ImageView imageView) {
                    // Same load as the main loader, with a blur transformation added before the
                    // image goes into the backdrop view.
                    DrawableRequestBuilder request = Glide.with(HomeRecommendListCardStackViewHolder.this.context).load(path);
                    request.bitmapTransform(new BlurTransformation(HomeRecommendListCardStackViewHolder.this.context, 5, 20));
                    request.into(imageView);
                }
            });

            // stacked-card layout: pages are scaled down and shifted behind the current one
            binding.banner.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float width = binding.banner.getWidth();
                    float hOffset = width * 0.85f;
                    // Scale shrinks as position grows. Position 0 gives 0.8, position 1 gives 0.6
                    // and position -1 gives 1.0.
                    float value = 0.8f - 0.2f * position;

                    page.setScaleX(value);
                    page.setScaleY(value);

                    // Inside the middle band only -0.85w times the position applies, so position 1
                    // shifts left by 0.85w. Outside the band a full width is removed or added per
                    // step beyond it: position 2 gives -1.7w + w = -0.7w, and position -2 gives
                    // 1.7w - w = 0.7w.
                    if (position > -1.0f && position < 1.01) {
                        page.setTranslationX(-hOffset * position);
                    } else if (position <= -1.0f) {
                        page.setTranslationX(-hOffset * position - width * Math.abs(position + 1));
                    } else if (position >= 1.01) {
                        page.setTranslationX(-hOffset * position + width * (position - 1));
                    }
                    if (position > -1.0f) {
                        // Alpha falls with position: 0.6 at 0, 0.2 at 1 and 0.8 at -0.5. At -1 and
                        // below the page is fully opaque.
                        page.setAlpha((float) ((1.5f - position) / 2.5f));
                    } else {
                        page.setAlpha(1.0f);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Z is the negated position, so pages further left draw above those to
                        // their right. This uses an API added in Lollipop, so the step is skipped
                        // on older versions.
                        page.setTranslationZ(-position);
                    }

                }
            });

            binding.banner.setOnPageChangeListener(new Banner.OnPageChangeListener() {
            });



            binding.banner.setSpeed(618);
            binding.banner.setDuration(2000);
            binding.banner.setImages(urls);
            // background images lag one position behind the banner
            List<String> rightUrls = new ArrayList<>();
            // The guard above ensures urls is not empty. For [B,C,A] this gives [A,B,C], which is
            // the converted order before the rotation.
            rightUrls.add(urls.get(urls.size()-1));
            for (int i = 0; i < urls.size() - 1; i++) {
                rightUrls.add(urls.get(i));
            }
            binding.backgroundView.setImageUrls(rightUrls);
            binding.banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position is looked up in the rotated banners list, which has the same
                    // order as the urls passed to setImages.
                    ToastUtils.showBanner(banners.get(position));
                }
            });
            // Called last, after the loaders, transformer, timing, images and click listener are
            // all in place.
            binding.banner.start();
        }

    }

}
