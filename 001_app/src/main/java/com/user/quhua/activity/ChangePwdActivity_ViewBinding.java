/*
 * Binds ChangePwdActivity's code and password inputs and its get-code button, then sends clicks on
 * both the get-code and confirm buttons to the single onViewClicked(View), which tells them apart
 * by view id. unbind clears the four fields and both listeners, and throws if it is called a
 * second time.
 */
package com.user.quhua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.user.quhua.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity activity;

  private View getCodeButton;

  private View confirmChangeButton;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    // The get-code button is both a field and a click target. It is found once as a plain View,
    // cast for the field, and kept untyped so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    activity.mBtnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'mBtnGetCode'", Button.class);
    getCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    activity.mEtAgainPassword = Utils.findRequiredViewAsType(source, R.id.etAgainPassword, "field 'mEtAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmChange, "method 'onViewClicked'");
    confirmChangeButton = view;
    // The confirm button has no field; only this listener and the stored view reference tie it to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = activity;
    // Guards against a second unbind, since the activity reference is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mEtPassword = null;
    target.mEtAgainPassword = null;

    getCodeButton.setOnClickListener(null);
    getCodeButton = null;
    confirmChangeButton.setOnClickListener(null);
    confirmChangeButton = null;
  }
}
