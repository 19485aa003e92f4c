package app.state;

import android.content.res.Resources;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.bean.Bean;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.seldetia.mh.mvvm.model.bean.AD;
import com.seldetia.mh.mvvm.model.bean.Config;
import com.seldetia.mh.mvvm.model.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's global state while it runs.
 */
public class AppState {
    /** The signed-in user's id and access token; empty when signed out. */
    public static String userId = "";
    public static String accessToken = "";
    /** The signed-in user, or null; every change of it is posted to userLiveData. */
    public static UserInfo userInfo;
    public static BaseLiveData<Bean<UserInfo>> userLiveData = new BaseLiveData<>();

    /** The backend's config (ad switches, service QQ); an empty one until loaded. */
    public static Config config = new Config();
    /** The launch ad (slot "9"), shown again as the sponsor popup on the main screen. */
    public static AD ad;
    /** A loaded splash ad handed from the launcher to the splash screen. */
    public static TTSplashAd splashAd;

    /** Items per page in every paged request. */
    public static int pageSize = 10;
    /** Chapter details already loaded, by work id + chapter id. */
    public static Map<String, Bean> chapterCache = new HashMap<>();

    /**
     * Static initialisers run once, when the class first loads, so these keep the display size in
     * pixels from that moment and do not follow later rotation or resizing.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    /** The main screen's content size, measured once it is laid out. */
    public static int bannerWidth;
    /**
     * Both stay 0 until that measurement; reading them earlier gives an empty size.
     */
    public static int bannerHeight;

    /** The mobile an SMS code was last sent to and when, for the resend countdown. */
    public static String lastMobile = "";
    /**
     * 0 until the first code is sent.
     */
    public static long lastSendTime;

    /** Pages the agreement links open, under the backend's base URL (set when the app starts). */
    public static String userAgreementUrl = "";
    /**
     * Like userAgreementUrl, these stay empty until set at start.
     */
    public static String privacyPolicyUrl = "";
    public static String rechargeAgreementUrl = "";
}
