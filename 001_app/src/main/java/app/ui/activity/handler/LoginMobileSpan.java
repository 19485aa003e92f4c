/*
 * Clickable text on the password login screen. It opens the forgotten-password screen with the
 * typed phone number under the "mobile" extra, or shows a toast when the activity's phoneValid
 * flag is false. The empty updateDrawState keeps the text's normal look.
 */
package app.ui.activity.handler;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.seldetia.mh.mvvm.view.activity.LoginForgetPasswordActivity;
import com.seldetia.mh.mvvm.view.activity.LoginPasswordActivity;

import app.ui.binding.EditFormBase;
import app.common.util.ToastUtils;
import app.util.ActivityStack;

public class LoginMobileSpan extends ClickableSpan {

    private final LoginPasswordActivity activity;

    public LoginMobileSpan(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (activity.phoneValid) {
            Bundle bundle = new Bundle();
            // Reads the first edit field at click time, so the extra carries whatever text is
            // there now.
            bundle.putString("mobile", ((EditFormBase) activity.binding).editFirst.getText().toString());
            ActivityStack.startActivityWithExtras(LoginForgetPasswordActivity.class, bundle);
        } else {
            ToastUtils.showToast(activity.getActivity(), "手机号码不正确吖~");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

}
