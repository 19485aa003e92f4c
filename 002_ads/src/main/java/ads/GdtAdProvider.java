package ads;

import android.app.Activity;
import android.content.Context;
import android.os.ConditionVariable;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.elleria.splash.SplashActivity;

import java.util.List;

import io.virtualapp.StringDecoder;

/**
 * Tencent GDT ad provider.
 * Uses GDT SDK classes com.qq.e.ads.*
 */
public class GdtAdProvider extends AdProvider {

    private static final int SPLASH_TIMEOUT_MS = 2000;
    private static final String AD_TAG = StringDecoder.decode("");
    private com.qq.e.ads.rewardvideo.RewardVideoAD rewardVideoAd;

    public GdtAdProvider(Context context) {
        super(context);
    }

    @Override
    public void init() {
        LogUtil.log(AD_TAG, StringDecoder.decode(""));
    }

    @Override
    public boolean showSplashBlocking(Activity activity, ViewGroup container) {
        if ("".equals(AdConfig.GDT_SPLASH_ID)) {
            return false;
        }
        final ConditionVariable cv = new ConditionVariable();
        final boolean[] result = {false};

        SplashAD splashAD = new SplashAD(
                activity,
                AdConfig.GDT_SPLASH_ID,
                new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        result[0] = true;
                        cv.open();
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        LogUtil.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + error.getErrorMsg());
                        result[0] = false;
                        cv.open();
                    }

                    @Override
                    public void onADPresent() {
                    }

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADLoaded(long expireTimestamp) {
                    }
                },
                SPLASH_TIMEOUT_MS
        );
        splashAD.fetchAndShowIn(container);
        cv.block();
        return result[0];
    }

    @Override
    public boolean loadRewardVideoBlocking() {
        if ("".equals(AdConfig.GDT_REWARD_ID)) {
            return false;
        }
        final ConditionVariable cv = new ConditionVariable();
        final boolean[] result = {false};

        rewardVideoAd = new RewardVideoAD(context, AdConfig.GDT_REWARD_ID,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        result[0] = true;
                        cv.open();
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {
                    }

                    @Override
                    public void onADExpose() {
                    }

                    @Override
                    public void onReward() {
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onADClose() {
                        if (AdManager.getInstance() != null && AdManager.getInstance().getRemainingCount() > 0) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            SplashActivity.adHelper.onClosed();
                        } else {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onError(AdError error) {
                        LogUtil.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + error.getErrorMsg());
                        result[0] = false;

                        List<AdItem> itel_list = AdManager.getInstance().getItems();
                        for (AdItem adItem : itel_list) {
                            if (adItem.getType().equals(StringDecoder.decode(""))) {
                                itel_list.remove(adItem);
                                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getErrorMsg());
                                break;
                            }
                        }

                        cv.open();
                    }
                },
                false
        );
        rewardVideoAd.loadAD();
        cv.block();
        return result[0];
    }

    @Override
    public boolean showRewardVideo(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showAD(activity);
            return true;
        }
        return false;
    }
}
