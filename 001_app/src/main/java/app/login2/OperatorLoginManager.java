/*
 * Drives one-key login through three operator paths and forwards every outcome to a single
 * listener. startLoginAsync claims a shared ReportHub flag. On the given executor it then records
 * the start time, signals onStart and dispatches by operator string to the CUCC, CTCC or
 * AuthnHelper path. The AuthnHelper path hands the SDK a LoginTokenListener, which calls back into
 * sendTokenResult or reportResult. sendTokenResult encrypts the raw token with a key derived from
 * encryptKey, and the login paths read context, encryptKey, authHelper and listener from this
 * singleton's public fields.
 */
package app.login2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.cmic.sso.sdk.auth.AuthnHelper;

import app.base.utils.text.StrUtils;
import app.common.utils.helper.ToastUtils;
import app.onekey.core.ReportHub;
import app.onekey.core.result.ResultCallback;
import app.onekey.core.result.StatsManager;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class OperatorLoginManager {
    public Context context;
    public LoginListener listener; // 登录结果回调
    public String encryptKey; // 加密密钥
    public AuthnHelper authHelper; // 移动SDK认证辅助类
    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that skip
     * the synchronized block.
     */
    public static volatile OperatorLoginManager instance;

    public static OperatorLoginManager getInstance() {
        if (instance == null) {
            synchronized (OperatorLoginManager.class) {
                if (instance == null) {
                    instance = new OperatorLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the final login token from the SDK's raw token. A payload JSON of appId, raw token,
     * DID, uuid and fixed version and type fields is encrypted with a key and IV cut from
     * deriveKey(encryptKey). The result is Base64-encoded with flags 11, which is URL_SAFE,
     * NO_WRAP and NO_PADDING. The listener gets code 1000 with the wrapped token JSON plus the raw
     * token.
     */
    public final void sendTokenResult(final String resultTag, final String tokenPrefix, String rawToken,
                                      final boolean needQuitActivity, long startTime, long currentTime, long timeout) {
        try {
            String appId = ToastUtils.getString(context, "appId", "");
            String isOneKey = ToastUtils.getString(context, "accountFlag", "");
            JSONObject jSONObjectEn = new JSONObject();
            jSONObjectEn.put("ap", appId);
            jSONObjectEn.put("tk", rawToken);
            jSONObjectEn.put("dd", ToastUtils.getString(context, "DID", ""));
            jSONObjectEn.put("ud", ToastUtils.getString(context, "uuid", ""));
            jSONObjectEn.put("vs", "2.3.2.0");
            jSONObjectEn.put("tp", "0");
            String encodeKey = ToastUtils.deriveKey(encryptKey);
            // The local encryptKey shadows the field, which deriveKey has already read. The first
            // 16 characters are the key and the rest the IV. A derived string shorter than 16
            // characters throws here and is reported as 1014.
            String encryptKey = encodeKey.substring(0, 16);
            String encryptIV = encodeKey.substring(16);
            byte[] encryptedData = ToastUtils.encrypt(jSONObjectEn.toString().getBytes("utf-8"), encryptKey,
                    encryptIV);
            String encryptedToken = Base64.encodeToString(encryptedData, 11);

            String finalToken;
            JSONObject jSONObjectBack = new JSONObject();
            // accountFlag 为 1 时 token 中带上 appId
            if (ToastUtils.isNotEmpty(isOneKey) && "1".equals(isOneKey)) {
                // Example: tokenPrefix "1", accountFlag "1" and appId "abc" give "A1abc-" followed
                // by the encoded text; with any other accountFlag the token is "A1-" followed by
                // the encoded text.
                finalToken = "A" + tokenPrefix + appId + "-" + encryptedToken;
            } else {
                finalToken = "A" + tokenPrefix + "-" + encryptedToken;
            }
            jSONObjectBack.put("token", finalToken);

            reportSimpleResult(1000, resultTag, jSONObjectBack.toString(), rawToken, startTime, currentTime, timeout);
            // The auth activity is closed only after the listener has received the token.
            if (needQuitActivity && authHelper != null) {
                authHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            StrUtils.newBuilder("getMobileNum--Exception_e=").append(e.toString()).toString();
            reportResult(1014, resultTag, StrUtils.exceptionMessage(e, StrUtils.newBuilder("getMobileNum--Exception_e="),
                            1014, e.getClass().getSimpleName()), 3, "1014",
                    e.getClass().getSimpleName(), startTime, currentTime, timeout);

            if (needQuitActivity && authHelper != null) {
                authHelper.quitAuthActivity();
            }
        }
    }

    /**
     * Calls startAuth only when both stored values are non-empty. Otherwise it records failure 3
     * for "CUCC" and makes no auth call.
     */
    public static void startCuccLogin(OperatorLoginManager manager, final String resultTag, boolean quitActivity,
                                      long startTime, final long currentTime, final long timeout) {
        String number = ToastUtils.getString(manager.context, "cucc_fakeMobile", "");
        String key = ToastUtils.getString(manager.context, "cucc_accessCode", "");
        if (ToastUtils.isNotEmpty(number) && ToastUtils.isNotEmpty(key)) {
            StatsManager.getInstance().startTimer();
            ToastUtils.startAuth(manager.context, "CUCC", key, number, "", quitActivity, startTime, currentTime, timeout);
        } else {
            StatsManager.getInstance().recordFailure(3, "CUCC", currentTime, timeout);
        }
    }

    /**
     * Like the CUCC path but needs three non-empty stored values; ctcc_gwAuth is passed through to
     * startAuth as the extra argument.
     */
    public static void startCtccLogin(OperatorLoginManager manager, final String resultTag, boolean quitActivity,
                                      long startTime, final long currentTime, final long timeout) {
        String number = ToastUtils.getString(manager.context, "ctcc_number", "");
        String key = ToastUtils.getString(manager.context, "ctcc_accessCode", "");
        String gw = ToastUtils.getString(manager.context, "ctcc_gwAuth", "");
        if (ToastUtils.isNotEmpty(number) && ToastUtils.isNotEmpty(key) && ToastUtils.isNotEmpty(gw)) {
            StatsManager.getInstance().startTimer();
            ToastUtils.startAuth(manager.context, "CTCC", key, number, gw, quitActivity, startTime, currentTime, timeout);
        } else {
            StatsManager.getInstance().recordFailure(3, "CTCC", currentTime, timeout);
        }
    }

    /**
     * The listener must also implement ResultCallback, because each report casts it. With no
     * listener the report is dropped silently.
     */
    public void reportResult(int code, String type, String message, int duration, String step, String diagnoseInfo,
                             long startTime, long totalTime, long timeout) {
        if (listener != null) {
            ((ResultCallback) listener).onResult(code, type, message, duration, step, diagnoseInfo, startTime,
                    totalTime, timeout);
        }
    }

    /**
     * Same listener rule as reportResult; this is the success form, carrying the raw token
     * alongside the message.
     */
    public void reportSimpleResult(int code, String type, String message, String token, long startTime,
                                   long totalTime, long timeout) {
        if (listener != null) {
            ((ResultCallback) listener).onSimpleResult(code, type, message, token, startTime, totalTime, timeout);
        }
    }

    /**
     * Requires authHelper to be set; a null helper throws, and startLoginAsync's catch reports
     * that as 1014. openLoginAuthTimeOut is read in seconds, so the default of 4 gives setOverTime
     * 4000. The SDK answers through the LoginTokenListener, which carries this call's operator,
     * flag and timing values.
     */
    public final void startCmccLogin(final String operator, boolean quitActivity, long startTime,
                                     final long currentTime, final long timeout) {
        StatsManager.getInstance().startTimer();
        int openLoginAuthTimeOut = ToastUtils.getInt(context, "openLoginAuthTimeOut", 4);
        authHelper.setOverTime(openLoginAuthTimeOut * 1000);
        String appid = StrUtils.getConfig(context, "cmccAppid");
        String appkey = StrUtils.getConfig(context, "cmccAppkey");
        authHelper.loginAuth(appid, appkey, new LoginTokenListener(this, operator, quitActivity, startTime, currentTime, timeout));
    }

    /**
     * Runs only if ReportHub.available was true, setting it false atomically, so further calls do
     * nothing until the flag is set true again. The start time comes from uptimeMillis and is also
     * stored in ReportHub.loginStartTime.
     */
    public void startLoginAsync(final ExecutorService executor, final boolean quitActivity, String operator, final long currentTime, final long timeout) {
        final String finalOperator = operator;
        if (((ReportHub.available).getAndSet(false))) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    ReportHub.loginStartTime = SystemClock.uptimeMillis();
                    long startTime = SystemClock.uptimeMillis();
                    try {
                        String s = "startOpenLoginAuth--sFinish=" + quitActivity;
                        if (listener != null) {
                            ((ResultCallback) listener).onStart();
                        }

                        // Any operator other than "CUCC" or "CTCC" takes the AuthnHelper path. A
                        // null operator makes the switch throw, which the catch reports as 1014.
                        switch (finalOperator) {
                            case "CUCC":
                                startCuccLogin(OperatorLoginManager.this, finalOperator, quitActivity, startTime, currentTime, timeout);
                                break;
                            case "CTCC":
                                startCtccLogin(OperatorLoginManager.this, finalOperator, quitActivity, startTime, currentTime, timeout);
                                break;
                            default:
                                startCmccLogin(finalOperator, quitActivity, startTime, currentTime, timeout);
                                break;
                        }
                    } catch (Exception e) {
                        (ReportHub.available).getAndSet(true);
                        // The flag has just been set back to true, so a start that throws does not
                        // block the next startLoginAsync call.
                        e.printStackTrace();
                        StrUtils.appendException(e, new StringBuilder().append("startOpenLoginAuth--Exception_e="));
                        reportResult(1014, finalOperator, StrUtils.exceptionMessage(e,
                                        StrUtils.newBuilder("startOpenLoginAuth--Exception_e="), 1014,
                                        e.getClass().getSimpleName()), 3, "1014", e.getClass().getSimpleName(),
                                startTime, currentTime, timeout);

                    }
                }

            });
        }
    }

    /**
     * Has no methods; the reports cast the listener to ResultCallback instead.
     */
    public interface LoginListener {
    }
}
