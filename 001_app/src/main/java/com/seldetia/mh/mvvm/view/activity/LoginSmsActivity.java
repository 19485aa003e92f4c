/*
 * Shows the SMS login entry screen. Its phone field uses the same 11-digit pattern as password
 * login and enables the next button only on a match. That button passes the number under the
 * "mobile" extra to LoginSmsVerifyActivity. The other actions open password login or start a
 * Tencent or WeChat login through the shared App objects, and Tencent results are routed back
 * through onActivityResult. A Pair event with index 103 closes the screen.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.app.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import app.ui.binding.ExtendedFormBase;
import app.common.util.BarUtils;
import app.ui.activity.handler.SmsPrivacyPolicySpan;
import app.ui.activity.handler.SmsUserAgreementSpan;
import app.ui.base.BaseBindingActivity;
import app.model.Pair;
import app.util.ActivityStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc    : 短信登录
 * </pre>
 */
public class LoginSmsActivity extends BaseBindingActivity<ExtendedFormBase> {

    /**
     * Requires "1" plus exactly ten digits. Only a full match enables the next button.
     */
    public String phoneRegex = "^1[0-9]{10}$";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    public void initView() {
        setDarkStatusBar(true);
        BarUtils.fitStatusBar(this, binding.frame);
        binding.textFirst.setHighlightColor(ContextCompat.getColor(this, R.color.text_link));
        SpannableString termSpannable = new SpannableString("注册登录即表示同意用户协议和隐私政策");
        // Offsets 9 to 13 cover "用户协议" and 14 to 18 cover "隐私政策" in this longer prefix. Changing
        // the wording requires new offsets.
        termSpannable.setSpan(new SmsUserAgreementSpan(this), 9,
                13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termSpannable.setSpan(new SmsPrivacyPolicySpan(this), 14,
                18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.launcher_highlight)), 9,
                13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.launcher_highlight)), 14,
                18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method the clickable spans would not receive taps.
        binding.textFirst.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textFirst.setText(termSpannable);
    }

    @Override
    public void initData() {
        binding.iconFirst.setOnClickListener(this);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Enabling and disabling happen together with the styling, so the button looks
                // active only when it can be tapped.
                if (phone.matches(phoneRegex)) {
                    binding.textSecond.setBackgroundResource(R.drawable.button_check_background);
                    binding.textSecond.setTextColor(ContextCompat.getColor(getActivity(), R.color.nav_selected));
                    binding.textSecond.setEnabled(true);
                } else {
                    binding.textSecond.setBackgroundResource(R.drawable.button_predisposed_background);
                    binding.textSecond.setTextColor(ContextCompat.getColor(getActivity(), R.color.nav_normal));
                    binding.textSecond.setEnabled(false);
                }
                // The clear icon appears only while the field has text.
                if (phone.length() > 0) {
                    binding.iconSecond.setVisibility(View.VISIBLE);
                } else {
                    binding.iconSecond.setVisibility(View.GONE);
                }
            }
        });
        binding.iconSecond.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
        binding.layoutThird.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);
        binding.layoutFirst.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with this request code go to the Tencent SDK with the shared App.loginCallback,
        // and super still runs for every request.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_icon: // the back icon (iconFirst) in activity_login_sms
                finish();
                break;
            case R.id.layout_first:
                ActivityStack.startActivity(LoginPasswordActivity.class);
                break;
            case R.id.layout_second:
                // Starts the Tencent login with scope "all". The result arrives through
                // onActivityResult and App.loginCallback.
                App.tencent.login(getActivity(), "all", App.loginCallback);
                break;
            case R.id.layout_third:
                // Builds a WeChat auth request for the user-info scope with a fixed state string
                // and sends it through the shared App.wxApi.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                App.wxApi.sendReq(req);
                break;
            case R.id.icon_second_2:
                binding.editText.setText("");
                break;
            case R.id.text_second_2:
                // Passes the field text as typed under the "mobile" key for the verify screen.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", binding.editText.getText().toString());
                ActivityStack.startActivityWithExtras(LoginSmsVerifyActivity.class, bundle);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // Index 103 closes this screen as well. Other Pair events are ignored.
        if (event.index == 103) {
            finish();
        }
    }
}
