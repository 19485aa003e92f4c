/*
 * Binds ChangeBindPhoneActivity's phone-number TextView and sends clicks on the change-phone
 * button to its onViewClicked through a debouncing listener; unbind then clears the field and the
 * listener, and may run only once per binding.
 */
package com.user.quhua.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.user.quhua.R;

public class ChangeBindPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneActivity activity;

  private View changePhoneTelButton;

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(ChangeBindPhoneActivity activity) {
    // Searches the whole window, starting from its decor view, for the views to bind.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(final ChangeBindPhoneActivity activity, View source) {
    this.activity = activity;

    activity.mTvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'mTvTel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnChangePhoneTel, "method 'onViewClicked'");
    changePhoneTelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBindPhoneActivity target = activity;
    // The activity reference is nulled on the first call, so a second unbind fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTvTel = null;

    changePhoneTelButton.setOnClickListener(null);
    changePhoneTelButton = null;
  }
}
