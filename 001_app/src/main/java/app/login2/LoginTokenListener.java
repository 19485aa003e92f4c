/*
 * Receives the SDK's login-token callback and turns its JSON result into exactly one outcome on
 * the shared OperatorLoginManager. A success code with a token goes to sendTokenResult, which
 * builds the encrypted token. Error codes become reportResult calls with code 1007 or 1003, and a
 * thrown exception becomes 1014. The operator and timing values captured at construction pass
 * unchanged into every report. On most failure paths the auth activity is closed when quitActivity
 * was requested and the manager holds an AuthnHelper.
 */
package app.login2;

import com.cmic.sso.sdk.auth.TokenListener;

import app.base.utils.text.StrUtils;
import app.common.utils.helper.ToastUtils;

import org.json.JSONObject;

/**
 * 登录 TokenListener
 */
public class LoginTokenListener implements TokenListener {
    /**
     * The three timing values are never changed here; each report passes them on as the caller
     * supplied them.
     */
    public final long timeout;
    public final long currentTime;
    public final long startTime;
    public final boolean quitActivity;
    public final String operator;
    public final OperatorLoginManager manager;

    public LoginTokenListener(OperatorLoginManager manager, String operator, boolean quitActivity, long startTime, long currentTime, long timeout) {
        this.manager = manager;
        this.operator = operator;
        this.quitActivity = quitActivity;
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.timeout = timeout;
    }

    @Override
    public void onGetTokenComplete(int i, JSONObject jSONObject) {
        try {
            if (jSONObject != null) {
                if (jSONObject.has("resultCode")) {
                    final int resultCode = jSONObject.optInt("resultCode");
                    // Success needs both a token key and code 103000. A 103000 result without a
                    // token fails every check below and is reported as 1003.
                    if (jSONObject.has("token") && resultCode == 103000) {
                        final String token = jSONObject.optString("token");
                        manager.sendTokenResult(operator, "1", token, quitActivity, startTime, currentTime, timeout);
                        return;
                    }
                    // These five codes are reported as 1007, and every other code except 200020
                    // gets 1003; for example, resultCode 102102 yields code 1007 with step string
                    // "102102".
                    if (resultCode == 102101 || resultCode == 102102 || resultCode == 102103
                            || resultCode == 200025 || resultCode == 102507) {
                        manager.reportResult(1007, operator, ToastUtils.buildErrorMessage(resultCode,
                                        ToastUtils.getErrorMessage(jSONObject), "loginAuth()" + jSONObject.toString()),
                                4, resultCode + "", ToastUtils.getErrorMessage(jSONObject), startTime, currentTime,
                                timeout);
                        if (quitActivity && manager.authHelper != null) {
                            manager.authHelper.quitAuthActivity();
                        }
                        return;
                    }
                    // Code 200020 ends the callback with no report and leaves the auth activity
                    // open.
                    if (resultCode == 200020) {
                        return;
                    }
                    manager.reportResult(1003, operator, ToastUtils.buildErrorMessage(resultCode,
                                    ToastUtils.getErrorMessage(jSONObject), "loginAuth()" + jSONObject.toString()),
                            4, resultCode + "", ToastUtils.getErrorMessage(jSONObject), startTime, currentTime,
                            timeout);
                    if (quitActivity && manager.authHelper != null) {
                        manager.authHelper.quitAuthActivity();
                    }
                    return;
                }
                // A JSON result with no resultCode key is reported as 1003, with the literal
                // "1003" as the step string.
                manager.reportResult(1003, operator,
                        ToastUtils.buildErrorMessage(1003, ToastUtils.getErrorMessage(jSONObject),
                                "loginAuth()" + jSONObject.toString()),
                        4, "1003", ToastUtils.getErrorMessage(jSONObject), startTime, currentTime, timeout);
                if (quitActivity && manager.authHelper != null) {
                    manager.authHelper.quitAuthActivity();
                }
                return;
            }

            // A null result has no JSON to describe, so a fixed failure message is used for every
            // text field.
            manager.reportResult(1003, operator,
                    ToastUtils.buildErrorMessage(1003, "SDK获取token失败", "SDK获取token失败"),
                    4, "1003", "SDK获取token失败", startTime, currentTime, timeout);
            if (quitActivity && manager.authHelper != null) {
                manager.authHelper.quitAuthActivity();
            }

        } catch (Exception e) {
            // Any exception thrown in the branches above, including one from a report call, is
            // reported as 1014, with the exception's simple class name as the diagnostic text.
            StrUtils.appendException(e, StrUtils.builderFor(e, "mCMCCLoginMethod--Exception_e="));
            manager.reportResult(1014, operator, StrUtils.exceptionMessage(e,
                            StrUtils.newBuilder("mCMCCLoginMethod--Exception_e="), 1014,
                            e.getClass().getSimpleName()), 4, "1014",
                    e.getClass().getSimpleName(), startTime, currentTime, timeout);
            if (quitActivity && manager.authHelper != null) {
                manager.authHelper.quitAuthActivity();
            }
        }
    }
}
