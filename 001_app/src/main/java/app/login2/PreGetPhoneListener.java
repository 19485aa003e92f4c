/*
 * Handles the SDK's phone-number pre-fetch callback and reports one outcome on PreLoginManager.
 * Code 103000 reports 1022 and stores an expiry time under "timeend". Any other result code, a
 * missing code or a null result reports 1023, and an exception reports 1014. Each report carries
 * the elapsed time, measured with uptimeMillis from the startTime given at construction.
 */
package app.login2;

import android.os.SystemClock;

import com.cmic.sso.sdk.auth.TokenListener;

import app.base.utils.text.StrUtils;
import app.common.utils.helper.ToastUtils;

import org.json.JSONObject;

/**
 * 预取号 TokenListener
 */
public class PreGetPhoneListener implements TokenListener {
    public final PreLoginManager manager;
    public final String operator;
    public final int authType;
    public final long startTime;
    public final long currentTime;
    public final long timeout;

    public PreGetPhoneListener(PreLoginManager manager, String operator, int authType, long startTime,
                               long currentTime, long timeout) {
        this.manager = manager;
        this.operator = operator;
        this.authType = authType;
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.timeout = timeout;
    }

    @Override
    public void onGetTokenComplete(int i, JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("resultCode")) {
                int resultCode = jsonObject.optInt("resultCode");
                if (resultCode == 103000) {
                    manager.reportResult(1022, operator,
                            ToastUtils.buildErrorMessage(1022, "预取号成功", "预取号成功"), "", operator,
                            authType, SystemClock.uptimeMillis() - startTime, currentTime, timeout, false, "预取号成功"
                    );
                    // cmccPreFlag is read in seconds (default 3600) and stored as an absolute
                    // wall-clock time in milliseconds. With the default and a current time of
                    // 1,000,000 ms, timeend becomes 3,601,000 ms.
                    long timeEnd = ToastUtils.getLong(manager.context, "cmccPreFlag", 3600L);
                    ToastUtils.putLong(manager.context, "timeend", timeEnd * 1000L + System.currentTimeMillis());
                } else {
                    // The SDK's result code becomes the step string, so a resultCode of 102102
                    // gives step "102102", and the full JSON is embedded in the message.
                    manager.reportResult(1023, operator,
                            ToastUtils.buildErrorMessage(resultCode, ToastUtils.getErrorDesc(jsonObject),
                                    "getPhoneInfo()" + jsonObject.toString()),
                            authType, resultCode + "", ToastUtils.getErrorDesc(jsonObject), SystemClock.uptimeMillis() - startTime, currentTime,
                            timeout, false);
                }
            } else {
                // Covers both a null result and a JSON object without resultCode; the message then
                // embeds "null" or the JSON text.
                manager.reportResult(1023, operator,
                        ToastUtils.buildErrorMessage(1023, "预取号失败", "getPhoneInfo()" + (jsonObject != null ? jsonObject.toString() : null)),
                        authType, "1023", "预取号失败", SystemClock.uptimeMillis() - startTime, currentTime,
                        timeout, false);
            }
        } catch (Exception e) {
            // Exceptions from parsing or reporting are reported as 1014, still with the elapsed
            // time.
            StrUtils.appendException(e, StrUtils.builderFor(e, "mOperatePreCMCC--Exception_e="));
            manager.reportResult(1014, operator, StrUtils.exceptionMessage(e,
                            StrUtils.newBuilder("mOperatePreCMCC--Exception_e="), 1014, e.getClass().getSimpleName()),
                    authType, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startTime, currentTime,
                    timeout, false);
        }
    }
}
