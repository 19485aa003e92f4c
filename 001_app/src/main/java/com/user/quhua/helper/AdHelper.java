/*
 * Shows ads from two SDKs behind one lazily created singleton: TTAdSdk for reward videos,
 * full-screen videos and banner or feed express ads, and the com.qq.e SDK for express views and
 * reward videos. The video entry points share one gate. They first record rewardMode, then run
 * checkPermissions, which may start a runtime request and abort. Next comes the 3-second
 * isTooFrequent throttle, then a loading dialog that an ad callback dismisses. Express ads are
 * loaded one at a time, bound to render, dislike and download listeners, and handed to a
 * ResultCallback, where null means closed or disliked. Many entry points return at once on the
 * "oppo" or "vivo" channel. Shared fields such as expressAd, renderStartTime, downloading,
 * loadingDialog and rewardVideoAd are overwritten by each new request.
 */
package com.user.quhua.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.user.quhua.R;
import com.user.quhua.adapter.DislikeDialog;
import com.user.quhua.base.App;
import com.user.quhua.callback.ResultCallback;
import com.user.quhua.model.entity.ChapterTTFeedAdEntity;
import com.user.quhua.util.BooActivityManager;
import com.user.quhua.util.LogUtil;
import com.user.quhua.util.PermissionHelper;
import com.user.quhua.util.SPUtil;
import com.user.quhua.util.ScreenUtils;
import com.user.quhua.util.ToastUtil;
import com.xdialog.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdHelper {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdHelper instance;
    /**
     * Built once in the constructor and used for every TTAdSdk load in this class.
     */
    private TTAdNative adNative;
    /**
     * Position-to-text store, used only by putText and getText and unrelated to ad loading.
     */
    private Map<Integer, String> textMap;
    /**
     * Most recent banner ad loaded by loadBannerExpressAd. bindExpressAd's render callback reports
     * this field, not its own ad argument, so it yields whichever banner was loaded last when
     * rendering finishes.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set just before render() so the express render callbacks can log how many milliseconds
     * rendering took.
     */
    private long renderStartTime;

    /**
     * Only the most recently shown loading dialog is kept, so dismissLoading can only close that
     * one.
     */
    private AlertDialog loadingDialog;

    /**
     * Shows a dialog holding only a spinner over the activity BooActivityManager reports as
     * current. It is non-cancelable, so it stays up until an ad callback calls dismissLoading.
     * Each video path that calls this pairs it with dismissLoading on show, error or cache.
     */
    private void showLoading() {
        Activity activity = BooActivityManager.getInstance().currentActivity();
        loadingDialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .show();
        // Clears the dialog's frame so that only the ProgressBar is visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Does nothing if no dialog exists or it is already closed, so several callbacks (show, error)
     * can each call it without harm.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 单例模式
     */
    private AdHelper() {
        // The map starts empty, so getText returns null until putText stores a position.
        textMap = new HashMap<>();
        renderStartTime = 0L;
        // Uses the App instance as the context, so the ad loader is not tied to any single
        // activity.
        adNative = TTAdSdk.getAdManager().createAdNative(App.getInstance());
    }

    /**
     * Lazily creates the instance on the first call; later calls return the same object and its
     * shared state.
     */
    public static AdHelper getInstance() {
        if (instance == null) {
            synchronized (AdHelper.class) {
                instance = new AdHelper();
            }
        }
        return instance;
    }

    /**
     * A later put for the same position replaces the earlier text.
     */
    public void putText(int position, String text) {
        textMap.put(position, text);
    }

    /**
     * Returns null for a position that was never stored.
     */
    public String getText(int position) {
        return textMap.get(position);
    }


    /**
     * Reward video in non-task mode with no close callback. Returns whether a load was started.
     */
    public boolean showDefaultVideoAd() {
        return showVideoAd(null);
    }

    /**
     * Non-task reward video. The action receives null when the ad is closed.
     */
    public boolean showVideoAd(final ResultCallback action) {
        return showRewardVideo(false, action);
    }


    /**
     * Time of the last allowed ad request, in milliseconds. Starting at 0 lets the first request
     * through.
     */
    private long lastAdTime = 0;
    /**
     * Throttles ad requests to one per 3000 ms. lastAdTime moves only when a request is allowed,
     * so repeated blocked taps do not extend the window. Example: a request allowed at t=10000
     * sets lastAdTime=10000. At t=12000 the gap is 2000, which is under 3000, so it is blocked and
     * lastAdTime stays. At t=13000 the gap is 3000, which is not under 3000, so it is allowed. The
     * window starts even if the load later fails.
     */
    private boolean isTooFrequent() {
        long now = System.currentTimeMillis();
        if (now - lastAdTime < 3000) {
            return true;
        } else {
            lastAdTime = now;
            return false;
        }
    }

    // 是否为任务模式，决定权限提示文案
    private boolean rewardMode = false;

    /**
     * Convenience wrapper. reward chooses task mode, and no close callback is passed.
     */
    public void showRewardVideoSimple(boolean reward) {
        showRewardVideo(reward, null);
    }

    /**
     * Gate order matters. rewardMode is set first so a later handlePermissionResult picks matching
     * tip text, even when the permission check here fails. A failed permission check returns
     * before isTooFrequent, so it does not use up the throttle window. A true result only means a
     * load was requested; whether the ad showed arrives later through callbacks.
     */
    public boolean showRewardVideo(boolean isUnlockTask, final ResultCallback action) {
        rewardMode = isUnlockTask;
        if (!checkPermissions(BooActivityManager.getInstance().currentActivity())) {
            return false;
        }
        if (isTooFrequent()) {
            return false;
        }

        showLoading();

        // Reward name and amount go to the SDK as given. When no user info is stored, the literal
        // "user_id" is sent as the user ID.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945197534")
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(50)  //奖励的数量
                .setUserID(SPUtil.getUserInfo() == null ? "user_id" : SPUtil.getUserId())//用户id,必传参数
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // On a load error the spinner closes and a generic error toast appears. The action
                // is not called on this path, only on close.
                dismissLoading();
                ToastUtil.showToast(App.getInstance().getString(R.string.ad_video_error));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Listeners are registered on the loaded ad before showRewardVideoAd is called at
                // the end of this method.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // The spinner stays up until the video actually appears.
                        dismissLoading();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Callers get null on close. This is the only signal that the reward flow
                        // has ended.
                        if (action != null) {
                            action.onResult(null);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Task credit is given when the video completes; onRewardVerify below does
                        // nothing.
                        if (isUnlockTask) {
                            TaskHelper.getInstance().finishVideoTask();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error closes the spinner without a toast or a callback.
                        dismissLoading();
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });
                // Download events toggle the shared downloading flag so the "downloading" toast
                // appears once per download run, not on every progress event.
                ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        // An idle state resets the flag, so the next active download shows the
                        // toast again.
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // Progress events repeat while downloading, so only the first one after a
                        // reset shows a toast.
                        if (!downloading) {
                            downloading = true;
                            ToastUtil.getInstance().showShort("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        ToastUtil.getInstance().showShort("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        ToastUtil.getInstance().showShort("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        ToastUtil.getInstance().showShort("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
                // The current activity is looked up again here, at load time, rather than reusing
                // the one the loading dialog was shown on.
                ttRewardVideoAd.showRewardVideoAd(BooActivityManager.getInstance().currentActivity());
            }

            @Override
            public void onRewardVideoCached() {
            }
        });

        // Reached as soon as the load request is made, before any SDK callback runs.
        return true;
    }


    //展示视频广告
    public void showFullScreenVideo(boolean reward, final ResultCallback action) {
        // Same gate as showRewardVideo, but nothing is returned, so callers cannot tell whether
        // the video was requested.
        rewardMode = reward;
        if (!checkPermissions(BooActivityManager.getInstance().currentActivity())) {
            return;
        }
        if (isTooFrequent()) {
            return;
        }
        // This check runs after isTooFrequent, so on these channels a call still records
        // lastAdTime and blocks other videos for 3 seconds.
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }

        showLoading();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945197538")
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dismissLoading();
                // Unlike the reward path, the toast shows the SDK's own error message.
                ToastUtil.getInstance().showShort(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        dismissLoading();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        if (action != null) {
                            action.onResult(null);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // The reward flag decides whether completion credits the video task
                        // through TaskHelper.
                        if (reward) {
                            TaskHelper.getInstance().finishVideoTask();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });
                ad.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        // Shares the downloading flag with the reward-video listener, so a
                        // download from either ad type suppresses the other's first toast.
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!downloading) {
                            downloading = true;
                            ToastUtil.getInstance().showShort("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        ToastUtil.getInstance().showShort("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        ToastUtil.getInstance().showShort("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        ToastUtil.getInstance().showShort("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
                // Shown on the activity that is current when loading finishes, with the
                // GAME_GIFT_BONUS scene constant and null as the third argument.
                ad.showFullScreenVideoAd(BooActivityManager.getInstance().currentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }



    /**
     * 展示横幅广告
     * @param container 广告承载容器
     * @param action 渲染完成或关闭时的回调
     */
    public void showBannerAd(ViewGroup container, ResultCallback<TTNativeExpressAd> action) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadBannerExpressAd("945197502", container,
                1200, 52, action);
    }


    /**
     * Width is the screen width converted from px to dp, minus 8. For example, if px2dp gives 392,
     * the requested width is 384 dp with a height of 90.
     */
    public void showBottomBannerAd(ViewGroup container, ResultCallback<TTNativeExpressAd> action) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadBannerExpressAd("945197499", container,
                ScreenUtils.px2dp(App.getAppContext(), ScreenUtils.getScreenWidth(App.getAppContext()))-8, 90, action);
    }


    /**
     * Requests a feed ad as wide as the screen in dp and 284 dp tall. There is no container, so
     * the ad comes back through callback once rendered.
     */
    public void loadFeedExpressAd(ResultCallback<TTNativeExpressAd> callback) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadNativeExpressAd("945197542",
                ScreenUtils.px2dp(App.getAppContext(), ScreenUtils.getScreenWidth(App.getAppContext())), 284, callback);
    }


    /**
     * Same banner flow as showBannerAd, but with a 1200 x 600 dp expected size.
     */
    public void showLargeBannerAd(ViewGroup container, ResultCallback<TTNativeExpressAd> action) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadBannerExpressAd("945197540", container,
                1200, 600, action);
    }


    /**
     * 展示横幅广告
     * @param container 广告承载容器
     * @param width 广告宽度
     * @param height 广告高度
     * @param action 渲染完成或关闭时的回调
     */
    private void loadBannerExpressAd(String codeId, ViewGroup container,float width, float height,  ResultCallback<TTNativeExpressAd> action) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (container != null) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With an empty result the container is left visible and empty, and action is
                // never called.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Listeners are bound before render() so that the render success or failure events
                // reach them.
                expressAd = ads.get(0);
                bindExpressAd(expressAd, container, width, height, action);
                renderStartTime = System.currentTimeMillis();
                expressAd.render();
            }
        });
    }

    /**
     * 加载章节流式广告
     * @param callback 回调，当前不会被调用
     */
    public void loadChapterFeedAd(ResultCallback<ChapterTTFeedAdEntity> callback) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")) {
            return;
        }
        int adWidth = ScreenUtils.getScreenWidth(App.getAppContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945197541")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth, adWidth / 6)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setExpressViewAcceptedSize(1200, 120)
                .setAdCount(1) //请求广告数量为1
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.error("code = " + code + ", message = " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.isEmpty()) {
                }
            }
        });
    }

    /**
     * 绑定展示广告
     * @param ad 广告
     * @param container 广告承载容器
     * @param width 广告宽度
     * @param height 广告高度
     * @param action 渲染完成或关闭时的回调
     */
    private void bindExpressAd(TTNativeExpressAd ad, ViewGroup container, float width,
                               float height, ResultCallback<TTNativeExpressAd> action) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is only logged. The container keeps its visible, empty state
                // and action is not called.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - renderStartTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - renderStartTime));
                if (container == null) {
                    action.onResult(expressAd);
                } else {
                    container.removeAllViews();
                    // Screen width in px, so the container fills the screen horizontally.
                    int adWidth = ScreenUtils.getScreenWidth(container.getContext());
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    params.width = adWidth;
                    // Keeps the rendered aspect ratio in px. Example: rendered at 1200 x 52 dp on
                    // a 1080 px screen gives 52 / 1200 * 1080 = 46.8, truncated to 46 px.
                    params.height = (int) (height / width * adWidth);
                    container.setLayoutParams(params);
                    //赋值完成之后别忘记容器添加广告的子View
                    container.addView(view);
                    // action is called without a null check on both branches, so banner callers
                    // must pass a non-null callback.
                    action.onResult(expressAd);
                }
            }
        });
        // false selects the SDK's built-in dislike callback rather than the custom DislikeDialog.
        setDislikeAction(ad, false, container, action);
        //下载类广告设置下载监听
        if (ad.getInteractionType() == 4) {
            bindAppDownload(ad);
        }
    }

    /**
     * Public express-ad loader with no channel check. The first returned ad is bound and rendered.
     * A load error is only logged, and callback is not called.
     */
    public void loadNativeExpressAd(String codeId, int width, int height, ResultCallback<TTNativeExpressAd> callback) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(1) //请求广告数量为1
                .build();
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.error("code = " + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtil.info("ads = " + ads);
                if (ads.size() > 0) {
                    bindSimpleExpressAd(ads.get(0), callback);
                }
            }
        });
    }

    /**
     * callback receives the ad only after it renders. A render failure is silent. With a null
     * container, a dislike calls callback with null, so callers must treat null as a request to
     * remove the ad. render() is called only after the listeners are set.
     */
    private void bindSimpleExpressAd(TTNativeExpressAd ad, ResultCallback<TTNativeExpressAd> callback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                callback.onResult(ad);
            }
        });
        setDislikeAction(ad, false, null, callback);
        //调用render开始渲染广告
        ad.render();
    }

    /**
     * 注册dislike(不喜欢)的事件
     */
    private void setDislikeAction(TTNativeExpressAd ad, boolean isShowFilterWords, ViewGroup container, ResultCallback<TTNativeExpressAd> callback) {
        if (isShowFilterWords) {
            //获取广告的dislike信息
            List<FilterWord> words = ad.getFilterWords();
            if (words != null && !words.isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(BooActivityManager.getInstance().currentActivity(), words);
                dislikeDialog.setOnDislikeItemClickListener(new DislikeDialog.OnDislikeItemClickListener() {
                    @Override
                    public void onItemClick(FilterWord filterWord) {
                        ToastUtil.getInstance().showShort("点击 " + filterWord.getName());
                        if (container == null) {
                            callback.onResult(null);
                        } else {
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }
                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }
        } else {
            ad.setDislikeCallback(BooActivityManager.getInstance().currentActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // Both dislike paths show the chosen reason as a toast before removing the ad.
                    ToastUtil.getInstance().showShort("点击 " + value);
                    if (container == null) {
                        callback.onResult(null);
                    } else {
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling only shows a toast, and the ad stays in place.
                    ToastUtil.getInstance().showShort("点击取消 ");
                }
            });
        }
    }


    /**
     * Shared by every download listener in this class. It is set on the first active download
     * event so the "downloading" toast shows once. It is cleared only by the video listeners'
     * onIdle; bindAppDownload's onIdle leaves it unchanged.
     */
    private boolean downloading = false;

    /**
     * Toasts on download start, pause and failure for express ads. Finish and install are ignored,
     * and progress is not logged.
     */
    private void bindAppDownload(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloading) {
                    downloading = true;
                    ToastUtil.getInstance().showShort("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtil.getInstance().showShort("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                ToastUtil.getInstance().showShort("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    //优量汇模板广告(自适应宽高)
    public void showFlexNativeAd(Context context, ResultCallback<NativeExpressADView> action) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        // Both com.qq.e express views use the same app ID and differ only in position ID and
        // ADSize.
        loadNativeExpressView(context, "1110464421",
                "8001016450464939", new ADSize(-1, -2), action);
    }

    //优量汇全屏模板广告
    public void showFullScreenNativeAd(Context context, ResultCallback<NativeExpressADView> action) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadNativeExpressView(context, "1110464421",
                "9001316400360993", new ADSize(1080, 1920), action);
    }

    /**
     * 加载优量汇模板广告
     * @param appId 优量汇appID
     * @param posId 广告位ID
     * @param adSize 广告大小
     * @param action 渲染成功或关闭时的回调
     */
    private void loadNativeExpressView(Context context, String appId, String posId,
                                       ADSize adSize, ResultCallback<NativeExpressADView> action) {
        NativeExpressAD ad = new NativeExpressAD(context, adSize, appId, posId,
                new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // An empty list ends the flow without calling action.
                if (list.isEmpty()) {
                    return;
                }
                NativeExpressADView view = list.get(0);
                view.render();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                action.onResult(view);
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {

            }

            @Override
            public void onADExposure(NativeExpressADView view) {

            }

            @Override
            public void onADClicked(NativeExpressADView view) {

            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                action.onResult(null);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {

            }

            @Override
            public void onNoAD(AdError adError) {
                // Only the error message is logged, and the caller is not notified.
                if (adError != null) {
                    LogUtil.info(adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        // Video options and the duration range are set before loadAD so they apply to this
        // request.
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false)
                .build()
        );
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
        // Requests a single ad, matching the use of only the first list entry above.
        ad.loadAD(1);
    }

    /**
     * 展示优量汇激励视频广告
     * @param context 上下文
     * @param callback 广告关闭时的回调
     */
    public void showInterstitialAd(Context context, ResultCallback callback) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadTencentRewardVideo(context, "1110464421", "6031013460174122",
                false, callback);
    }

    /**
     * 展示优量汇激励视频广告
     * @param context 上下文
     */
    public void showNativeExpressAd(Context context) {
        if (App.getChannel().equals("oppo") || App.getChannel().equals("vivo")){
            return;
        }
        loadTencentRewardVideo(context, "1110464421", "4091719430075194",
                false, null);
    }

    // 优量汇激励视频广告
    RewardVideoAD rewardVideoAd;

    /**
     * Task-mode com.qq.e reward video. There is no channel check, and completion credits
     * finishTencentVideoTask.
     */
    public void loadRewardVideoWithCoins(Context context, ResultCallback callback) {
        loadTencentRewardVideo(context, "1110464421", "2041611480873056", true, callback);
    }

    //拉取优量汇视频广告
    private void loadTencentRewardVideo(Context context, String appId,
                                                String posId, boolean isUnlockTask, ResultCallback callback) {
        rewardMode = isUnlockTask;
        if (!checkPermissions(BooActivityManager.getInstance().currentActivity())) {
            return;
        }
        if (isTooFrequent()) {
            return;
        }

        showLoading();

        rewardVideoAd = new RewardVideoAD(context, appId, posId,
                new RewardVideoADListener() {
            // 广告关闭时回调
            @Override
            public void onADClose() {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            // 在视频播放完毕时回调
            @Override
            public void onVideoComplete() {
                if (isUnlockTask) {
                    TaskHelper.getInstance().finishTencentVideoTask();
                }
            }

            // 广告加载成功时回调
            @Override
            public void onADLoad() {

            }

            // 广告出错时回调
            @Override
            public void onError(AdError adError) {
                dismissLoading();
                // On error the caller's callback is not invoked, so only close events reach it.
                ToastUtil.showToast(App.getInstance().getString(R.string.ad_video_error));
            }

            // 广告曝光时回调
            @Override
            public void onADExpose() {

            }

            // 广告被点击时回调
            @Override
            public void onADClick() {
            }

            // 广告获得奖励时回调
            @Override
            public void onReward() {
            }

            // 视频缓存成功时回调
            @Override
            public void onVideoCached() {
                dismissLoading();
                // Showing only after caching means playback starts from a fully cached video.
                rewardVideoAd.showAD();
            }

            // 激励视频广告页面展示时回调
            @Override
            public void onADShow() {

            }
        }, true);
        rewardVideoAd.loadAD();
    }

    /**
     * 检查设备启动必要的权限
     * @param activity activity
     * @return 权限已全部授予时返回true，否则发起申请并返回false
     */
    public boolean checkPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        List<String> permissionList = new ArrayList<>();

        //电话权限
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        //位置信息
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Both permissions already granted, so no request is made.
        if (permissionList.size() == 0) {
            return true;
        }

        //请求权限方法
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        // The request is asynchronous. Its answer comes back with code 1025, which
        // handlePermissionResult matches.
        activity.requestPermissions(permissions, 1025);
        return false;
    }


    /**
     * 在权限申请结果的回调方法中调用
     */
    public void handlePermissionResult(Activity activity, int requestCode) {
        switch (requestCode) {
            case 1025:
                String permArray[] = {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                if (!PermissionHelper.hasPermissions(activity, permArray)) {
                    // This is false below API 23, because checkSelfPermission is only consulted
                    // from API 23 on.
                    boolean grant = Build.VERSION.SDK_INT >= 23 &&
                            activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED &&
                            activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED;
                    if (!grant) {
                        // The text follows rewardMode as set by the most recent ad request, so
                        // task flows mention coins and other flows mention free reading.
                        String tip = rewardMode
                                ? "需要在手机【权限】中设置成允许：\n1、电话权限；（需设置为允许）\n2、位置信息；（需设置为允许）\n" +
                                "才能进行任务，并免费获取金币。"
                                : "需要在手机【权限】中设置成允许：\n1、电话权限；（需设置为允许）\n2、位置信息；（需设置为允许）\n" +
                                "才能播放视频，并享受漫画免费阅读。";
                        new TipDialog(activity)
                                .setMessage(tip).setPositiveText("去开启")
                                .setNegativeText("取消")
                                .setOnPositiveClickListener(dialog -> {
                                    dialog.dismiss();
                                    // Closes the tip first, then hands off to the app's settings
                                    // screen, where the user grants permissions by hand.
                                    PermissionHelper.openSettings(activity);
                                })
                                .show();
                    }
                }
                break;
            default:
                break;
        }
    }

}
