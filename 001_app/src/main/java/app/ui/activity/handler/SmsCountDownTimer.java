/*
 * Counts down the resend wait on the bind-mobile screen. Each tick writes the remaining seconds
 * into the form's secondLabel, and onFinish asks the activity to reset its send button.
 */
package app.ui.activity.handler;

import android.os.CountDownTimer;

import com.seldetia.mh.mvvm.view.activity.SafeBindMobileActivity;

import app.ui.binding.FormBinding;

public class SmsCountDownTimer extends CountDownTimer {

    private final SafeBindMobileActivity activity;

    public SmsCountDownTimer(SafeBindMobileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so adding 1 rounds up: 59500 ms gives 59 + 1 = "60s", and 400
        // ms gives "1s".
        String interval = (millisUntilFinished / 1000L + 1L) + "s";
        ((FormBinding) SafeBindMobileActivity.getBinding(activity)).secondLabel.setText(interval);
    }

    @Override
    public void onFinish() {
        SafeBindMobileActivity.resetSendButtonOf(activity);
    }

}
