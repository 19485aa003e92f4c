/*
 * Feedback form screen: tapping hint_text sends the text in searchEdit and the contact in
 * inputEdit through MyFeedbackViewModel, after checking that the text is at least 10 chars long
 * and the contact at least 6. A reply with code 200 shows a toast and closes the screen, while
 * clear_icon closes it without sending.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;

import app.ui.binding.DialogInputBinding;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.PairCallback;
import app.comic.core.mvvm.contract.MyFeedbackView;
import com.seldetia.mh.mvvm.viewmodel.MyFeedbackViewModel;
import app.common.util.ToastUtils;
import app.ui.base.BaseBindingActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseBindingActivity<DialogInputBinding> implements MyFeedbackView {

    public PairCallback feedbackPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.clearFrame);
        setDarkStatusBar(true);
        feedbackPresenter = ViewModelHelper.getViewModel(this, MyFeedbackViewModel.class);
    }

    @Override
    public void initData() {
        binding.clearIcon.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_icon:
                finish();
                break;
            case R.id.hint_text:
                String value = binding.searchEdit.getText().toString();
                // The checks run in order, so a short message is reported before the contact is
                // looked at; a 9-char message stops here whatever the contact holds.
                if (value.length() < 10) {
                    ToastUtils.showToast(activity,
                            "\u4e3b\u4eba\uff0c\u8bf7\u586b\u5199\u4f60\u60f3\u8981\u53cd\u9988\u7684\u5185\u5bb9\uff0c\u4e0d\u5c11\u4e8e10\u4e2a\u5b57\u5594~");
                } else {
                    String address = binding.inputEdit.getText().toString();
                    if (address.length() < 6) {
                        ToastUtils.showToast(activity,
                                "\u4e3b\u4eba\uff0c\u8bf7\u7559\u4e0b\u4f60\u7684\u6b63\u786e\u8054\u7cfb\u65b9\u5f0f\uff0c\u653e\u5fc3\u6211\u4eec\u4f1a\u4fdd\u5bc6\u54d2~");
                    } else {
                        // Message and contact are passed in that order.
                        feedbackPresenter.onPair(value, address);
                    }
                }
                break;
        }
    }

    @Override
    public void onResult(Bean value) {
        // Any other code, or a null reply, leaves the form open with its input kept.
        if (value != null && value.getCode() == 200) {
            ToastUtils.showToast(activity, "");
            finish();
        }
    }

    @Override
    public void onError(Throwable exception) {

    }
}
