/*
 * Clickable text on the launcher screen that opens WebViewActivity titled "隐私政策" with
 * AppState.privacyPolicyUrl. The activity passed in is unused, and the empty updateDrawState drops
 * the default link colour and underline.
 */
package app.ui.activity.handler;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldetia.mh.mvvm.view.activity.LauncherActivity;
import com.seldetia.mh.mvvm.view.activity.WebViewActivity;

import app.state.AppState;
import app.util.ActivityStack;

public class PrivacyPolicySpan extends ClickableSpan {

    public PrivacyPolicySpan(LauncherActivity activity) {
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle privacyPolicy = new Bundle();
        privacyPolicy.putString("title", "隐私政策");
        privacyPolicy.putString("url", AppState.privacyPolicyUrl);
        ActivityStack.startActivityWithExtras(WebViewActivity.class, privacyPolicy);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

}
