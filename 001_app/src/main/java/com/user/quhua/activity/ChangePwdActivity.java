/*
 * Changes the user's password in two steps. The get-code click validates the stored user's mobile
 * number, asks the server for a code and, on code 200, starts a countdown on the button. The
 * confirm click validates the code and both password entries, sends them with the stored phone
 * number, and closes the screen on success. Every network subscription goes into one shared
 * container that onDestroy passes to a.
 */
package com.user.quhua.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.user.quhua.R;
import com.user.quhua.base.BaseActivity;
import com.user.quhua.config.C;
import com.user.quhua.model.entity.Result;
import com.user.quhua.model.entity.UserEntity;
import com.user.quhua.model.net.Http;
import com.user.quhua.util.ReciprocalHelper;
import com.user.quhua.util.SPUtil;
import com.user.quhua.util.ToastUtil;
import com.user.quhua.util.VerifyInputUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.btnGetCode)
    Button mBtnGetCode;
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.etAgainPassword)
    EditText mEtAgainPassword;

    private CompositeDisposable disposables;
    private ReciprocalHelper countdownHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Both click paths and onDestroy use these two fields without null checks, so they rely on
        // this having run first.
        disposables = new CompositeDisposable();
        countdownHelper = new ReciprocalHelper();
    }

    @OnClick({R.id.btnGetCode, R.id.btnConfirmChange})
    public void onViewClicked(View view) {
        // Both buttons share this handler through the binding class, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.btnGetCode:
                requestVerifyCode();
                break;
            case R.id.btnConfirmChange:
                submitPasswordChange();
                break;
        }
    }

    private void requestVerifyCode() {
        UserEntity userEntity = SPUtil.getUser();
        // When no user is stored, null is passed on to checkPhone rather than failing here.
        String tel = userEntity != null ? userEntity.getMobile() : null;
        String error = VerifyInputUtil.checkPhone(tel);
        if (error != null) {
            ToastUtil.getInstance().showShort(error);
            return;
        }

        Http.getInstance().checkVerify(tel, C.verify.NORMAL, new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added to the shared container so that onDestroy can reach this request through
                // it.
                disposables.b(d);
            }

            @Override
            public void onNext(Result s) {
                // Code 200 counts as success; any other code shows the server's message and starts
                // no countdown on the button.
                if (200 == s.getCode()) {
                    ToastUtil.getInstance().showShort(R.string.request_code_success);
                    countdownHelper.startCountdown(ChangePwdActivity.this, mBtnGetCode);
                } else {
                    ToastUtil.getInstance().showShort(s.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void submitPasswordChange() {
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtPassword.getText().toString().trim();
        String pwdAgain = mEtAgainPassword.getText().toString().trim();

        // Each check returns an error message, or null when the input is valid.
        String errorMsg = VerifyInputUtil.checkCode(code);
        // Checks run in order and stop at the first failure. For example, a valid code with
        // mismatched passwords leaves checkPassword's message in errorMsg, which falls through to
        // the toast below.
        if (errorMsg == null) {
            errorMsg = VerifyInputUtil.checkPassword(pwd, pwdAgain);
            if (errorMsg == null) {
                showLoading();
                // The phone number here comes from SPUtil.getTel, not from the stored user entity
                // that supplied the number when the code was requested.
                String tel = SPUtil.getTel();
                Http.getInstance().changeSetting(tel, code, pwd, new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.b(d);
                    }

                    @Override
                    public void onNext(Result s) {
                        // Loading is hidden in both onNext and onError, so the indicator is taken
                        // down whichever way the request ends.
                        hideLoading();
                        if (200 == s.getCode()) {
                            ToastUtil.getInstance().showShort(R.string.pwd_change_success);
                            finish();
                        } else {
                            ToastUtil.getInstance().showShort(s.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {}
                });
                // Skips the toast below, which is reached only when a check has failed and
                // errorMsg is non-null.
                return;
            }
        }
        ToastUtil.getInstance().showShort(errorMsg);
    }

    public void onClickChangePwdBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and calls a on the container that holds every subscription added
        // in onSubscribe.
        countdownHelper.cancel();
        disposables.a();
    }
}
