/*
 * Lets the user bind a mobile number by entering it, requesting an SMS code and submitting both.
 * Two TextWatchers keep phoneValid and codeValid current and call updateSubmitButton, which
 * enables the submit label only when both hold. Sending a code goes through smsManager, disables
 * the send label and starts a SmsCountDownTimer; a failed send reply calls resetSendButton to stop
 * the timer and re-enable the label. Submitting goes through bindManager behind the submitting
 * flag. A 200 reply posts event 117, which SafeActivity answers with a reload, and then this
 * screen finishes.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.melvitix.tool.bean.Bean;

import app.common.util.ToastUtils;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.FormBinding;
import app.callback.EventCallback;
import app.callback.ValuesListener;
import app.callback.MessageCallback;
import app.callback.ItemListener;
import app.ui.activity.handler.SmsCountDownTimer;
import app.mvp.presenter.BindPresenter2;
import app.mvp.presenter.PagePresenter2;
import app.ui.base.BaseBindingActivity;
import app.state.AppState;
import app.login.LoginMode;
import app.model.Pair;

public class SafeBindMobileActivity extends BaseBindingActivity<FormBinding> implements MessageCallback, EventCallback {
    public ItemListener smsManager;
    public ValuesListener bindManager;
    public CountDownTimer countDownTimer;
    /**
     * phonePattern accepts exactly 11 digits starting with 1. For example, "12345678901" matches,
     * while a 10-digit string or one with a leading "+" does not.
     */
    public String phone, phonePattern = "^1[0-9]{10}$";
    /**
     * Written by the watchers and read by updateSubmitButton, whose enabled state depends on both
     * validity flags.
     */
    public boolean phoneValid, codeValid, submitting;
    /**
     * The send cooldown length: 60000 ms is 60 s, ticked every 1000 ms as passed when the timer is
     * created.
     */
    public long countdownMillis = 60000L;//默认

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_bind_mobile;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(this,binding.frame);
        setDarkStatusBar(true);
        smsManager = ViewModelHelper.getViewModel(this, PagePresenter2.class);
        bindManager = ViewModelHelper.getViewModel(this, BindPresenter2.class);
        // Opens the keyboard on the number field so the user can type at once.
        BarUtils.showKeyboard(binding.firstInput);
    }

    @Override
    public void initData() {
        binding.firstIcon.setOnClickListener(this);
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear triggered by secondIcon, which leaves
                // phone empty and phoneValid false.
                phone = s.toString();
                phoneValid = phone.matches(phonePattern);
                // The clear icon is shown only while the field has text.
                if (phone.length() > 0) {
                    binding.secondIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.secondIcon.setVisibility(View.GONE);
                }
                updateSubmitButton(SafeBindMobileActivity.this);
            }
        });
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String code = s.toString();
                // Any entry of 4 or more characters counts as valid, and the content is not
                // checked, so "abcd" passes.
                codeValid = code.length() >= 4;
                updateSubmitButton(SafeBindMobileActivity.this);
            }
        });
        binding.secondLabel.setOnClickListener(this);
        binding.secondIcon.setOnClickListener(this);
        binding.firstLabel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_icon_switch: // the back icon (firstIcon)
                finish();
                break;
            case R.id.id_auth_icon_eye: // the clear icon (secondIcon)
                binding.firstInput.setText("");
                break;
            case R.id.id_auth_text_code: // send the code (secondLabel)
                // With an invalid number nothing is sent and only a toast appears, so no timer
                // starts.
                if (phoneValid) {
                    smsManager.sendVerifyCode(phone,
                            LoginMode.BIND_PHONE.value);
                    // Every send records the number and the current time in AppState.
                    if (countdownMillis == countdownMillis) {//记录发送验证码的手机号和时间
                        AppState.lastMobile = phone;
                        AppState.lastSendTime = System.currentTimeMillis();
                    }
                    // Each send replaces the timer in countDownTimer. The send label stays
                    // disabled until resetSendButton re-enables it.
                    countDownTimer = new SmsCountDownTimer(this, countdownMillis, 1000L);
                    binding.secondLabel.setEnabled(false);
                    binding.secondLabel.setTextColor(ContextCompat.getColor(this, R.color.gray400));
                    countDownTimer.start();
                } else {
                    ToastUtils.showToast(activity,"请输入正确的手机号吖~");
                }
                break;
            case R.id.id_auth_label_two: // submit (firstLabel)
                // Guards against double submit; cleared again in onMobileBound and onError whatever
                // the outcome.
                if (!submitting) {
                    // The middle argument is null here. The change screen fills it from its
                    // editTwo field.
                    bindManager.bindMobile(phone, null,
                            binding.secondInput.getText().toString());
                    submitting = true;
                }
                break;
            default:
        }
    }

    /**
     * Cancels the countdown if one was started, then re-enables the send label and relabels it for
     * a resend. It also works before any send, because a null timer is skipped.
     */
    public final void resetSendButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.secondLabel.setEnabled(true);
        binding.secondLabel.setText("重新发送");
        binding.secondLabel.setTextColor(ContextCompat.getColor(this, R.color.calendar_text_selection_color));
    }

    @Override
    public void onCodeSent(Bean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                ToastUtils.showToast(this, "叮咚！验证码已发送，注意查收哦！");
            } else {
                resetSendButton();
                ToastUtils.showToast(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onMobileBound(Bean bean) {
        submitting = false;
        if (bean != null) {
            if (bean.getCode() == 200) {
                ToastUtils.showToast(this, "手机号绑定成功啦~");
                // Event 117 makes SafeActivity reload its info while this screen closes.
                ViewModelHelper.postEvent(new Pair(117,null));
                finish();
            } else {
                ToastUtils.showToast(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        submitting = false;
    }

    /**
     * Static so the anonymous watchers can pass the activity in. Each branch sets the background,
     * the text colour and the enabled state together, so the look matches whether a tap does
     * anything.
     */
    public static void updateSubmitButton(SafeBindMobileActivity activity) {
        if (activity.phoneValid && activity.codeValid) {
            activity.binding.firstLabel.setBackgroundResource(R.drawable.button_check_background);
            activity.binding.firstLabel.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.calendar_text_selection_color));
            activity.binding.firstLabel.setEnabled(true);
        } else {
            activity.binding.firstLabel.setBackgroundResource(R.drawable.button_predisposed_background);
            activity.binding.firstLabel.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.gray400));
            activity.binding.firstLabel.setEnabled(false);
        }
    }

    /**
     * Static accessors that give code holding only the activity reference the binding and
     * resetSendButton.
     */
    public static ViewDataBinding getBinding(SafeBindMobileActivity activity) {
        return activity.binding;
    }

    public static void resetSendButtonOf(SafeBindMobileActivity activity) {
        activity.resetSendButton();
    }
}
