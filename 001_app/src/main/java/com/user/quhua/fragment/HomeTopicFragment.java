/*
 * Shows topic categories as tabs over a ViewPager, with each page a three-column grid, plus an
 * image banner and an optional ad tile. onLazyLoad starts three requests (ad, topic list, banners)
 * whose replies can arrive in any order. The ad and the topics therefore meet through shared
 * fields: showTopics stores the list and tries to insert the ad, and the ad reply tries again and
 * re-sets the pager adapter. When the host is TopicActivity, the first category is dropped, data
 * loads at once, and tapping a topic returns it as the activity result instead of opening its
 * detail page.
 */
package com.user.quhua.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.user.quhua.R;
import com.user.quhua.activity.HtmlActivity;
import com.user.quhua.activity.TopicActivity;
import com.user.quhua.activity.TopicDetailActivity;
import com.user.quhua.adapter.TopicItemAdapter;
import com.user.quhua.base.App;
import com.user.quhua.base.BaseFragment;
import com.user.quhua.common.ModelHelper;
import com.user.quhua.model.entity.AdEntity;
import com.user.quhua.model.entity.HomeTopicEntity;
import com.user.quhua.model.entity.Result;
import com.user.quhua.model.entity.TopicBannerEntity;
import com.user.quhua.model.net.Http;
import com.user.quhua.model.net.NetRequestListenerImp;
import com.user.quhua.model.net.ResultCallback;
import com.user.quhua.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.c0;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeTopicFragment extends BaseFragment {
  private CompositeDisposable disposables = new CompositeDisposable();
  @BindView(R.id.tab) SmartTabLayout mTab;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  @BindView(R.id.status) View status;
  @BindView(R.id.topicBanner)
  Banner mBanner;
  MyImageLoader imageLoader;
  private List<String> titles;
  private List<String> images;
  /**
   * The same instance is inserted into every category list it fits; stays null until an ad reply
   * with a non-zero status arrives.
   */
  private HomeTopicEntity adTopic;
  private List<HomeTopicEntity> topics;

  @Override public int layoutId() {
    return R.layout.fragment_home_topic;
  }

  /**
   * Changes the given list in place: each category's children are flattened, with each entity
   * followed by its buildToItemList() entries. Tab titles are gathered in a local list, while the
   * field of the same name holds banner titles.
   */
  private void showTopics(List<HomeTopicEntity> topics) {
    // 在话题页面中去掉第一个分类
    if (getActivity() instanceof TopicActivity) {
      // The size check keeps an empty list from throwing; titles are collected after the removal,
      // so tab and page counts stay equal.
      if (topics.size() > 0) topics.remove(0);
    }
    List<String> titles = new ArrayList<>();
    for (HomeTopicEntity topic : topics) {
      titles.add(topic.getTitle());
      List<HomeTopicEntity> itemList = new ArrayList<>();
      for (HomeTopicEntity entity : topic.getList()) {
        itemList.add(entity);
        itemList.addAll(entity.buildToItemList());
      }
      topic.setList(itemList);
    }
    // Kept so that an ad reply arriving after this point can still insert into these lists.
    this.topics = topics;
    insertAdTopic(topics);
    mViewPager.setAdapter(new TopicPagerAdapter(getActivity(), topics, titles));
    mTab.setViewPager(mViewPager);
  }

  /**
   * In each category, puts the ad just before the first entry past index 0 whose topic type is 1.
   * For example, [A(1), b, c, D(1), e] becomes [A, b, c, ad, D, e]. A list with no such entry gets
   * no ad. Scanning stops at an existing ad entry, which keeps a second call from adding it twice.
   */
  private void insertAdTopic(List<HomeTopicEntity> topics) {
    if (topics == null) return;
    for (HomeTopicEntity topic : topics) {
      List<HomeTopicEntity> list = topic.getList();
      if (adTopic != null) {
        for (int i = 0; i < list.size(); i++) {
          HomeTopicEntity topicEntity = list.get(i);
          if (topicEntity.getAdEntity() != null) break;
          if (i > 0 && topicEntity.getTopicType() == 1) {
            list.add(i, adTopic);
            break;
          }
        }
      }
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    disposables.a();
  }

  /**
   * In TopicActivity the data loads right away. Otherwise the status view's height is set to the
   * status bar height, posted so that it runs once the view has layout params.
   */
  @Override public void onInitCircle() {
    super.onInitCircle();
    if (getActivity() instanceof TopicActivity) {
      // 直接请求数据
      onLazyLoad();
    } else {
      if (Build.VERSION.SDK_INT > 19 && status != null) {
        status.post(() -> {
          ViewGroup.LayoutParams lp = status.getLayoutParams();
          if (lp == null) return;
          lp.height = ScreenUtils.getStatusBarHeight(getActivity());
          status.setLayoutParams(lp);
        });
      }
    }
  }

  /**
   * The null-adapter guard means data is fetched only until topics have been shown. A failed topic
   * request leaves the adapter null, so the next lazy load tries again.
   */
  @Override public void onLazyLoad() {
    super.onLazyLoad();
    if (mViewPager.getAdapter() == null) {
      c0 adSingle =
          ModelHelper.createObserver(disposables, new NetRequestListenerImp<Result<AdEntity>>() {
            @Override public void error(String msg) {
              super.error(msg);
            }

            @Override public void success(Result<AdEntity> result) {
              AdEntity adEntity = result.getData();
              // A null ad or status 0 leaves adTopic unset, so no page shows an ad.
              if (adEntity != null && adEntity.getStatus() != 0) {
                adTopic = new HomeTopicEntity();
                adTopic.setAdEntity(adEntity);
                adTopic.setTitle("广告");
                adTopic.setTopicType(2);
                adTopic.setThumb(adEntity.getImage());
                insertAdTopic(topics);
                // Re-attach the pager adapter so pages already built are recreated with the ad.
                PagerAdapter pagerAdapter = mViewPager.getAdapter();
                if (pagerAdapter != null) {
                  // Setting the adapter again sends the pager back to page 0, so the current index
                  // is saved and restored without animation.
                  int current = mViewPager.getCurrentItem();
                  mViewPager.setAdapter(pagerAdapter);
                  mViewPager.setCurrentItem(current, false);
                }
              }
            }
          }, true);
      c0 topicSingle =
          ModelHelper.createObserver(disposables, new NetRequestListenerImp<Result<List<HomeTopicEntity>>>() {
            @Override public void error(String msg) {
              super.error(msg);
            }

            @Override public void success(Result<List<HomeTopicEntity>> result) {
              showTopics(result.getData());
            }
          }, true);

      c0 bannerSingle=
              ModelHelper.createObserver(disposables, new ResultCallback<Result<List<TopicBannerEntity>>>() {

                @Override
                public void success(Result<List<TopicBannerEntity>> result) {
                  //得到图片字段
                  titles = new ArrayList<String>();
                  images = new ArrayList<String>();

                  for (int i=0;i<result.getData().size();i++){
                    titles.add(result.getData().get(i).getTitle());
                    images.add(result.getData().get(i).getImg());
                  }
                  setupBanner(result);
                }

                @Override
                public void error(String msg) {
                }
              }, true);
      // All three requests start together; which callback runs first is not fixed, which is why
      // both the ad and the topic callbacks call insertAdTopic.
      Http.getInstance().getAd(8, adSingle);
      Http.getInstance().getHomeTopics(topicSingle);
      Http.getInstance().getTopicBanners(bannerSingle);
    }
  }

  /**
   * Builds a new loader on each call and starts autoplay; clicks open the banner's URL.
   */
  public void setupBanner(final Result<List<TopicBannerEntity>> result) {
    //初始化图片加载器
    imageLoader =new MyImageLoader();
    //设置banner的样式
    mBanner.setBannerStyle(4);
    //设置图片加载器
    mBanner.setImageLoader(imageLoader);
    mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
    //设置标题集合（当banner样式有显示title时）
    mBanner.setBannerTitles(titles);
    //设置自动轮播，默认为true
    mBanner.isAutoPlay(true);
    //设置轮播时间
    mBanner.setDelayTime(3000);
    //设置指示器位置（当banner模式中有指示器时）
    mBanner.setIndicatorGravity(6);
    //设置图片资源:url或本地资源
    mBanner.setImages(images).setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        // position indexes result.getData() and titles together, which holds because both were
        // filled from that data in the same order.
        HtmlActivity.start(getActivity(), result.getData().get(position).getUrl());
        Toast.makeText(getActivity(), "你在戳"+titles.get(position),Toast.LENGTH_SHORT).show();
      }
    }).start();
  }
  /**
   * Loads through Glide with the application context, so loads are not tied to this fragment's
   * lifecycle.
   */
  private class MyImageLoader extends ImageLoader  {
    @Override
    public void displayImage(Context context,Object path,ImageView imageView){
      Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
  }

  /**
   * Static and holding the activity only weakly, so the adapter does not keep the activity alive.
   * There is one page per category; each page is a bare RecyclerView created on demand and removed
   * on destroy.
   */
  static class TopicPagerAdapter extends PagerAdapter {

    private final WeakReference<Activity> activityRef;
    private final List<HomeTopicEntity> topics;
    private final List<String> titles;
    private int paddingPx = ScreenUtils.dp2px(App.getContext(), 4.0F);

    public TopicPagerAdapter(Activity activity, List<HomeTopicEntity> topics,
        List<String> titles) {
      activityRef = new WeakReference<>(activity);
      this.topics = topics;
      this.titles = titles;
    }

    @Override public int getCount() {
      return topics.size();
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
      // Identity test, because instantiateItem returns the page view itself as the key.
      return view == o;
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
      // Relies on titles having been built in the same loop as topics, so both lists share
      // indexes.
      return titles.get(position);
    }

    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
      RecyclerView recyclerView = new RecyclerView(container.getContext());
      recyclerView.setPadding(paddingPx, 0, paddingPx, paddingPx);
      GridLayoutManager manager = new GridLayoutManager(container.getContext(), 3);
      recyclerView.setLayoutManager(manager);

      List<HomeTopicEntity> list = topics.get(position).getList();
      TopicItemAdapter adapter = new TopicItemAdapter(list);
      adapter.a(recyclerView);
      // 标题行占满整行，其余每行三个
      adapter.a((gridLayoutManager, position1) -> {
        // Entries of item type 1 take all 3 columns; any other entry takes one.
        return adapter.d().get(position1).getItemType() == 1 ? 3 : 1;
      });
      adapter.a((BaseQuickAdapter.j) (adapter1, view, position12) -> {
        HomeTopicEntity entity = adapter.d().get(position12);
        // Full-width title rows do nothing when tapped, and ad entries handle the tap themselves.
        if (entity.getItemType() == 1) return;
        if (entity.getAdEntity() != null) {
          entity.getAdEntity().handle(container.getContext());
          return;
        }
        // If the activity has been collected, get() returns null and the tap falls through to
        // opening the detail page with the container's context.
        if (activityRef.get() instanceof TopicActivity) {
          Intent data = new Intent();
          data.putExtra("topic_id", entity.getId());
          data.putExtra("topic_title", entity.getTitle());
          activityRef.get().setResult(Activity.RESULT_OK, data);
          activityRef.get().finish();
        } else {
          TopicDetailActivity.start(container.getContext(), entity.getId());
        }
      });
      container.addView(recyclerView);
      return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }
  }
}
