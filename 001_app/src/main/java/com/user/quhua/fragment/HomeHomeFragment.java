/*
 * Drives the main home page, a pull-to-refresh six-column grid whose header holds a banner
 * carousel, shortcut buttons and a dismissible prompt. The presenter feeds it through
 * HomeContract.View. Banners, the top ad and the float ad arrive separately, and each calls
 * refreshBanners, which merges the ads into the banner list and restarts the carousel. Home items
 * are flattened into one adapter list, and clicks on grid items or banners route by type fields to
 * recommendation, theme, reading, web or ad handling. onInitCircle creates the views that
 * onListenerCircle and the lifecycle methods use later.
 */
package com.user.quhua.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.user.quhua.R;
import com.user.quhua.activity.CategoryActivity;
import com.user.quhua.activity.ComicReadActivity;
import com.user.quhua.activity.ComicThemeActivity;
import com.user.quhua.activity.HtmlActivity;
import com.user.quhua.activity.MainActivity;
import com.user.quhua.activity.RecommendActivity;
import com.user.quhua.activity.SearchActivity;
import com.user.quhua.activity.SetActivity;
import com.user.quhua.adapter.HomeItemAdapter;
import com.user.quhua.adapter.GridSpacingItemDecoration;
import com.user.quhua.base.App;
import com.user.quhua.base.BaseFragment;
import com.user.quhua.config.C;
import com.user.quhua.contract.HomeContract;
import com.user.quhua.model.entity.AdEntity;
import com.user.quhua.model.entity.BannerEntity;
import com.user.quhua.model.entity.HomeMultipleItem;
import com.user.quhua.presenter.HomeHomePresenter;
import com.user.quhua.util.BannerImageLoader;
import com.user.quhua.util.LayoutHelper;
import com.user.quhua.util.PicLoad;
import com.user.quhua.util.SPUtil;
import com.user.quhua.util.ScreenUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeHomeFragment extends BaseFragment<HomeHomePresenter> implements HomeContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btnSearch)
    View mBtnSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * These header views are found in onInitCircle, and adjustBannerLayout resizes them later from
     * a posted task.
     */
    private View headerLayout;
    private Banner banner;
    private HomeItemAdapter adapter;
    /**
     * The list last given to the banner, including any ads refreshBanners inserted; banner click
     * positions index into it.
     */
    private List<BannerEntity> bannerList;
    /**
     * Latest ads from the presenter; either may still be null when refreshBanners runs.
     */
    private AdEntity topAd, floatAd;
    private ConstraintLayout bannerContainer;

    /**
     * Prompt views from the header. onInitCircle sets their visibility and onListenerCircle wires
     * their buttons.
     */
    View goAppStoreLayout, goAppStoreButton, closeGoAppStoreButton;

    @Override
    public int layoutId() {
        return R.layout.fragment_home_home;
    }

    private void adjustBannerLayout() {
        ViewGroup.LayoutParams lp = headerLayout.getLayoutParams();
        // Header height keeps a 469:750 ratio to screen width; a 1080px-wide screen gives
        // (int)(1080*469/750) = 675px.
        lp.height = (int) (ScreenUtils.getScreenWidth(getActivity()) * 469 * 1f / 750);
        headerLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();

        // One channel gets a 116dp container and the others get 136dp. The top margin is header
        // height minus half the container height. Example: a 675px header and a 136dp container at
        // density 3 (408px) give 675 - 204 = 471px.
        int height = App.getChannel().equals("huawei") ? ScreenUtils.dp2px(getActivity(), 116) : ScreenUtils.dp2px(getActivity(), 136);
        layoutParams.height = height;
        layoutParams.setMargins(0, lp.height - (int) (height / 2), 0, 0);
        bannerContainer.setLayoutParams(layoutParams);

        // Lifts the banner's dot indicator 12dp from its bottom; the cast requires the indicator's
        // parent to be a RelativeLayout.
        LinearLayout linearLayout = banner.findViewById(R.id.circleIndicator);
        RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        indicatorParams.bottomMargin = ScreenUtils.dp2px(getActivity(), 12);
        linearLayout.setLayoutParams(indicatorParams);
    }

    private void adjustSearchMargin() {
        // Posted to the button's queue, this sets the top margin to the status bar height so the
        // button sits below it.
        mBtnSearch.post(() -> {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getSearchButton().getLayoutParams();
            lp.topMargin = ScreenUtils.getStatusBarHeight(getActivity());
            getSearchButton().setLayoutParams(lp);
        });
    }

    private View getSearchButton() {
        return mBtnSearch;
    }

    private void refreshBanners() {
        // An ad can arrive before the banners; it is merged later when showBanners calls this
        // method again.
        if (bannerList == null) return;
        // Strips previously inserted ad banners before adding ads, so repeated calls do not stack ad entries.
        bannerList.removeAll(Stream.of(bannerList).filter(value -> value.getAdEntity() != null).toList());
        BannerEntity adBanner = null;
        // Ads whose status is 0 are left out.
        if (topAd != null && topAd.getStatus() != 0) {
            adBanner = new BannerEntity();
            adBanner.setAdEntity(topAd);
            adBanner.setThumb(topAd.getImage());
        }
        BannerEntity floatBanner = null;
        if (floatAd != null && floatAd.getStatus() != 0) {
            floatBanner = new BannerEntity();
            floatBanner.setAdEntity(floatAd);
            floatBanner.setThumb(floatAd.getImage());
        }
        // An ad is inserted only when the list holds more than one entry at that moment. Banners
        // [A,B] with both ads give [top, float, A, B], and [A,B] with only the float ad give [A,
        // float, B]. A single banner [A] stays [A].
        if (adBanner != null && bannerList.size() > 1) {
            bannerList.add(0, adBanner);
        }
        if (floatBanner != null && bannerList.size() > 1) {
            bannerList.add(1, floatBanner);
        }
        // Uses the same list object the banner click listener reads, so click positions match the
        // shown images.
        banner.setImages(bannerList);
        banner.start();
    }

    @Override
    public void stopRefreshing() {
        if (mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showBanners(List<BannerEntity> banners) {
        // Keeps the presenter's list object itself, which refreshBanners then edits in place.
        bannerList = banners;
        refreshBanners();
    }

    @Override
    public void showHomeItems(List<HomeMultipleItem> items) {
        List<HomeMultipleItem> list = new ArrayList<>();
        // Each item is followed by its expanded child items, except style 4 items, which are added
        // alone. Example: two style-1 items with three children each give eight rows.
        for (HomeMultipleItem item : items) {
            list.add(item);
            if (item.getStyle() != 4) {
                list.addAll(item.buildListToHomeItemStyle());
            }
        }
        adapter.a(list);

        if (adapter.h() == 0) {
            addFooterView();
        }
    }

    @Override
    public void showTopAd(AdEntity ad) {
        topAd = ad;
        refreshBanners();
    }

    @Override
    public void showFloatAd(AdEntity ad) {
        floatAd = ad;
        refreshBanners();
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();

        mRefresh.setOnRefreshListener(this);
        mRefresh.setColorSchemeResources(R.color.yellow);

        // Six spans per row; each entry's width comes from its own getSpanSize through the lookup
        // set below.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        mRecycler.addItemDecoration(new GridSpacingItemDecoration(getActivity()));

        // init adapter
        adapter = new HomeItemAdapter();
        // Inflated with the recycler as parent but not attached, so the adapter can add it as a
        // header.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.index_banner, mRecycler, false);
        banner = header.findViewById(R.id.banner);
        bannerContainer = header.findViewById(R.id.cLayout);
        headerLayout = header.findViewById(R.id.flLayout);
        banner.post(() -> adjustBannerLayout());

        header.findViewById(R.id.btnNew).setOnClickListener(v -> RecommendActivity.start(getActivity(), C.Recommend.FREE));

        // The cast requires the host activity to be MainActivity.
        header.findViewById(R.id.btnHot).setOnClickListener(v -> ((MainActivity) getActivity()).switchTab(3));

        header.findViewById(R.id.btnCategory).setOnClickListener(v -> {
            CategoryActivity.start(getActivity());
        });

        header.findViewById(R.id.btnFree).setOnClickListener(v -> RecommendActivity.start(getActivity(), C.Recommend.HOT));

        closeGoAppStoreButton = header.findViewById(R.id.btnCloseGoAppStore);
        goAppStoreButton = header.findViewById(R.id.btnGoAppStore);
        goAppStoreLayout = header.findViewById(R.id.flGoAppStore);
        // The prompt stays hidden once the close button has stored the flag, and it is never shown
        // on the one channel checked here.
        boolean isCloseGoAppStore = (boolean) SPUtil.get(getActivity(), "isCloseToStore", false);
        if (isCloseGoAppStore || App.getChannel().equals("huawei")) {
            goAppStoreLayout.setVisibility(View.GONE);
        } else {
            goAppStoreLayout.setVisibility(View.VISIBLE);
        }

        banner.setImageLoader(new BannerImageLoader());
        adapter.b(header);
        adapter.a(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return adapter.d().get(position).getSpanSize();
            }
        });
        mRecycler.setAdapter(adapter);

        // The spinner shows from the start until stopRefreshing is called.
        mRefresh.setRefreshing(true);
        LayoutHelper.setEmptyView(adapter, R.mipmap.default_rectangle, 0);
        adapter.g(true);

        adjustSearchMargin();
    }

    @Override
    public void onListenerCircle() {
        super.onListenerCircle();

        // Relies on onInitCircle having run first, because these header views and the adapter and
        // banner are null before it.
        closeGoAppStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persisting the flag keeps the prompt hidden on later visits, because
                // onInitCircle reads it.
                SPUtil.put(getContext(), "isCloseToStore", true);
                goAppStoreLayout.setVisibility(View.GONE);
            }
        });

        goAppStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetActivity.start(getActivity());
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(getActivity(), 1);
            }
        });

        adapter.a((BaseQuickAdapter.j) (baseQuickAdapter, view, position) -> {
            // Item type 0 opens a recommendation list for its category. Type 4 is turned into an
            // AdEntity built from its jump fields and handled like an ad. Any other type opens the
            // theme page by id.
            HomeMultipleItem item = adapter.d().get(position);
            if (item.getItemType() == 0) {
                RecommendActivity.startWithCategory(getActivity(), item.getType(), item.getCategory());
            } else if (item.getItemType() == 4) {
                AdEntity ad = new AdEntity();
                ad.setUrl(item.getWeb_url());
                ad.setBook_id(item.getBook_id());
                ad.setChapter_id(item.getChapter_id());
                ad.setJump_type(item.getJump_type());
                ad.handle(getActivity());
            } else {
                ComicThemeActivity.start(getActivity(), item.getId());
            }
        });

        banner.setOnBannerListener(position -> {
            // The position indexes the merged list, so ads inserted by refreshBanners are handled
            // by their AdEntity. Other entries route by tag: 1 does nothing, 2 opens the theme, 3
            // opens a chapter for reading, and 4 opens the URL when it is not empty. Any other tag
            // is ignored.
            BannerEntity entity = bannerList.get(position);
            if (entity.getAdEntity() != null) {
                entity.getAdEntity().handle(getActivity());
            } else {
                switch (entity.getTag()) {
                    case 1:
                        break;
                    case 2:
                        ComicThemeActivity.start(getActivity(), entity.getWork_id());
                        break;
                    case 3:
                        ComicReadActivity.start(getActivity(), entity.getWork_id(), entity.getChapter_id());
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(entity.getUrl())) {
                            HtmlActivity.start(getActivity(), entity.getUrl());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the banners and the home list; the ads are not requested
        // again here.
        presenter.loadBanner();
        presenter.loadHomeList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started, and onStop pauses it again.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Builds a full-width image footer, 66dp tall with 4dp padding, and loads the bundled
     * end-of-list GIF into it.
     */
    private void addFooterView() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        int padding = ScreenUtils.dip2px(App.getContext(), 4);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dip2px(App.getContext(), 66)));
        PicLoad.loadGif(getContext(), "file:///android_asset/home_bottom_end.gif", imageView);
        adapter.a(imageView);
    }
}
