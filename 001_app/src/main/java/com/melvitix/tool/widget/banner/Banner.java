/*
 * Shows a looping, horizontally paged carousel of card-framed images, with optional timed
 * auto-advance. setImages builds the pages, padding lists longer than one with two copied pages at
 * each end. It also installs a replaced scroller, a page-change listener, a transformer and a
 * message handler, and passes the list to the backdrop and indicator if they were set first. start
 * turns on a Timer that keeps sending message 1 to that handler. Card look, loader, speed and
 * backdrop must be set before setImages, because it reads them while building.
 */
package com.melvitix.tool.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.melvitix.tool.R;

import app.ui.base.PagerViewAdapter;
import banner.ui.BannerClickListener;
import banner.ui.BannerImageLoader;
import banner.ui.BannerInitRunnable;
import banner.ui.BannerLoopHandler;
import banner.ui.BannerPageChangeListener;
import banner.ui.BannerPageTransformer;
import banner.ui.BannerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Banner extends ViewPager implements LifecycleObserver {
    /**
     * Fallback display style for the two-argument constructor when the XML omits
     * banner_display_style; it is static, so a change applies to every Banner inflated afterwards.
     */
    public static int defaultDisplayStyle;
    /**
     * Milliseconds between auto-advance messages; startAutoScroll uses it as both the first delay
     * and the period, so a change takes effect at the next restart.
     */
    public long duration = 2000L;
    /**
     * Milliseconds given to the replacement scroller; it is copied only inside setImages, so
     * setSpeed does nothing for pages already built.
     */
    public int speed = 1000;
    /**
     * Pages in adapter order, including loop copies; with sources A, B, C this is B, C, A, B, C,
     * A, B.
     */
    public List<Page2> pages;
    public int currentPosition;
    /**
     * Adapter index of the first real page; setImages sets it to 2 when there is more than one
     * source, skipping the two leading copies.
     */
    public int firstItemIndex;
    /**
     * Source list last accepted by setImages; auto-scroll starts only when it holds more than one
     * item.
     */
    public List<?> images;
    public int displayStyle;
    public PagerViewAdapter adapter;
    /**
     * Created in setImages only when there is more than one source; the timer task sends to it,
     * which is why startAutoScroll checks that same size condition.
     */
    public Handler handler;

    public BannerImageLoader imageLoader;
    public TimerTask autoScrollTask;
    public Timer autoScrollTimer;

    /**
     * Card margins in pixels; any side left at zero falls back to cardMargin in createPage.
     */
    public int cardCornerRadius, cardMargin, cardMarginStart, cardMarginTop, cardMarginEnd, cardMarginBottom;
    /**
     * A cardWidth of zero makes the card fill the page width.
     */
    public int cardElevation, cardWidth;
    /**
     * Read from XML with a default of 0; nothing in this class reads them afterwards.
     */
    public float cardScale, cardOffset;
    /**
     * Set by start and never cleared here; the lifecycle and touch handlers leave the timer alone
     * until it is true.
     */
    public boolean started;
    public ViewPager.PageTransformer pageTransformer;
    /**
     * Replaces any running timer, so repeated calls never leave two timers firing. With the
     * default duration of 2000, the first message goes out after 2 s and then every 2 s. The task
     * runs on the Timer's own thread and only sends a what=1 message to handler.
     */
    public final void startAutoScroll() {
        if (images != null && images.size() > 1) {
            stopAutoScroll();
            autoScrollTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            autoScrollTimer = new Timer();
            autoScrollTimer.schedule(autoScrollTask, duration, duration);
        }
    }
    /**
     * Only the first call does anything. With one image or none, the flag still becomes true even
     * though no timer runs.
     */
    public void start() {
        if (!started) {
            startAutoScroll();
            started = true;
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (started) {
            stopAutoScroll();
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (started) {
            stopAutoScroll();
        }
    }
    /**
     * Restarts rather than just starting, so the interval counts again from now.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (started) {
            stopAutoScroll();
            startAutoScroll();
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (started) {
            stopAutoScroll();
            startAutoScroll();
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (started) {
            stopAutoScroll();
        }
    }
    /**
     * A finger going down or moving stops the timer, so auto-advance cannot fight the drag.
     * Lifting or cancelling restarts it with a fresh full interval. Every event still reaches
     * ViewPager's own handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 适用于viewpager滚动时
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (started) {
                    stopAutoScroll();
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (started) {
                    startAutoScroll();
                }
        }
        return super.onTouchEvent(ev);
    }
    public final void stopAutoScroll() {
        // This does nothing when no timer exists. That makes it safe to
        // call repeatedly from lifecycle and touch events.
        if (autoScrollTask != null && autoScrollTimer != null) {
            autoScrollTask.cancel();
            autoScrollTask = null;
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }
    /**
     * Gives the backdrop the loader passed here, unlike setBackdropView, which routes through this
     * banner's loader field. Neither method passes images; setImages does, so attach the backdrop
     * before setting images.
     */
    public void bindBackdrop(final BannerBackdropView backdropView, final BannerImageLoader imageLoader) {
        this.backdropView = backdropView;
        this.backdropView.setImageLoader(imageLoader);
    }
    public BannerBackdropView backdropView;
    /**
     * The wrapper reads imageLoader at each load, so a loader set on the banner later is still
     * used; while that field is null, backdrop images stay empty.
     */
    public void setBackdropView(BannerBackdropView backdropView) {
        this.backdropView = backdropView;

        this.backdropView.setImageLoader(new BannerImageLoader() {
            @Override
            public void loadImage(Context context, Object path, ImageView imageView) {
                if (imageLoader != null) {
                    imageLoader.loadImage(context, path, imageView);
                }
            }
        });
    }
    public OnPageScrollListener onPageScrollListener;
    public void setOnPageScrollListener(OnPageScrollListener onPageScrollListener) {
    }
    public interface OnPageScrollListener {
    }

    public void setCardCornerRadius(int cardCornerRadius) {
        this.cardCornerRadius = cardCornerRadius;
    }

    public void setCardElevation(int cardElevation) {
        this.cardElevation = cardElevation;
    }

    public void setCardMargin(int cardMargin) {
        this.cardMargin = cardMargin;
    }

    /**
     * Style 1 turns off padding clipping and adds one pixel of horizontal padding, letting page
     * content draw into the padding. Any other value restores clipping and zero padding.
     */
    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;

        if (displayStyle == 1) {
            setClipToPadding(false);
            setPadding(1, 0, 1, 0);
        } else {
            setClipToPadding(true);
            setPadding(0, 0, 0, 0);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }



    public void setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
    /**
     * Rebuilds only when the new list differs from the current one in size or in the toString of
     * some item. An equal list, even a new instance, changes nothing.
     */
    public void setImages(List<?> images) {
        boolean same;
        if (this.images != null && images != null && this.images.size() == images.size()) {
            same = true;
            for (int i = 0; i < this.images.size(); i++) {
                if (!this.images.get(i).toString().equals(images.get(i).toString())) {
                    same = false;
                    break;
                }
            }
        } else {
            same = false;
        }
        if (!same) {
            this.images = images;
            this.pages = new ArrayList<>();

            for (int i = 0; i < images.size(); i++) {
                pages.add(createPage(images.get(i), i));
            }
            // 源图片 大于 1 个
            if (images.size() > 1) {
                // 复制成 循环展示
                if (this.images.size() > 1) {
                    // Inserting the last source and then the second-to-last at index 0 leaves them
                    // in source order ahead of the first item. With two sources A, B the result is
                    // A, B, A, B, A, B, and index 2 is the real A.
                    pages.add(0, createPage(this.images.get(this.images.size() - 1), this.images.size() - 1));
                    pages.add(0, createPage(this.images.get(this.images.size() - 2), this.images.size() - 2));
                    pages.add(createPage(this.images.get(0), 0));
                    pages.add(createPage(this.images.get(1), 1));
                }
                firstItemIndex = 2;
                // 通过反射替换 ViewPager 的 Scroller
                try {
                    // Swaps ViewPager's private mScroller for a BannerScroller using speed and a
                    // LinearOutSlowIn curve. If the lookup or write fails, the error is printed
                    // and ViewPager keeps its own scroller.
                    Class<?> viewpager = Class.forName("androidx.viewpager.widget.ViewPager");
                    Field field = viewpager.getDeclaredField("mScroller");
                    BannerScroller scroller = new BannerScroller(getContext(), new LinearOutSlowInInterpolator());
                    // 持续时长
                    scroller.duration = speed;
                    field.setAccessible(true);
                    field.set(this, scroller);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                addOnPageChangeListener(new BannerPageChangeListener(this));
                pageTransformer = new BannerPageTransformer(this);
                setPageTransformer(false, pageTransformer);
                // Posting defers the runnable until this method has returned, so the setAdapter
                // call below has already happened when it runs.
                post(new BannerInitRunnable(this));
                handler = new BannerLoopHandler(this);
                // Backdrop and indicator receive the source list and its count, not the padded
                // page list.
                if (backdropView != null) {
                    backdropView.setImageUrls(images);
                }
                if (indicatorView != null) {
                    indicatorView.setCount(images.size());
                }
            }
            // Runs for any changed list, including a single image, which then gets one page with
            // no loop copies and no handler.
            List<View> pagerImages = new ArrayList<>();
            for (Page2 page : pages) {
                pagerImages.add(page.getView());
                // The listener receives the Page2, whose position is the source index, so a loop
                // copy carries the same position as its real page.
                page.getView().setOnClickListener(new BannerClickListener(this, page));
            }
            adapter = new PagerViewAdapter(pagerImages);
            setAdapter(adapter);
        }
    }
    public IndicatorView indicatorView;
    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }
    public OnPageChangeListener onPageChangeListener;
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
    }
    public interface OnPageChangeListener {
    }

    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
    /**
     * Pairs a page view with the index of its source image in images, not with its adapter index.
     */
    public class Page2 {
        public int position;
        public View view;
        public Page2(int position, View view) {
            this.position = position;
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
    /**
     * Builds one page: a full-size FrameLayout holding a centered CardView, which holds a
     * center-cropped image. Each zero margin falls back to cardMargin, so cardMargin 16 with
     * cardMarginTop 8 gives 16, 8, 16, 16. With no imageLoader set, the image view stays empty.
     */
    public final Page2 createPage(Object image, final int position) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout page = new FrameLayout(getContext());
        page.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                cardWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : cardWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cardParams.gravity = Gravity.CENTER;

        CardView cardView = new CardView(getContext());
        cardView.setRadius(cardCornerRadius);
        cardView.setCardElevation(cardElevation);
        int startParams = cardMarginStart == 0 ? cardMargin : cardMarginStart;
        int topParams = cardMarginTop == 0 ? cardMargin : cardMarginTop;
        int endParams = cardMarginEnd == 0 ? cardMargin : cardMarginEnd;
        int bottomParams = cardMarginBottom == 0 ? cardMargin : cardMarginBottom;
        cardParams.setMargins(startParams, topParams, endParams, bottomParams);
        cardView.setLayoutParams(cardParams);
        page.addView(cardView);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (imageLoader != null) {
            imageLoader.loadImage(getContext(), image, imageView);
        }
        cardView.addView(imageView);

        return new Page2(position, page);
    }

    public Banner(@NonNull Context context) {
        super(context);
    }

    /**
     * Reads card appearance from XML in pixels, then applies the style through setDisplayStyle so
     * padding and clipping match it. The one-argument constructor reads nothing and never calls
     * setDisplayStyle.
     */
    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        cardCornerRadius = a.getDimensionPixelSize(R.styleable.Banner_banner_card_corner_radius, 0);
        cardElevation = a.getDimensionPixelSize(R.styleable.Banner_banner_card_elevation, 0);
        cardMargin = a.getDimensionPixelSize(R.styleable.Banner_banner_card_margin, 0);
        cardMarginStart = a.getDimensionPixelSize(R.styleable.Banner_banner_card_marginStart, 0);
        cardMarginTop = a.getDimensionPixelSize(R.styleable.Banner_banner_card_marginTop, 0);
        cardMarginEnd = a.getDimensionPixelSize(R.styleable.Banner_banner_card_marginEnd, 0);
        cardMarginBottom = a.getDimensionPixelSize(R.styleable.Banner_banner_card_marginBottom, 0);
        cardWidth = a.getDimensionPixelSize(R.styleable.Banner_banner_card_width, 0);
        cardScale = a.getFloat(R.styleable.Banner_banner_card_scale, 0f);
        cardOffset = a.getFloat(R.styleable.Banner_banner_card_offset, 0f);
        setDisplayStyle(a.getInt(R.styleable.Banner_banner_display_style, defaultDisplayStyle));
    }
}
