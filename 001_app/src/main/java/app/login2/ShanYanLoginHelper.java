/*
 * Turns a one-key token and auth code into the same "A<prefix>-<encoded>" token format that
 * OperatorLoginManager builds. It reports that token through OperatorLoginManager's singleton
 * listener and can finish the SDK's ShanYanOneKeyActivity. startOneKeyLogin picks the prefix from
 * the operator and the stored woSwitch value and then calls reportOneKeyToken. context and
 * encryptKey are read from this singleton's public fields.
 */
package app.login2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import app.base.utils.text.StrUtils;
import app.common.utils.helper.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ShanYanLoginHelper {
    public Context context;
    public String encryptKey;
    public static volatile ShanYanLoginHelper instance;

    public static ShanYanLoginHelper getInstance() {
        if (instance == null) {
            synchronized (OperatorLoginManager.class) {
                if (instance == null) {
                    instance = new ShanYanLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The activity is finished only when both the reference and the object it refers to are
     * non-null; a cleared reference means there is nothing to close.
     */
    public final void dismissActivity() {
        WeakReference<ShanYanOneKeyActivity> activityRef = ShanYanOneKeyActivity.L;
        if (activityRef != null && activityRef.get() != null) {
            ShanYanOneKeyActivity.L.get().finish();
        }
    }

    /**
     * For "CUCC", woSwitch 1 (the default) gives prefix "4" and any other value gives "2"; every
     * other operator gets "3". For example, CUCC with woSwitch 0 yields prefix "2". That prefix
     * adds nlt=1 to the payload and clears the ToolUtils cache after reporting.
     */
    public void startOneKeyLogin(String operator, String token, String authCode,
                                 final boolean quitActivity, long startTime, long timeout) {
        String s = "_getOneKeyLoginStatus_isFinish=" + quitActivity;
        int woSwitch = ToastUtils.getInt(context, "woSwitch", 1);

        String tokenPrefix;
        if ("CUCC".equals(operator)) {
            tokenPrefix = (1 != woSwitch) ? "2" : "4";
        } else {
            tokenPrefix = "3";
        }
        reportOneKeyToken(tokenPrefix, operator, token, authCode, quitActivity, startTime, timeout);
        // The cache is cleared only on the CUCC path with woSwitch other than 1, and only after
        // the token report.
        if ("CUCC".equals(operator) && 1 != woSwitch) {
            ToolUtils.clearCache(context);
        }
    }

    public final void reportOneKeyToken(String tokenPrefix, String operator, String token, String authCode,
                                        boolean quitActivity, long startTime, long timeout) {
        // currentTime is taken at report time, not passed in by the caller.
        long currentTime = SystemClock.uptimeMillis();
        try {
            String appId = ToastUtils.getString(context, "appId", "");
            String isOneKey = ToastUtils.getString(context, "accountFlag", "");
            JSONObject jSONObjectEn = new JSONObject();
            jSONObjectEn.put("ap", appId);
            jSONObjectEn.put("tk", token);
            jSONObjectEn.put("au", authCode);
            jSONObjectEn.put("dd", ToastUtils.getString(context, "DID", ""));
            jSONObjectEn.put("ud", ToastUtils.getString(context, "uuid", ""));
            jSONObjectEn.put("vs", "2.3.2.0");
            jSONObjectEn.put("tp", "0");
            // Only prefix "2" adds the nlt flag to the encrypted payload.
            if ("2".equals(tokenPrefix)) {
                jSONObjectEn.put("nlt", "1");
            }
            String encodeKey = ToastUtils.deriveKey(encryptKey);
            // The first 16 characters are the key and the rest the IV. A derived string shorter
            // than 16 characters throws here and is reported as 1014.
            String encryptKey = encodeKey.substring(0, 16);
            String encryptIV = encodeKey.substring(16);
            byte[] encryptedData = ToastUtils.encrypt(jSONObjectEn.toString().getBytes("utf-8"), encryptKey,
                    encryptIV);
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the token has no line breaks
            // or trailing '='.
            String encryptedToken = Base64.encodeToString(encryptedData, 11);

            String finalToken;
            JSONObject jSONObjectBack = new JSONObject();
            // accountFlag 为 1 时 token 中带上 appId
            if (ToastUtils.isNotEmpty(isOneKey) && "1".equals(isOneKey)) {
                finalToken = "A" + tokenPrefix + appId + "-" + encryptedToken;
            } else {
                finalToken = "A" + tokenPrefix + "-" + encryptedToken;
            }
            jSONObjectBack.put("token", finalToken);

            // Here the activity is dismissed before the result is reported, while
            // OperatorLoginManager.sendTokenResult reports first.
            if (quitActivity) {
                dismissActivity();
            }
            final String backJson = jSONObjectBack.toString();
            // Success resets the same "timeend" key that PreGetPhoneListener sets after a
            // pre-fetch.
            ToastUtils.putLong(context, "timeend", 0L);
            OperatorLoginManager.getInstance().reportSimpleResult(1000, operator, backJson, token, currentTime, startTime, timeout);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the activity is still dismissed when requested, before the 1014 report.
            if (quitActivity) {
                dismissActivity();
            }
            StrUtils.newBuilder("getMobileNum--Exception_e=").append(e.toString()).toString();
            OperatorLoginManager.getInstance().reportResult(1014, operator, StrUtils.exceptionMessage(e,
                            StrUtils.newBuilder("getMobileNum--Exception_e="), 1014, e.getClass().getSimpleName()),
                    3, "1014", e.getClass().getSimpleName(), currentTime, startTime, timeout);

        }
    }
}
