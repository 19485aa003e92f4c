/*
 * Builds a home recommendation screen: a banner carousel with a blurred backdrop above a
 * multi-type recommendation list, all under a pull-to-refresh layout. initData wires the
 * listeners, shows cached banners and recommendations straight away, and then asks the view model
 * for fresh copies of both. Results come back through the RecommendCallback methods. A
 * recommendation list is rebuilt and re-cached only when its JSON differs from what is shown, and
 * banners are replaced and cached on every successful response. Scrolling moves the backdrop and
 * header container and reports positions to an optional listener. Bus events pause or resume the
 * banner (101) or reload (103, 107).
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
import app.ui.binding.BannerListBaseBinding;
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
import com.seldetia.mh.mvvm.viewmodel.HomeRecommendViewModel;
import app.ui.base.BaseBindingFragment;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.banner.Banner;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.common.util.ToastUtils;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.comic.core.mvvm.contract.HomeRecommendPresenter;
import app.callback.RecommendCallback;
import com.seldetia.mh.mvvm.view.adapter.viewholder.HomeRecommendListCustomViewHolder;
import app.listener.OnHomeScrollListener;
import app.ui.base.MultiTypeItem;
import app.model.Pair;
import app.util.JsonUtils;
import banner.ui.BannerImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHotFragment extends BaseBindingFragment<BannerListBaseBinding> implements RecommendCallback {

    /**
     * Created in initView. initData calls requestRecommend, which uses it, so initView must run
     * first.
     */
    public HomeRecommendPresenter viewModel;
    /**
     * The list currently shown, taken from the cache or the server. onRecommends compares new data
     * against it.
     */
    public List<Recommend> recommends;
    /**
     * Kept in the same order as the images passed to the banner, so a click position can index it
     * directly.
     */
    public List<BannerInfo> banners;
    public HomeRecommendAdapter adapter;

    /**
     * Optional and may stay null; scroll positions are reported only once setScrollListener has
     * been called.
     */
    public OnHomeScrollListener scrollListener;


    /**
     * 绑定推荐数据
     */
    public final void bindRecommends() {
        // With no cached or received list, the existing adapter and items are left untouched.
        if (recommends != null) {
            // A new adapter is made on every call, so every rebind replaces the whole list.
            adapter = new HomeRecommendAdapter(activity);
            binding.recyclerView.setAdapter(adapter);
            List<MultiTypeItem> homeItems = new ArrayList<>();
            for (Recommend bean : recommends) {
                // Each styleType picks one item type. A styleType with no case, such as 6, adds
                // nothing, and that recommendation is not shown.
                switch (bean.getStyleType()) {
                    case 5:
                        homeItems.add(new RecommendBannerItem(bean));
                        break;
                    case 8:
                        homeItems.add(new HomeRecommendListCardStackViewHolder(bean));
                        break;
                    case 1:
                        homeItems.add(new RecommendGridThreeItem(bean));
                        break;
                    case 7:
                        homeItems.add(new HomeRecommendListCustomViewHolder(JsonUtils.convertObject(bean, Recommend.class)));
                        break;
                    case 4:
                        homeItems.add(new RecommendLinearItem(bean));
                        break;
                    case 3:
                        homeItems.add(new RecommendTagLinearItem(bean));
                        break;
                    case 2:
                        homeItems.add(new RecommendGridTwoItem(bean));
                        break;
                }
            }
            // The closing text item is always added last, even when no recommendation matched a
            // case.
            homeItems.add(new RecommendTextItem("ヾ(｡･ω･｡)到底还是被你发现了~"));
            adapter.setData(homeItems);
        }
    }

    /**
     * 请求推荐数据
     */
    public final void requestRecommend() {
        // Both requests pass 2, and each result arrives through its own callback, so they may
        // finish in either order.
        viewModel.loadBannerList(2);
        viewModel.loadRecommendList(2);
    }

    @Override
    public void onRecommends(Bean<List<Recommend>> data) {
        // The refresh indicator stops on every response, including ones with a non-200 code.
        binding.refreshLayout.finishRefresh();
        if (data != null && data.getCode() == 200 && data.getData() != null) {
            List<Recommend> oldList = recommends;
            List<Recommend> newList = data.getData();
            // 内容与当前列表完全一致时不刷新
            boolean same = false;
            // Lists count as equal only when they have the same size and each element serialises
            // to the same JSON in the same position. A reordered list therefore counts as changed,
            // and a null old list (no cache) always triggers a rebind.
            if (oldList != null && newList != null && oldList.size() == newList.size()) {
                same = true;
                for (int i = 0; i < oldList.size(); i++) {
                    if (!JsonUtils.toJson(oldList.get(i)).equals(JsonUtils.toJson(newList.get(i)))) {
                        same = false;
                        break;
                    }
                }
            }
            // Skipping an unchanged list avoids bindRecommends creating a new adapter for the same
            // content.
            if (!same) {
                recommends = data.getData();
                bindRecommends();
                ViewModelHelper.saveCache(activity, HomeHotFragment.class.getName() + "recommend", recommends);
            }
        }
    }

    @Override
    public void onRecommendBanners(Bean<List<BannerInfo>> data) {
        // A null response is ignored; a non-200 code or missing data shows the server's message
        // instead.
        if (data != null) {
            if (data.getCode() == 200 && data.getData() != null) {
                banners = data.getData();
                updateBanner();
                ViewModelHelper.saveCache(activity, HomeHotFragment.class.getName() + "banner", banners);
            } else {
                ToastUtils.showToast(data.getMsg());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair message) {
        switch (message.index) {
            case 101: // 1 表示可见
                // message.value is cast to int, so for index 101 it must hold an Integer. 1
                // resumes the banner and any other number pauses it.
                if ((int) message.value == 1) binding.bannerView.onResume();
                else binding.bannerView.onPause();
                break;
            case 103: // 重新加载
            case 107: // 重新加载
                requestRecommend();
                break;
        }
    }


    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            // Posting runs the code after layout, so getHeight returns the measured height. The
            // status bar height is added to that.
            binding.frameContainer.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = binding.frameContainer.getLayoutParams();
                    params.height = binding.frameContainer.getHeight() + BarUtils.getStatusBarHeight(context);
                }
            });
        }
        // Lets the banner react to this fragment's lifecycle events.
        getLifecycle().addObserver(binding.bannerView);
        // 初始化RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scroll positions are read from scrollContainer's listener, not from the RecyclerView.
        binding.recyclerView.setNestedScrollingEnabled(false);
        viewModel = ViewModelHelper.getViewModel(this, HomeRecommendViewModel.class);

    }

    @Override
    public void initData() {
        binding.refreshLayout.setEnableRefresh(true);
        // Only refresh does anything; the load-more callback is empty.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestRecommend();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Only non-negative header offsets are posted, as event 125 carrying the offset as
                // a float.
                if (offset >= 0) ViewModelHelper.postEvent(new Pair(125, (float) offset));
            }
        });
        binding.bannerView.setImageLoader(new BannerImageLoader() {
            @Override
            public void loadImage(Context context, Object path, ImageView imageView) {
                DrawableTypeRequest request = Glide.with(activity).load(path);
                request.placeholder(2131493203);
                request.into(imageView);
            }
        });
        binding.bannerView.bindBackdrop(binding.backdropView, new BannerImageLoader() {
            @Override
            public void loadImage(Context context, Object path, ImageView imageView) {
                DrawableRequestBuilder request = Glide.with(activity).load(path);
                // The backdrop gets the same banner image blurred with radius 25 and sampling 5.
                request.bitmapTransform(new BlurTransformation(activity, 25, 5));
                request.into(imageView);
            }
        });
        binding.bannerView.setOnItemClickListener(new Banner.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes banners, which matches the image order built in
                // updateBanner.
                ToastUtils.showBanner(banners.get(position));
            }
        });
        binding.scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    // Reports the banner's bottom edge and the current scroll. For example, top 0,
                    // height 600 and scrollY 300 give onScrolled(600, 300).
                    int top = binding.bannerView.getTop();
                    scrollListener.onScrolled(top + binding.bannerView.getHeight(), scrollY);
                }

                // Shifting both views up by the scroll amount keeps them in step with the content;
                // at scrollY 120 both move up 120 px.
                binding.backdropView.setTranslationY(-scrollY);
                binding.frameContainer.setTranslationY(-scrollY);
            }
        });
        // 获取缓存
        // banner
        banners = ViewModelHelper.readCache(activity, HomeHotFragment.class.getName() + "banner", new TypeToken<List<BannerInfo>>() {
        });
        // Cached content is shown before the network request so the screen is not empty while it
        // loads.
        updateBanner();
        // recommend
        recommends = ViewModelHelper.readCache(activity, HomeHotFragment.class.getName() + "recommend", new TypeToken<List<Recommend>>() {
        });
        bindRecommends();
        // init
        requestRecommend();
    }

    /**
     * 更新Banner
     */
    public final void updateBanner() {
        // Nothing changes when no banners are cached or received. Otherwise one thumbnail per
        // banner is passed in the same order, and the carousel restarts with a 3500 ms duration.
        if (banners != null) {
            List<String> images = new ArrayList<>();
            for (BannerInfo bean : banners) images.add(bean.getThumb());
            binding.bannerView.setDuration(3500L);
            binding.bannerView.setSpeed(800);
            binding.bannerView.setImages(images);
            binding.bannerView.start();
        }
    }


    public void setScrollListener(OnHomeScrollListener listener) {
        scrollListener = listener;
    }


    @Override
    public void onError(Throwable throwable) {
        // A failed request only stops the refresh indicator; the banners and list already shown
        // stay in place.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_hot;
    }


    @Override
    public void onClick(View view) {

    }
}
