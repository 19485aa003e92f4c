/*
 * Runs the send-code countdown on the change-password screen: each tick writes the seconds left
 * into the binding's errorText, and the finish resets the send button.
 */
package app.ui.activity.handler;

import android.os.CountDownTimer;

import app.ui.binding.BaseSearchBinding;
import com.seldetia.mh.mvvm.view.activity.SafeChangePasswordActivity;

public class ChangePasswordCountDownTimer extends CountDownTimer {

    public final SafeChangePasswordActivity activity;

    public ChangePasswordCountDownTimer(SafeChangePasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer seconds plus 1, so 2999 ms shows 3s and 999 ms shows 1s; the label never reads
        // 0s.
        String text = (millisUntilFinished / 1000 + 1) + "s";
        ((BaseSearchBinding) activity.binding).errorText.setText(text);
    }

    @Override
    public void onFinish() {
        SafeChangePasswordActivity.resetSendCodeButton(activity);
    }
}
