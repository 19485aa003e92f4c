package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.ConditionVariable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elleria.splash.SplashActivity;

import java.util.List;

import io.virtualapp.StringDecoder;
import io.virtualapp.abs.ui.UiHelper;

/**
 * Pangle (穿山甲) ad provider.
 * Uses the pangle SDK "openadsdk" — TTAdSdk, TTAdNative, AdSlot, etc.
 */
public class PangleAdProvider extends AdProvider {

    private static final int SPLASH_TIMEOUT_MS = 2000;
    private static final String AD_TAG = StringDecoder.decode("");
    private TTAdNative ttAdNative;
    private TTRewardVideoAd rewardVideoAd;

    public PangleAdProvider(Context context) {
        super(context);
    }

    @Override
    public void init() {
        Log.d(AD_TAG, StringDecoder.decode(""));
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }


    @Override
    public void showSplash( Activity activity, ViewGroup container,  final AdSplashListener listener) {
        if ("".equals(AdConfig.TT_SPLASH_SLOT_ID)) {
            listener.onClosed();
            return;
        }
        int width, height;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = 1920;
            height = 1080;
        } else {
            width = 1080;
            height = 1920;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.TT_SPLASH_SLOT_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                listener.onError(code, message);
            }

            @Override
            public void onTimeout() {
                listener.onError(999, StringDecoder.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    listener.onError(999, StringDecoder.decode(""));
                    return;
                }
                View splashView = ad.getSplashView();
                container.removeAllViews();
                container.addView(splashView);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        container.setVisibility(View.INVISIBLE);
                        listener.onClosed();
                    }

                    @Override
                    public void onAdTimeOver() {
                        container.setVisibility(View.INVISIBLE);
                        listener.onClosed();
                    }
                });
            }
        }, 2000);
    }

    @Override
    public boolean showSplashBlocking(Activity activity, ViewGroup container) {
        final ConditionVariable cv = new ConditionVariable();
        final boolean[] result = {false};

        if ("".equals(AdConfig.TT_SPLASH_SLOT_ID) && ttAdNative != null) {
            result[0] = false;
            cv.open();
            cv.block();
            return result[0];
        }

        int width, height;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = 1920;
            height = 1080;
        } else {
            width = 1080;
            height = 1920;
        }
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.TT_SPLASH_SLOT_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();

        Log.d(AD_TAG, StringDecoder.decode("") + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        final ViewGroup finalContainer = container;
        UiHelper.runOnUiThread(() -> {
            loadSplashBlocking(adSlot, result, cv, finalContainer);
        });

        cv.block();
        return result[0];
    }

    private void loadSplashBlocking(AdSlot adSlot, final boolean[] result, final ConditionVariable cv, final ViewGroup finalContainer) {
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                result[0] = false;
                cv.open();
            }

            @Override
            public void onTimeout() {
                result[0] = false;
                cv.open();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    result[0] = false;
                    cv.open();
                    return;
                }
                View splashView = ad.getSplashView();
                finalContainer.removeAllViews();
                finalContainer.addView(splashView);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        finalContainer.setVisibility(View.INVISIBLE);
                        result[0] = true;
                        cv.open();
                    }

                    @Override
                    public void onAdTimeOver() {
                        finalContainer.setVisibility(View.INVISIBLE);
                        result[0] = true;
                        cv.open();
                    }
                });
            }
        }, 2000);
    }


    @Override
    public void loadRewardVideo( final AdLoadListener listener) {
        Log.d(StringDecoder.decode(""), AdConfig.TT_REWARD_SLOT_ID);
        int width = 1080;
        int height = 1920;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.TT_REWARD_SLOT_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setRewardName(StringDecoder.decode("")) //奖励的名称
                .setRewardAmount(3) //奖励的数量
                .setUserID(StringDecoder.decode("")) //用户id,必传参数
                .setMediaExtra(StringDecoder.decode("")) //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                listener.onError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                rewardVideoAd = ad;
                listener.onLoaded();
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public boolean loadRewardVideoBlocking() {
        final ConditionVariable cv = new ConditionVariable();
        final boolean[] result = {false};

        int width = 1080;
        int height = 1920;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.TT_REWARD_SLOT_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setRewardName(StringDecoder.decode("")) //奖励的名称
                .setRewardAmount(3) //奖励的数量
                .setUserID(StringDecoder.decode("")) //用户id,必传参数
                .setMediaExtra(StringDecoder.decode("")) //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向
                .build();

        UiHelper.runOnUiThread(() -> {
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                    result[0] = false;
                    
                    List<AdItem> itel_list = AdManager.getInstance().getItems();

                    for (AdItem adItem : itel_list) {
                        if (adItem.getType().equals(StringDecoder.decode(""))) {
                            itel_list.remove(adItem);
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + message);
                            break;
                        }
                    }

                    cv.open();
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    rewardVideoAd = ad;
                    result[0] = true;

                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            if (AdManager.getInstance() != null && AdManager.getInstance().getRemainingCount() > 0) {
                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                SplashActivity.adHelper.onClosed();
                            } else {
                                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onVideoError() {
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        }

                        @Override
                        public void onSkippedVideo() {
                        }
                    });
                    cv.open();
                }

                @Override
                public void onRewardVideoCached() {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        });

        cv.block();
        return result[0];
    }

    @Override
    public boolean showRewardVideo(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
            return true;
        }
        return false;
    }

    /**
     * Create Pangle SDK configuration.
     *
     * @param context application context
     * @return TTAdConfig for initializing the Pangle SDK
     */
    public static TTAdConfig createConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdConfig.TT_APP_ID)
                .useTextureView(true)
                .appName(StringDecoder.decode(""))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                .supportMultiProcess(false)
                .build();
    }
}
