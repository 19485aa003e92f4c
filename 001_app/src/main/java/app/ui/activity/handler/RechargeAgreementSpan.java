/*
 * Clickable text on the wallet screen that opens WebViewActivity titled "充值协议" with the URL from
 * AppState.rechargeAgreementUrl. The activity argument is not kept, and the empty updateDrawState
 * stops the default link styling.
 */
package app.ui.activity.handler;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldetia.mh.mvvm.view.activity.WalletActivity;
import com.seldetia.mh.mvvm.view.activity.WebViewActivity;

import app.state.AppState;
import app.util.ActivityStack;

public class RechargeAgreementSpan extends ClickableSpan {

    public RechargeAgreementSpan(WalletActivity activity) {
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle rechargeBundle = new Bundle();
        rechargeBundle.putString("title", "充值协议");
        rechargeBundle.putString("url", AppState.rechargeAgreementUrl);
        ActivityStack.startActivityWithExtras(WebViewActivity.class, rechargeBundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

}
