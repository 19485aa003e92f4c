/*
 * Runs password login: two text watchers check an 11-digit number starting with 1 and a password
 * of at least 6 characters, and the login button is enabled only when both pass. Tapping the
 * button sends one loginByPassword request; the submitting flag blocks repeats until onUser or
 * onError clears it. The result callback only reports failures. The screen closes itself when a
 * Pair event with index 103 arrives on the main thread. initView also builds the agreement line
 * with two clickable spans and a "忘记密码？" link.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;

import app.ui.binding.EditFormBase;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.PairListener;
import app.callback.UserCallback;
import app.ui.activity.handler.LoginMobileSpan;
import app.ui.activity.handler.LoginPrivacyPolicySpan;
import app.ui.activity.handler.LoginUserAgreementSpan;
import app.mvp.presenter.PhoneLoginPresenter;
import app.common.util.ToastUtils;
import app.ui.base.BaseBindingActivity;
import app.model.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc    : 密码登录
 * </pre>
 */
public class LoginPasswordActivity extends BaseBindingActivity<EditFormBase> implements UserCallback {

    /**
     * Set in initView. Results return through onUser and onError.
     */
    public PairListener mPresenter;

    /**
     * "1" followed by exactly ten digits. For example "10000000000" matches, while a 10-digit
     * number or one starting with 2 does not.
     */
    public String phoneRegex = "^1[0-9]{10}$";
    /**
     * Both validity flags must be true for the login button to enable. submitting guards against
     * duplicate requests.
     */
    public boolean phoneValid, passwordValid, submitting;

    /**
     * 更新登录按钮状态
     */
    public static void updateLoginButton(LoginPasswordActivity context) {
        // Re-run after every edit to either field, so the button always reflects the current
        // inputs.
        if (context.phoneValid && context.passwordValid) {
            context.binding.textSecond.setBackgroundResource(R.drawable.button_check_background);
            context.binding.textSecond.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.nav_selected));
            context.binding.textSecond.setEnabled(true);
        } else {
            context.binding.textSecond.setBackgroundResource(R.drawable.button_predisposed_background);
            context.binding.textSecond.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.nav_normal));
            context.binding.textSecond.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    public void initView() {
        setDarkStatusBar(true);
        BarUtils.fitStatusBar(this, binding.frame);
        mPresenter = ViewModelHelper.getViewModel(this, PhoneLoginPresenter.class);
        BarUtils.showKeyboard(binding.editFirst);
        binding.textThird.setHighlightColor(ContextCompat.getColor(this, R.color.text_link));
        SpannableString termSpannable = new SpannableString("登录即表示同意用户协议和隐私政策");
        // Offsets 7 to 11 cover "用户协议" and 12 to 16 cover "隐私政策" in the text above. Changing the
        // wording requires new offsets.
        termSpannable.setSpan(new LoginUserAgreementSpan(this), 7,
                11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termSpannable.setSpan(new LoginPrivacyPolicySpan(this), 12,
                16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans reuse the same ranges as the click spans, so the linked words are
        // highlighted.
        termSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.launcher_highlight)), 7,
                11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.launcher_highlight)), 12,
                16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textThird.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textThird.setText(termSpannable);
        binding.textFirst.setHighlightColor(ContextCompat.getColor(this, R.color.text_link));
        SpannableString forgetSpannable = new SpannableString("忘记密码？");
        // The whole 5-character string is one clickable span.
        forgetSpannable.setSpan(new LoginMobileSpan(this), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgetSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.launcher_highlight)), 0,
                5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textFirst.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textFirst.setText(forgetSpannable);
    }

    @Override
    public void initData() {
        binding.iconFirst.setOnClickListener(this);
        binding.editFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString();
                // matches() must match the whole input, so extra trailing characters fail
                // validation.
                phoneValid = mobile.matches(phoneRegex);
                if (mobile.length() > 0) {
                    binding.iconSecond.setVisibility(View.VISIBLE);
                } else {
                    binding.iconSecond.setVisibility(View.GONE);
                }
                updateLoginButton(LoginPasswordActivity.this);
            }
        });
        binding.editSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                passwordValid = password.length() >= 6;
                // The clear icon shows only while the password field has text.
                if (password.length() > 0) {
                    binding.iconThird.setVisibility(View.VISIBLE);
                } else {
                    binding.iconThird.setVisibility(View.GONE);
                }
                updateLoginButton(LoginPasswordActivity.this);
            }
        });
        binding.iconSecond.setOnClickListener(this);
        binding.iconThird.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_second:
                // A tap while a request is in flight is ignored.
                if (!submitting) {
                    mPresenter.loginByPassword(binding.editFirst.getText().toString(),
                            binding.editSecond.getText().toString());
                    submitting = true;
                }
                break;
            case R.id.icon_second:
                binding.editFirst.setText("");
                break;
            case R.id.icon_third:
                binding.editSecond.setText("");
                break;
            case R.id.image_one:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUser(Bean<UserInfo> bean) {
        submitting = false;
        // Only failures are handled here: a non-200 code or missing data shows the server message.
        // A null bean and a successful login produce no toast.
        if (bean != null && (bean.getCode() != 200 || bean.getData() == null)) {
            ToastUtils.showToast(activity, bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        submitting = false;
        // Clears the flag first so the user can retry, then shows the throwable's message.
        ToastUtils.showToast(activity, throwable.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // Index 103 is the only event value that closes this screen. Other Pair events are
        // ignored.
        if (event.index == 103) {
            finish();
        }
    }
}
