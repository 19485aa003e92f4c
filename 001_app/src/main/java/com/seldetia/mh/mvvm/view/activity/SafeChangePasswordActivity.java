/*
 * Lets a user whose mobile number arrives in the launch extras set a new password with an SMS
 * verification code. Two text watchers track whether the code field holds at least 4 characters
 * and the password field at least 6. updateSubmitButton enables submit only when both checks pass.
 * Sending a code disables the send button and starts a 60-second countdown timer. Submitting calls
 * changePassword once, then blocks further calls until onPasswordChanged or onError clears the
 * submitting flag. A 200 reply posts event 116 and closes the screen.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.login.LoginMode;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.BaseSearchBinding;
import app.callback.ItemListener;
import app.callback.CredentialsListener;
import app.callback.MessageCallback;
import app.callback.NoticeCallback;
import app.mvp.presenter.NoticePresenter;
import app.mvp.presenter.PagePresenter2;
import app.ui.activity.handler.ChangePasswordCountDownTimer;
import app.ui.base.BaseBindingActivity;
import app.model.Pair;
import app.common.util.ToastUtils;

public class SafeChangePasswordActivity extends BaseBindingActivity<BaseSearchBinding>
    implements MessageCallback, NoticeCallback {

    public ItemListener pagePresenter;

    public CredentialsListener noticePresenter;

    /**
     * Number read from the "mobile" extra. It is shown in actionText and passed to sendVerifyCode,
     * and it stays null when the activity starts without extras.
     */
    public String mobile;

    /**
     * Length of the send-code countdown in milliseconds. The send handler records the send in
     * AppState only while this still holds 60000.
     */
    public long countdownMillis = 60000;

    public CountDownTimer countDownTimer;

    /**
     * The text watchers set codeValid and passwordValid, and updateSubmitButton reads them.
     * submitting is true from a submit tap until a result or an error arrives.
     */
    public boolean codeValid, passwordValid, submitting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_change_password;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(this, binding.submitFrame);
        setDarkStatusBar(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            binding.actionText.setText(mobile);
        }
        pagePresenter = ViewModelHelper.getViewModel(this, PagePresenter2.class);
        noticePresenter = ViewModelHelper.getViewModel(this, NoticePresenter.class);
    }

    @Override
    public void initData() {
        binding.errorText.setOnClickListener(this);
        binding.clearImage.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Here the field bound as phoneInput holds the verification code. Four characters
                // are enough: "123" keeps submit disabled, while "1234" passes this half of the
                // check.
                codeValid = password.length() >= 4;
                updateSubmitButton(SafeChangePasswordActivity.this);
            }
        });

        binding.keywordInput.addTextChangedListener(new TextWatcher() {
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
                // The clear icon appears only while the password field has text, whether or not
                // the password is long enough yet.
                if (s.length() > 0) {
                    binding.backImage.setVisibility(View.VISIBLE);
                } else {
                    binding.backImage.setVisibility(View.GONE);
                }
                updateSubmitButton(SafeChangePasswordActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_third: // the clear icon (backImage, shown while a password is typed)
                binding.keywordInput.setText("");
                break;
            case R.id.text_two_2: // send the code (errorText)
                // The request goes out on every tap that reaches here. The button is disabled just
                // below, so no second tap arrives while it stays disabled.
                pagePresenter.sendVerifyCode(mobile, LoginMode.NORMAL.value);
                // While countdownMillis keeps its initial 60000, the mobile and the send time are
                // stored in the shared AppState.
                if (60000L == countdownMillis) {
                    AppState.lastMobile = mobile;
                    AppState.lastSendTime = System.currentTimeMillis();
                }
                // The timer is given this activity and runs for 60 seconds with one-second ticks.
                countDownTimer = new ChangePasswordCountDownTimer(this,
                    60000L, 1000L);
                binding.errorText.setEnabled(false);
                binding.errorText.setTextColor(ContextCompat.getColor(this, R.color.color_text_3));
                countDownTimer.start();
                break;
            case R.id.image_one: // the back icon (clearImage)
                finish();
                break;
            case R.id.text_one_2: // submit (hintText)
                // This guard blocks a second request while one is in flight. The flag is cleared
                // in onPasswordChanged and onError.
                if (!submitting) {
                    // The password text goes first and the code text second, matching the order
                    // changePassword takes them.
                    noticePresenter.changePassword(binding.keywordInput.getText().toString(), binding.phoneInput.getText().toString());
                    submitting = true;
                }
                break;
        }
    }

    /**
     * This is static so that code holding an activity can call it. The button uses the blue frame,
     * color_text_1 and the enabled state only when codeValid and passwordValid are both true, for
     * example a 4-character code with a 6-character password. Otherwise it is gray and disabled.
     */
    public static void updateSubmitButton(SafeChangePasswordActivity activity) {
        if (activity.codeValid && activity.passwordValid) {
            activity.binding.hintText.setBackgroundResource(R.drawable.frame_button_blue);
            activity.binding.hintText.setTextColor(
                ContextCompat.getColor(activity.getActivity(), R.color.color_text_1));
            activity.binding.hintText.setEnabled(true);
        } else {
            activity.binding.hintText.setBackgroundResource(R.drawable.frame_button_gray);
            activity.binding.hintText.setTextColor(
                ContextCompat.getColor(activity.getActivity(), R.color.color_text_3));
            activity.binding.hintText.setEnabled(false);
        }
    }

    // Gives helper classes outside this activity access to its binding.
    public static ViewDataBinding bindingOf(SafeChangePasswordActivity activity) {
        return activity.binding;
    }

    /**
     * Re-enables the send-code button, sets its label to a resend prompt and restores
     * color_text_1. This undoes the gray, disabled state set when a code was sent.
     */
    public static void resetSendCodeButton(SafeChangePasswordActivity activity) {
        activity.binding.errorText.setEnabled(true);
        activity.binding.errorText.setText("重新发送");
        activity.binding.errorText.setTextColor(
            ContextCompat.getColor(activity, R.color.color_text_1));
    }

    @Override
    public void onCodeSent(Bean data) {
        // A toast confirms the send only on code 200. Any other reply, or null data, passes
        // without a message.
        if (data != null && data.getCode() == 200) {
            ToastUtils.showToast(this, "叮咚！验证码已发送，注意查收哦！");
        }
    }

    @Override
    public void onPasswordChanged(Bean data) {
        // The flag is cleared before anything else, so a null or failed reply still lets the user
        // submit again.
        submitting = false;
        if (data != null) {
            if (data.getCode() == 200) {
                ToastUtils.showToast(SafeChangePasswordActivity.this, "密码设置成功！千万要记住密码哟！");
                // On success, event 116 is posted through ViewModelHelper and the screen closes.
                // Any other code shows the server's message and keeps the screen open.
                ViewModelHelper.postEvent(new Pair(116, null));
                finish();
            } else {
                ToastUtils.showToast(this, data.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the in-flight flag is reset here, so a network error allows submit again without
        // showing the user any message.
        submitting = false;
    }
}
