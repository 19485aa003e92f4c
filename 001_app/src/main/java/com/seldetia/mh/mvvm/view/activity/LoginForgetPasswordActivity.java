/*
 * Handles a password reset for a mobile number passed in the "mobile" extra. On open it sends a
 * verification code, unless one went to the same number less than 60 seconds ago; in that case it
 * only resumes the remaining countdown. AppState.lastMobile and lastSendTime carry that cooldown
 * across instances. Two text watchers track code and password validity and enable the submit
 * button only when both pass. A submitting flag stops duplicate reset requests until the presenter
 * reports back through onPasswordReset or onError.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;

import app.ui.binding.EditFormBaseBinding;
import app.state.AppState;
import app.login.LoginMode;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.CompleteCallback;
import app.callback.ItemListener;
import app.callback.MessageCallback;
import app.callback.TripleListener;
import app.mvp.presenter.BindPresenter;
import app.mvp.presenter.PagePresenter2;
import app.common.util.ToastUtils;
import app.ui.base.BaseBindingActivity;

/**
 * <pre>
 * desc    : 找回密码
 * </pre>
 */
public class LoginForgetPasswordActivity extends BaseBindingActivity<EditFormBaseBinding>
        implements MessageCallback, CompleteCallback {

    /**
     * Read from the intent extras in initView and used for every send and reset request.
     */
    public String mMobile;
    /**
     * mCodeValid needs at least 4 characters and mPasswordValid at least 6. mSubmiting guards
     * against double submission.
     */
    public boolean mCodeValid, mPasswordValid, mSubmiting;
    public ItemListener mCodePresenter;
    public TripleListener mResetPresenter;
    public CountDownTimer mCountDownTimer;
    /**
     * Full cooldown of 60 seconds. startCountDown compares against it to tell a fresh send from a
     * resumed one.
     */
    public long mCountDownMillis = 60000L;

    /**
     * Called when the countdown finishes, turning the timer label back into a tappable resend
     * action.
     */
    public static void enableSendCode(LoginForgetPasswordActivity context) {
        context.binding.actionText.setEnabled(true);
        context.binding.actionText.setText("重新发送");
        context.binding.actionText.setTextColor(ContextCompat.getColor(context, R.color.nav_selected));
    }

    /**
     * The submit view is enabled and styled as active only when both fields pass. Any other state
     * shows it disabled.
     */
    public static void updateSubmitButton(LoginForgetPasswordActivity context) {
        if (context.mCodeValid && context.mPasswordValid) {
            context.binding.titleText.setBackgroundResource(R.drawable.button_check_background);
            context.binding.titleText.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.nav_selected));
            context.binding.titleText.setEnabled(true);
        } else {
            context.binding.titleText.setBackgroundResource(R.drawable.button_predisposed_background);
            context.binding.titleText.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.nav_normal));
            context.binding.titleText.setEnabled(false);
        }
    }

    /**
     * Lets the anonymous timer reach the binding. The caller casts it back to EditFormBaseBinding.
     */
    public static ViewDataBinding bindingOf(LoginForgetPasswordActivity context) {
        return context.binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_forget_password;
    }

    @Override
    public void initView() {
        setDarkStatusBar(true);
        BarUtils.fitStatusBar(this, binding.container);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMobile = bundle.getString("mobile");
            binding.subtitleText.setText(mMobile);
        }
        mCodePresenter = ViewModelHelper.getViewModel(this, PagePresenter2.class);
        mResetPresenter = ViewModelHelper.getViewModel(this, BindPresenter.class);
        BarUtils.showKeyboard(binding.secondEditText);
        long currentTime = System.currentTimeMillis();
        // Milliseconds since the last code send recorded in AppState, from this or an earlier
        // instance.
        long waitTime = currentTime - AppState.lastSendTime;
        // Example: a code sent to the same number 15000 ms ago gives waitTime 15000, so the
        // countdown resumes at 45000 and no new code is sent.
        if (mMobile.equals(AppState.lastMobile) && waitTime <= mCountDownMillis) {
            startCountDown(mCountDownMillis - waitTime);
        } else {
            // Sends a code tagged with the find-password mode, then starts the full countdown,
            // which records this send time.
            mCodePresenter.sendVerifyCode(mMobile, LoginMode.FIND_PASSWORD.value);
            startCountDown(mCountDownMillis);
        }
    }

    @Override
    public void initData() {
        binding.leftIcon.setOnClickListener(this);
        binding.secondEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Only length is checked here; the server validates the code itself.
                mCodeValid = code.length() >= 4;
                updateSubmitButton(LoginForgetPasswordActivity.this);
            }
        });
        binding.firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                mPasswordValid = password.length() >= 6;
                // The clear icon shows only while the password field has text.
                if (password.length() > 0) {
                    binding.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.rightIcon.setVisibility(View.GONE);
                }
                updateSubmitButton(LoginForgetPasswordActivity.this);
            }
        });
        binding.actionText.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_text: // the resend label (actionText) in activity_login_forget_password
                mCodePresenter.sendVerifyCode(mMobile, LoginMode.FIND_PASSWORD.value);
                // Restarts the full 60-second cooldown and records the new send time.
                startCountDown(mCountDownMillis);
                break;
            case R.id.clear_icon:
                finish();
                break;
            case R.id.right_icon:
                binding.firstEditText.setText("");
                break;
            case R.id.title_text_2:
                // Blocks repeated submits until onPasswordReset or onError clears the flag.
                if (!mSubmiting) {
                    // Arguments are mobile, then the password field, then the code field.
                    mResetPresenter.resetPassword(mMobile,
                            binding.firstEditText.getText().toString(),
                            binding.secondEditText.getText().toString());
                    mSubmiting = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCodeSent(Bean bean) {
        // The toast appears only on a 200 response. Other results are silent here.
        if (bean != null && bean.getCode() == 200) {
            ToastUtils.showToast(this, "叮咚！验证码已发送，注意查收哦！");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Clears the flag so the user can submit again after a failed request.
        mSubmiting = false;
    }

    @Override
    public void onPasswordReset(Bean bean) {
        mSubmiting = false;
        if (bean != null) {
            // On 200 the screen closes. Otherwise it stays open and shows the server message.
            if (bean.getCode() == 200) {
                ToastUtils.showToast(this, "密码设置成功！千万要记住密码哟！");
                finish();
            } else {
                ToastUtils.showToast(this, bean.getMsg());
            }
        }
    }

    /**
     * 开始倒数
     *
     * @param time 倒数毫秒
     */
    public final void startCountDown(long time) {
        // Only a full-length countdown marks a new send, so resuming a partial one keeps the
        // original send time and cannot extend the cooldown.
        if (time == mCountDownMillis) {
            AppState.lastMobile = mMobile;
            AppState.lastSendTime = System.currentTimeMillis();
        }
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 1 so the label never shows 0s mid-count. 59400 ms remaining shows "60s",
                // and 400 ms shows "1s".
                long millis = millisUntilFinished / 1000 + 1;
                String text = millis + "s";
                ((EditFormBaseBinding) bindingOf(LoginForgetPasswordActivity.this)).actionText.setText(text);
            }

            @Override
            public void onFinish() {
                enableSendCode(LoginForgetPasswordActivity.this);
            }
        };
        // The label stays disabled until onFinish re-enables it.
        binding.actionText.setEnabled(false);
        binding.actionText.setTextColor(ContextCompat.getColor(this, R.color.nav_normal));
        mCountDownTimer.start();
    }
}
