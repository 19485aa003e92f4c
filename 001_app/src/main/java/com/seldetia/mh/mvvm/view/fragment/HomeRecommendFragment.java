/*
 * Shows a banner carousel with a blurred backdrop above a list of recommend sections, all inside a
 * pull-to-refresh scroll view. initData first reads both lists from a local cache keyed by this
 * class name plus "banner" or "recommend", binds them, then calls loadData to ask the presenter
 * for fresh copies. Replies come in through onRecommendBanners and onRecommends, which rebind the
 * views and rewrite the cache. loadData uses recommendPresenter, which initView sets, so initView
 * must have run before any load. Main-thread events can pause or resume the banner or start a
 * reload.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.BannerPageBinding;
import app.comic.core.mvvm.contract.HomeRecommendPresenter;
import app.callback.RecommendCallback;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.seldetia.mh.mvvm.view.adapter.HomeRecommendAdapter;
import app.home.recommend.RecommendBannerItem;
import app.home.recommend.RecommendGridThreeItem;
import app.home.recommend.RecommendGridTwoItem;
import app.home.recommend.RecommendLinearItem;
import app.home.recommend.RecommendTagLinearItem;
import app.home.recommend.RecommendTextItem;
import com.seldetia.mh.mvvm.view.adapter.viewholder.HomeRecommendListCardStackViewHolder;
import com.seldetia.mh.mvvm.view.adapter.viewholder.HomeRecommendListCustomViewHolder;
import app.listener.OnHomeScrollListener;
import com.seldetia.mh.mvvm.viewmodel.HomeRecommendViewModel;
import app.ui.base.MultiTypeItem;
import app.ui.base.BaseBindingFragment;
import com.melvitix.tool.bean.Bean;
import app.model.Pair;
import app.util.JsonUtils;
import com.melvitix.tool.widget.banner.Banner;
import banner.ui.BannerImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.common.util.ToastUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RecommendCallback so the banner and recommend replies can be delivered straight to
 * this fragment.
 */
public class HomeRecommendFragment extends BaseBindingFragment<BannerPageBinding> implements RecommendCallback {

    /**
     * Stays null until initView fetches it as a HomeRecommendViewModel, so loadData cannot run
     * before that.
     */
    public HomeRecommendPresenter recommendPresenter;
    // 适配器
    public HomeRecommendAdapter recommendAdapter;

    /**
     * Holds the same order as the image list built in setupBanner, which lets a banner click
     * position index straight into it.
     */
    public List<BannerInfo> bannerInfos;
    /**
     * The list last bound to the adapter; onRecommends compares each new reply against it to
     * decide whether to rebind.
     */
    public List<Recommend> recommends;

    /**
     * Optional; while null, scrolling only moves the backdrop.
     */
    public OnHomeScrollListener scrollListener;

    public void setScrollListener(OnHomeScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            // Posted so the sizes are computed after layout, when getWidth returns the real banner
            // width.
            binding.banner.post(new Runnable() {
                @Override
                public void run() {
                    // Example at 3x density with a 1080px-wide banner: 1080 - 84 = 996px wide, 996
                    // / 1.7777778 ≈ 560px tall (16:9), +30px padding gives 590.
                    int bannerWidth = (int) (binding.banner.getWidth() - ViewModelHelper.dp2px(activity, 28f));
                    float bannerHeight = bannerWidth / 1.7777778f;
                    float paddingVertical = ViewModelHelper.dp2px(activity, 10f);
                    // 广告高度
                    int height = (int) (paddingVertical + bannerHeight);
                    ViewGroup.LayoutParams paramsBackDrop = binding.backdrop.getLayoutParams();
                    ViewGroup.LayoutParams paramsBackDropHolder = binding.backdrop.getLayoutParams();
                    // The backdrop adds another 40dp below the banner, so the example becomes 590
                    // + 120 = 710px.
                    paddingVertical = ViewModelHelper.dp2px(activity, 40f);
                    height = (int) (height + paddingVertical);
                    paramsBackDrop.height = height;
                    paramsBackDropHolder.height = height;

                    // Toolbar高度
                    ViewGroup.LayoutParams paramsToolbar = binding.container.getLayoutParams();
                    // The container adds 12dp and the status bar on top of the backdrop height;
                    // with a 72px status bar the example gives 710 + 36 + 72 = 818px.
                    height = (int) (height + ViewModelHelper.dp2px(activity, 12f) + BarUtils.getStatusBarHeight(context));
                    paramsToolbar.height = height;
                }
            });
        }

        // Lets the banner receive this fragment's lifecycle events.
        getLifecycle().addObserver(binding.banner);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leaves scrolling to the enclosing NestedScrollView, whose scroll listener drives the
        // backdrop and scrollListener.
        binding.recyclerView.setNestedScrollingEnabled(false);

        recommendPresenter = ViewModelHelper.getViewModel(this, HomeRecommendViewModel.class);
    }

    /**
     * Always requests page 1 of both lists, so a refresh replaces rather than appends.
     */
    public final void loadData() {
        recommendPresenter.loadBannerList(1);
        recommendPresenter.loadRecommendList(1);
    }

    @Override
    public void initData() {
        binding.refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is handled; load-more does nothing.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Only a header pulled down (offset zero or more) posts index 125 with the offset
                // as a float, so other listeners can follow the pull.
                if (offset >= 0) {
                    ViewModelHelper.postEvent(new Pair(125, (float) offset));
                }
            }
        });

        binding.banner.setImageLoader(new BannerImageLoader() {
            @Override
            public void loadImage(Context context, Object path, ImageView imageView) {
                DrawableTypeRequest request = Glide.with(activity).load(path);
                request.placeholder(2131493202);
                request.into(imageView);
            }
        });

        // The backdrop shows the current banner image blurred, with radius 25 and sampling 5.
        binding.banner.bindBackdrop(binding.backdrop, new BannerImageLoader() {
            @Override
            public void loadImage(Context context, Object path, ImageView imageView) {
                DrawableRequestBuilder builder = Glide.with(activity).load(path);
                builder.bitmapTransform(new BlurTransformation(activity, 25, 5));
                builder.into(imageView);
            }
        });

        binding.banner.setIndicatorView(binding.indicator);
        binding.banner.setOnItemClickListener(new Banner.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Relies on bannerInfos still matching the images given to the banner, since
                // position indexes that list.
                ToastUtils.showBanner(bannerInfos.get(position));
            }
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    // Example: banner top 100 and height 560 give bottom 660, reported with the
                    // current scrollY.
                    int top = binding.banner.getTop();
                    int bottom = top + binding.banner.getHeight();
                    scrollListener.onScrolled(bottom, scrollY);
                }
                // Moves the backdrop up by the scroll distance so it scrolls along with the
                // content.
                binding.backdrop.setTranslationY(-scrollY);
                binding.backdrop.setTranslationY(-scrollY);
            }
        });

        // 每次进入推荐页面，先从本地加载banner、recommend
        bannerInfos = ViewModelHelper.readCache(
                activity, HomeRecommendFragment.class.getName() + "banner",  new TypeToken<List<BannerInfo>>(){});
        // The cache read may return null, in which case setupBanner leaves the banner untouched.
        setupBanner();
        recommends = ViewModelHelper.readCache(
                activity, HomeRecommendFragment.class.getName() + "recommend",  new TypeToken<List<Recommend>>(){});
        bindRecommendList();
        // 从网络获取数据
        loadData();
    }

    /**
     * Builds a fresh adapter on each call and maps each Recommend to an item by its style type,
     * keeping the reply's order. Style types without a case, such as 6, are dropped. Example:
     * types 1, 4, 9 give a three-column grid, a linear item, then the footer.
     */
    public final void bindRecommendList() {
        if (recommends != null) {
            recommendAdapter = new HomeRecommendAdapter(activity);
            binding.recyclerView.setAdapter(recommendAdapter);
            List<MultiTypeItem> datas = new ArrayList<>();
            for (Recommend item : recommends) {
                switch (item.getStyleType()) {
                    case 1:
                        datas.add(new RecommendGridThreeItem(item));
                        break;
                    case 2:
                        datas.add(new RecommendGridTwoItem(item));
                        break;
                    case 3:
                        datas.add(new RecommendTagLinearItem(item));
                        break;
                    case 4:
                        datas.add(new RecommendLinearItem(item));
                        break;
                    case 5:
                        datas.add(new RecommendBannerItem(item));
                        break;
                    case 8:
                        datas.add(new HomeRecommendListCardStackViewHolder(item));
                        break;
                    case 7:
                        // Type 7 gets the result of JsonUtils.convertObject for the item, not the
                        // item itself.
                        datas.add(new HomeRecommendListCustomViewHolder(JsonUtils.convertObject(item, Recommend.class)));
                        break;
                }
            }
            // The footer text item is always last, even when no recommend matched a style.
            datas.add(new RecommendTextItem("ヾ(｡･ω･｡)到底还是被你发现了~"));
            recommendAdapter.setData(datas);
        }
    }

    /**
     * A null list keeps whatever the banner already shows; otherwise every thumb is passed in list
     * order and playback restarts.
     */
    public final void setupBanner() {
        if (bannerInfos != null) {
            List<String> images = new ArrayList<>();
            for (BannerInfo b : bannerInfos) {
                images.add(b.getThumb());
            }
            binding.banner.setDuration(3500);
            binding.banner.setSpeed(800);
            binding.banner.setImages(images);
            // 启动
            binding.banner.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    /**
     * Runs on the main thread because it touches views. Index 101 with value 0 resumes the banner
     * and any other value pauses it. Indexes 103 and 107 both reload. Other indexes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair msg){
        switch (msg.index) {
            case 101:
                if ((int)msg.value == 0) {
                    binding.banner.onResume();
                } else {
                    binding.banner.onPause();
                }
                break;
            case 103:
                loadData();
                break;
            case 107:
                loadData();
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRecommendBanners(Bean<List<BannerInfo>> response) {
        // A failed or non-200 reply keeps the banners already shown, including cached ones.
        if (response != null && response.getCode() == 200 && response.getData() != null) {
            bannerInfos = response.getData();
            setupBanner();

            // Saved after binding so the next initData starts from this list.
            ViewModelHelper.saveCache(activity, HomeRecommendFragment.class.getName() + "banner", bannerInfos);
        }
    }

    @Override
    public void onRecommends(Bean<List<Recommend>> response) {
        // Closes the refresh header first, so it closes on every reply, successful or not.
        binding.refreshLayout.finishRefresh();
        if (response != null && response.getCode() == 200 && response.getData() != null) {

            // Starts as equal and is cleared when the sizes differ, either list is null, or any
            // pair at the same index serializes to different JSON. Example: 5 cached against 6 new
            // means not equal.
            boolean equals = true;

            List<Recommend> newList = response.getData();

            // 数量相等
            if (this.recommends != null && newList != null && this.recommends.size() == newList.size()) {
                for (int i = 0; i < this.recommends.size(); i++) {
                    // 内容不相等
                    if (!JsonUtils.toJson(this.recommends.get(i)).equals(JsonUtils.toJson(newList.get(i)))) {
                        equals = false;
                        break;
                    }
                }
            } else {
                equals = false;
            }

            // An identical reply keeps the current adapter and cache unchanged.
            if (!equals) {
                this.recommends = response.getData();
                // 重新加载数据
                bindRecommendList();
                // 更新数据缓存
                ViewModelHelper.saveCache(activity, HomeRecommendFragment.class.getName() + "recommend", recommends);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors only close the refresh header; the lists and views shown stay as they were.
        binding.refreshLayout.finishRefresh();

    }
}
