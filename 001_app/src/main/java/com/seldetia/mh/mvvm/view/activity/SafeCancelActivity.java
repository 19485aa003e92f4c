/*
 * Shows the account cancellation screen with the current username and a button that opens a
 * confirm dialog. The username comes from observing AppState.userLiveData under this activity's
 * lifecycle. The dialog's two buttons receive the activity and the dialog builder through
 * SafeCancelConfirmClickListener and SafeCancelClickListener. onAccountCancelled shows a toast and
 * closes on a 200 reply, and otherwise shows the server message.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.view.Gravity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

import app.common.util.ToastUtils;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.DialogButtonsBinding;
import app.callback.QueryCallback;
import app.callback.Cancellable;
import app.ui.activity.handler.SafeCancelConfirmClickListener;
import app.ui.activity.handler.SafeCancelClickListener;
import app.ui.base.BaseBindingActivity;
import app.ui.DialogBuilder;
import app.mvp.presenter.CancelPresenter;
import app.state.AppState;

public class SafeCancelActivity extends BaseBindingActivity<ImageTextBinding> implements QueryCallback {
    /**
     * Created in initView as a CancelPresenter through ViewModelHelper.
     */
    public Cancellable presenter;

    /**
     * Static accessor to the binding for callers that hold only the activity.
     */
    public static ViewDataBinding getBinding(SafeCancelActivity activity) {
        return activity.binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_cancel;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity,binding.frame);
        setDarkStatusBar(true);
        // Tied to this activity's lifecycle, so LiveData delivers updates only while the activity
        // is started and removes the observer on destroy. The current value is delivered when
        // observation becomes active.
        AppState.userLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Bean<UserInfo> bean = (Bean<UserInfo>) o;
                // Null data leaves the title at whatever the layout or an earlier update set.
                if(bean.getData()!=null){
                    binding.titleText.setText(bean.getData().getUsername());
                }
            }
        });
        presenter = ViewModelHelper.getViewModel(this, CancelPresenter.class);
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_one: // the back icon (icon)
                finish();
                break;
            case R.id.subtitle_text_4: // the cancel button (subtitleText)
                // Each tap inflates and shows a new dialog. Both listeners get this activity and
                // the builder that owns the dialog.
                final DialogButtonsBinding buttonsBinding = DialogButtonsBinding.inflate(getLayoutInflater());
                final DialogBuilder builder = new DialogBuilder(activity,buttonsBinding.getRoot(), Gravity.CENTER);
                builder.apply();
                buttonsBinding.negativeButton.setOnClickListener(new SafeCancelConfirmClickListener(this,builder));
                buttonsBinding.positiveButton.setOnClickListener(new SafeCancelClickListener(this,builder));
                builder.dialog.show();
                break;
            default:
        }
    }

    @Override
    public void onAccountCancelled(Bean bean) {
        if(bean!=null){
            if(bean.getCode()==200){
                ToastUtils.showToast(activity,"提交成功，我们会在7个工作日内处理");
                finish();
            } else {
                ToastUtils.showToast(activity,bean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
