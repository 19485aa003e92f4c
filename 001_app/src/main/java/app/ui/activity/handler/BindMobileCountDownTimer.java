/*
 * Drives the resend countdown on the change-bound-mobile screen: each tick writes the seconds left
 * into textTwo, and the finish resets the send button.
 */
package app.ui.activity.handler;

import android.os.CountDownTimer;

import app.ui.binding.EditPanelBinding;
import com.seldetia.mh.mvvm.view.activity.SafeChangeBindMobileActivity;

public class BindMobileCountDownTimer extends CountDownTimer {

    public final SafeChangeBindMobileActivity activity;

    public BindMobileCountDownTimer(SafeChangeBindMobileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Adding 1 after integer division makes the label end at 1s, not 0s: 59400 ms gives 59 + 1
        // = 60s, and 400 ms gives 1s.
        String text = (millisUntilFinished / 1000 + 1) + "s";
        ((EditPanelBinding)SafeChangeBindMobileActivity.getBinding(activity)).textTwo.setText(text);
    }

    @Override
    public void onFinish() {
        SafeChangeBindMobileActivity.resetSendButtonOf(activity);
    }
}
