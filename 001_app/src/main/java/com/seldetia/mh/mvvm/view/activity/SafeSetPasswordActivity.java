/*
 * Lets a user set a password with a single input field. A text watcher marks the entry valid at 6
 * or more characters. It also toggles a clear icon and switches the submit button between its blue
 * enabled look and its gray disabled look. Submit passes the text to setPassword. A 200 reply
 * posts event 116 and closes the screen, while other replies show the server's message.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.melvitix.tool.bean.Bean;

import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.SearchBarBinding;
import app.callback.LoadCallback;
import app.callback.MessageListener;
import app.mvp.presenter.FeedbackPresenter;
import app.ui.base.BaseBindingActivity;
import app.model.Pair;
import app.common.util.ToastUtils;

public class SafeSetPasswordActivity extends BaseBindingActivity<SearchBarBinding>
    implements LoadCallback {

    public MessageListener feedbackPresenter;

    public boolean passwordValid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_set_password;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(this, binding.frame);
        setDarkStatusBar(true);
        feedbackPresenter = ViewModelHelper.getViewModel(this, FeedbackPresenter.class);
        // Opens the keyboard on the input as soon as the view is set up, so typing can start
        // without a tap.
        BarUtils.showKeyboard(binding.input);
    }

    @Override
    public void initData() {
        binding.icon.setOnClickListener(this);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Six characters is the minimum: "abcde" leaves submit gray and disabled, while
                // "abcdef" turns it blue and enabled.
                passwordValid = password.length() >= 6;
                // The clear icon shows whenever the field has any text, whatever its length.
                if (s.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
                if (passwordValid) {
                    binding.cancelText.setBackgroundResource(R.drawable.frame_button_blue);
                    binding.cancelText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_text_1));
                    binding.cancelText.setEnabled(true);
                } else {
                    binding.cancelText.setBackgroundResource(R.drawable.frame_button_gray);
                    binding.cancelText.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_text_3));
                    binding.cancelText.setEnabled(false);
                }
            }
        });
        binding.clearButton.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_third: // the clear icon (clearButton)
                binding.input.setText("");
                break;
            case R.id.image_one: // the back icon (icon)
                finish();
                break;
            case R.id.text_one_2: // submit (cancelText)
                // The text is sent as typed. A disabled view gets no clicks, and the watcher
                // enables this button only for 6 or more characters.
                feedbackPresenter.setPassword(binding.input.getText().toString());
                break;
        }
    }

    @Override
    public void onPasswordSet(Bean data) {
        // Null data is ignored. Code 200 shows a confirmation, posts event 116 and finishes the
        // screen. Any other code shows the server's message and leaves the user on the screen.
        if (data != null) {
            if (data.getCode() == 200) {
                ToastUtils.showToast(SafeSetPasswordActivity.this, "密码设置成功！千万要记住密码哟！");
                ViewModelHelper.postEvent(new Pair(116, null));
                finish();
            } else {
                ToastUtils.showToast(this, data.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
