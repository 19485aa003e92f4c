/*
 * Lets the user log in with an SMS code sent to the mobile number passed in the "mobile" extra. On
 * start it either resumes the resend countdown left from a recent send to the same number, using
 * AppState.lastMobile and AppState.lastSendTime, or sends a new code and starts a full countdown.
 * The submit button is enabled once the code field holds four or more characters. Submitting calls
 * loginByCode, and isSubmitting blocks repeats until onUser or onError clears it. A bus event with
 * index 103 closes the screen.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

import app.common.util.ToastUtils;
import app.state.AppState;
import app.login.LoginMode;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.SearchPanelBinding;
import app.callback.ItemListener;
import app.callback.MessageCallback;
import app.callback.PairListener;
import app.callback.UserCallback;
import app.mvp.presenter.PagePresenter2;
import app.mvp.presenter.PhoneLoginPresenter;
import app.ui.base.BaseBindingActivity;
import app.model.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginSmsVerifyActivity extends BaseBindingActivity<SearchPanelBinding> implements MessageCallback, UserCallback {

    public PairListener verifyPresenter;
    public ItemListener smsPresenter;
    public String mobile;
    /**
     * Set when a login request is sent and cleared in onUser and onError, so a second tap on
     * submit is ignored while a request is pending.
     */
    public boolean isSubmitting;
    public CountDownTimer countDownTimer;
    /**
     * Resend cooldown of 60000 ms; startCountdown compares its argument with this value to tell a
     * fresh send from a resumed countdown.
     */
    public long countdownDuration = 60 * 1000L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_sms_verify;
    }

    @Override
    public void initView() {
        setDarkStatusBar(true);
        BarUtils.fitStatusBar(this, binding.frameContainer);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobile = extras.getString("mobile");
            binding.secondText.setText(mobile);
        }
        // An empty string stands in for a missing extra so the equals call below cannot be made on
        // null.
        if (mobile == null) {
            mobile = "";
        }
        smsPresenter = ViewModelHelper.getViewModel(this, PagePresenter2.class);
        verifyPresenter = ViewModelHelper.getViewModel(this, PhoneLoginPresenter.class);
        BarUtils.showKeyboard(binding.searchInput);
        // Milliseconds since the last recorded send. For example, a send 15000 ms ago to the same
        // number resumes a 45000 ms countdown and sends no new SMS.
        long usedTime = System.currentTimeMillis() - AppState.lastSendTime;
        // A different number, or a cooldown that has run out, sends a fresh code, and the full
        // countdown records the new number and time.
        if (mobile.equals(AppState.lastMobile) && usedTime <= countdownDuration) {
            startCountdown(countdownDuration - usedTime);
        } else {
            smsPresenter.sendVerifyCode(mobile, LoginMode.NORMAL.value);
            startCountdown(countdownDuration);
        }
    }

    @Override
    public void initData() {
        binding.searchIcon.setOnClickListener(this);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold is four characters; below it the submit button gets its inactive
                // background and colour and is disabled.
                if (s.toString().length() >= 4) {
                    binding.firstText.setBackgroundResource(R.drawable.button_check_background);
                    binding.firstText.setTextColor(ContextCompat.getColor(getActivity(), R.color.nav_selected));
                    binding.firstText.setEnabled(true);
                } else {
                    binding.firstText.setBackgroundResource(R.drawable.button_predisposed_background);
                    binding.firstText.setTextColor(ContextCompat.getColor(getActivity(), R.color.nav_normal));
                    binding.firstText.setEnabled(false);
                }
            }
        });
        binding.thirdText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
    }


    @Override
    public void onCodeSent(Bean message) {
        // The confirmation toast appears only for a non-null response with code 200; other
        // responses show nothing.
        if (message != null && message.getCode() == 200) {
            ToastUtils.showToast(this, "叮咚！验证码已发送，注意查收哦！");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_icon:
                finish();
                break;
            case R.id.first_text:
                // Only the first tap sends a request; the flag is reset by whichever of onUser or
                // onError answers it.
                if (!isSubmitting) {
                    verifyPresenter.loginByCode(mobile, binding.searchInput.getText().toString());
                    isSubmitting = true;
                }
                break;
            case R.id.title_text_2:
                smsPresenter.sendVerifyCode(mobile, LoginMode.NORMAL.value);
                // A full duration makes startCountdown record this number and the current time as
                // the latest send.
                startCountdown(countdownDuration);
                break;
        }
    }

    @Override
    public void onUser(Bean<UserInfo> user) {
        // Cleared before the checks so the user can submit again after any response, including a
        // null one.
        isSubmitting = false;
        if (user != null) {
            // Success returns silently and leaves navigation to other code; a non-null failure
            // shows the server message.
            if (user.getCode() == 200 && user.getData() != null) {
                return;
            }
            ToastUtils.showToast(this, user.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        if (event.index == 103) {
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        isSubmitting = false;
        ToastUtils.showToast(this, throwable.getMessage());
    }

    public final void startCountdown(long time) {
        // 完整倒计时表示刚发送了验证码，记录手机号与发送时间
        if (time == countdownDuration) {
            AppState.lastMobile = mobile;
            AppState.lastSendTime = System.currentTimeMillis();
        }
        // Ticks every 1000 ms for the given time and restores the resend button in onFinish.
        countDownTimer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds one to the whole seconds left, so 59400 ms shows "60s" and 400 ms shows
                // "1s".
                String secondText = millisUntilFinished / 1000L + 1L + "s";
                binding.thirdText.setText(secondText);
            }

            @Override
            public void onFinish() {
                resetResendButton();
            }
        };
        // The resend button stays disabled while the countdown runs and is re-enabled only by
        // resetResendButton.
        binding.thirdText.setEnabled(false);
        binding.thirdText.setTextColor(ContextCompat.getColor(this, R.color.nav_normal));
        countDownTimer.start();
    }

    private void resetResendButton() {
        binding.thirdText.setEnabled(true);
        binding.thirdText.setText("重新发送");
        binding.thirdText.setTextColor(ContextCompat.getColor(this, R.color.nav_selected));
    }
}
