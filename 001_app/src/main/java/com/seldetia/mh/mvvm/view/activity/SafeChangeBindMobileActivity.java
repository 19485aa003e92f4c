/*
 * Lets the user change the bound mobile: enter a number, request an SMS code for it, and submit
 * along with the editTwo and editThree entries. Three TextWatchers set phoneValid, newCodeValid
 * and oldCodeValid and call updateSubmitButton, which enables submit only when all three hold.
 * Sending and submitting follow the same path as SafeBindMobileActivity, with
 * BindMobileCountDownTimer for the cooldown and bindManager.bindMobile receiving the number plus
 * both entries. A 200 bind reply posts event 117 so SafeActivity reloads, and then this screen
 * finishes.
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
import app.ui.binding.EditPanelBinding;
import app.callback.EventCallback;
import app.callback.ValuesListener;
import app.callback.MessageCallback;
import app.callback.ItemListener;
import app.ui.activity.handler.BindMobileCountDownTimer;
import app.mvp.presenter.BindPresenter2;
import app.mvp.presenter.PagePresenter2;
import app.ui.base.BaseBindingActivity;
import app.state.AppState;
import app.login.LoginMode;
import app.model.Pair;

public class SafeChangeBindMobileActivity extends BaseBindingActivity<EditPanelBinding> implements MessageCallback, EventCallback {
    public ItemListener smsManager;
    public ValuesListener bindManager;
    public CountDownTimer countDownTimer;
    /**
     * Uses the same pattern as the bind screen: a 1 followed by ten more digits, 11 in total.
     */
    public String phone, phonePattern = "^1[0-9]{10}$";
    /**
     * newCodeValid tracks editTwo (at least 6 characters) and oldCodeValid tracks editThree (at
     * least 4). Both must hold along with phoneValid before submit is enabled.
     */
    public boolean phoneValid, oldCodeValid, newCodeValid, submitting;
    /**
     * Cooldown of 60000 ms (60 s), ticked every 1000 ms by the timer created in onClick.
     */
    public long countdownMillis = 60000L;//默认

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_change_bind_mobile;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(this,binding.frame);
        setDarkStatusBar(true);
        smsManager = ViewModelHelper.getViewModel(this, PagePresenter2.class);
        bindManager = ViewModelHelper.getViewModel(this, BindPresenter2.class);
        // Opens the keyboard on the number field when the screen appears.
        BarUtils.showKeyboard(binding.editOne);
    }

    @Override
    public void initData() {
        binding.imageOne.setOnClickListener(this);
        binding.editOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit. Clearing the field through imageTwo runs this too and
                // sets phoneValid to false.
                phone = s.toString();
                phoneValid = phone.matches(phonePattern);
                if (phone.length() > 0) {
                    binding.imageTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.imageTwo.setVisibility(View.GONE);
                }
                updateSubmitButton(SafeChangeBindMobileActivity.this);
            }
        });
        binding.editTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String code = s.toString();
                // Needs at least 6 characters. For example, a 5-character entry keeps submit
                // disabled even when the other two fields are valid.
                newCodeValid = code.length() >= 6;
                // imageThree, the clear icon for editTwo, is shown only while editTwo has text.
                if (code.length() > 0) {
                    binding.imageThree.setVisibility(View.VISIBLE);
                } else {
                    binding.imageThree.setVisibility(View.GONE);
                }
                updateSubmitButton(SafeChangeBindMobileActivity.this);
            }
        });
        binding.editThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String code = s.toString();
                // Only needs 4 characters, a lower bar than the 6 that editTwo needs.
                oldCodeValid = code.length() >= 4;
                updateSubmitButton(SafeChangeBindMobileActivity.this);
            }
        });
        binding.textTwo.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(this);
        binding.imageThree.setOnClickListener(this);
        binding.textOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_one: // the back icon (imageOne)
                finish();
                break;
            case R.id.icon_second: // clears the number (imageTwo)
                binding.editOne.setText("");
                break;
            case R.id.text_two_2: // send the code (textTwo)
                // An invalid number only shows a toast; no code is sent and no timer starts.
                if (phoneValid) {
                    smsManager.sendVerifyCode(phone,
                            LoginMode.BIND_PHONE.value);
                    // Every send records the number and the current time in AppState.
                    if (countdownMillis == countdownMillis) {//记录发送验证码的手机号和时间
                        AppState.lastMobile = phone;
                        AppState.lastSendTime = System.currentTimeMillis();
                    }
                    // Replaces any earlier timer held in countDownTimer. textTwo stays disabled
                    // until resetSendButton re-enables it.
                    countDownTimer = new BindMobileCountDownTimer(this, countdownMillis, 1000L);
                    binding.textTwo.setEnabled(false);
                    binding.textTwo.setTextColor(ContextCompat.getColor(this, R.color.gray400));
                    countDownTimer.start();
                } else {
                    ToastUtils.showToast(activity,"请输入正确的手机号吖~");
                }
                break;
            case R.id.icon_third: // clears the password (imageThree)
                // Clearing editTwo fires its watcher, which hides imageThree and sets newCodeValid
                // to false.
                binding.editTwo.setText("");
                break;
            case R.id.text_one_2: // submit (textOne)
                if (!submitting) {
                    // editTwo goes in as the second argument and editThree as the third, the slot
                    // the bind screen fills from its only code field.
                    bindManager.bindMobile(phone, binding.editTwo.getText().toString(),
                            binding.editThree.getText().toString());
                    // Set after the call so a second tap before the reply is ignored; cleared by
                    // onMobileBound or onError.
                    submitting = true;
                }
                break;
            default:
        }
    }

    /**
     * Cancels a started countdown, then re-enables textTwo and relabels it for a resend. A null
     * timer is skipped, so this also works before the first send.
     */
    public final void resetSendButton() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.textTwo.setEnabled(true);
        binding.textTwo.setText("重新发送");
        binding.textTwo.setTextColor(ContextCompat.getColor(this, R.color.calendar_text_selection_color));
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
        // Cleared before the reply is checked, so a null bean or an error code lets submit be
        // tapped again.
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
     * Static so the watchers can pass the activity in. Submit is enabled only when all three flags
     * hold, and the background, text colour and enabled state always change together.
     */
    public static void updateSubmitButton(SafeChangeBindMobileActivity activity) {
        if (activity.phoneValid && activity.oldCodeValid && activity.newCodeValid) {
            activity.binding.textOne.setBackgroundResource(R.drawable.button_check_background);
            activity.binding.textOne.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.calendar_text_selection_color));
            activity.binding.textOne.setEnabled(true);
        } else {
            activity.binding.textOne.setBackgroundResource(R.drawable.button_predisposed_background);
            activity.binding.textOne.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.gray400));
            activity.binding.textOne.setEnabled(false);
        }
    }

    /**
     * Static accessors that give code holding only the activity reference the binding and
     * resetSendButton.
     */
    public static ViewDataBinding getBinding(SafeChangeBindMobileActivity activity) {
        return activity.binding;
    }

    public static void resetSendButtonOf(SafeChangeBindMobileActivity activity) {
        activity.resetSendButton();
    }
}
