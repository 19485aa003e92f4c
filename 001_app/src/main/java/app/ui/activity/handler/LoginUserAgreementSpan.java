/*
 * Clickable text on the password login screen that opens WebViewActivity titled "用户协议" with
 * AppState.userAgreementUrl. The constructor ignores its activity, and the empty updateDrawState
 * leaves the span without the default link colour and underline.
 */
package app.ui.activity.handler;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldetia.mh.mvvm.view.activity.LoginPasswordActivity;
import com.seldetia.mh.mvvm.view.activity.WebViewActivity;

import app.state.AppState;
import app.util.ActivityStack;

public class LoginUserAgreementSpan extends ClickableSpan {

    public LoginUserAgreementSpan(LoginPasswordActivity activity) {
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle userAgreementBundle = new Bundle();
        userAgreementBundle.putString("title", "用户协议");
        userAgreementBundle.putString("url", AppState.userAgreementUrl);
        ActivityStack.startActivityWithExtras(WebViewActivity.class, userAgreementBundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

}
