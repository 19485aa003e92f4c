/*
 * Clickable text on the password login screen that opens WebViewActivity titled "隐私政策" with
 * AppState.privacyPolicyUrl. The constructor ignores its activity, and the empty updateDrawState
 * keeps the default link colour and underline off.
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

public class LoginPrivacyPolicySpan extends ClickableSpan {

    public LoginPrivacyPolicySpan(LoginPasswordActivity activity) {
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle privacyPolicyBundle = new Bundle();
        privacyPolicyBundle.putString("title", "隐私政策");
        privacyPolicyBundle.putString("url", AppState.privacyPolicyUrl);
        ActivityStack.startActivityWithExtras(WebViewActivity.class, privacyPolicyBundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

}
