package com.seldetia.mh.app;

import app.auth.callback.QqAuthListener;
import app.base.BaseApplication;
import app.common.util.BarUtils;
import app.model.Pair;
import app.util.ActivityStack;
import app.state.AppState;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.dto.DaoMaster;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: the backend's base URL and the client's interceptor.
 */
public class App extends BaseApplication {

    /** The system property that points the app at another backend. */
    public static final String BASE_URL_PROPERTY = "app.base_url";

    /** QQ (login and share) and WeChat entry points. */
    public static Tencent tencent;
    public static IWXAPI wxApi;

    /** QQ login result: its openid goes to MainActivity as event 105, which signs in with it as qq_id. */
    public static IUiListener loginCallback = new QqAuthListener() {
        @Override
        public void onJsonResult(JSONObject json) {
            EventBus.getDefault().post(new Pair<>(105, json.optString("openid")));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityStack());
        // Opens the local database once for the whole process.
        BarUtils.daoSession = DaoMaster.newDevSession(this, "comic.db");
        // Paths are appended directly, so the base URL needs a trailing slash.
        AppState.userAgreementUrl = getBaseUrl() + "about/user_agreement";
        AppState.privacyPolicyUrl = getBaseUrl() + "about/privacy_policy";
        AppState.rechargeAgreementUrl = getBaseUrl() + "about/recharge_agreement";
        tencent = Tencent.createInstance(getString(R.string.qq_app_id), this);
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        // The refresh layouts pull to refresh and load more through this header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public String getBaseUrl() {
        // The system property, when set, wins over the base_url string resource.
        return System.getProperty(BASE_URL_PROPERTY, getString(R.string.base_url));
    }

    /**
     * Sends the access token in the header "token", and posts the codes 401 (token expired) and
     * 402 (session no longer valid) of a reply as events.
     */
    @Override
    public Interceptor getInterceptor() {
        return chain -> {
            // Every request carries the current token, read fresh on each call.
            Request request = chain.request().newBuilder().header("token", AppState.accessToken).build();
            Response response = chain.proceed(request);
            try {
                // peekBody reads up to 1 MiB (1 << 20 bytes) without consuming the body, so the
                // caller still gets it whole. A longer body is cut and fails to parse.
                JsonObject body = JsonParser.parseString(response.peekBody(1 << 20).string()).getAsJsonObject();
                // A JSON object without code counts as success.
                int code = body.has("code") ? body.get("code").getAsInt() : 200;
                if (code == 401 || code == 402) {
                    EventBus.getDefault().post(new Pair<>(code, body.has("msg") ? body.get("msg").getAsString() : ""));
                }
            } catch (RuntimeException notAnEnvelope) {
                // pages and images carry no envelope
            }
            // The response is always returned; the events only tell observers.
            return response;
        };
    }
}
