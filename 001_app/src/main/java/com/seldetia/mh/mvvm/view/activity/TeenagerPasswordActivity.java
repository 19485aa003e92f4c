/*
 * Collects the teen-mode password and passes it as the "password" extra to
 * TeenagerPasswordReconfirmActivity, while this screen stays below it in the stack. The next
 * button starts disabled and is enabled, with a red background, only while the input holds exactly
 * four characters. Event 124 closes this screen too.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.seldetia.mh.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.util.BarUtils;
import app.model.Pair;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.EditInputBindingImpl;
import app.util.ActivityStack;

/**
 * 设置密码: takes the 4-digit teen-mode password and hands it to TeenagerPasswordReconfirmActivity.
 */
public class TeenagerPasswordActivity extends BaseBindingActivity<EditInputBindingImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_password;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.frameContainer);
        setDarkStatusBar(true);
        BarUtils.showKeyboard(binding.searchInput);
        // Disabled up front because afterTextChanged runs only on edits, not for the empty
        // starting text.
        binding.titleView.setEnabled(false);
    }

    @Override
    public void initData() {
        binding.iconView.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters only: 3 or 5 characters disable the button and 4 enable it.
                boolean valid = s.length() == 4;
                binding.titleView.setBackgroundResource(valid ? R.drawable.select_btn_red : R.drawable.bg_gray_btn);
                binding.titleView.setEnabled(valid);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_icon_switch) {
            finish();
        } else if (id == R.id.id_label_search) {
            Bundle bundle = new Bundle();
            // Read at tap time; the button is enabled only at four characters, so the extra
            // normally has length 4.
            bundle.putString("password", binding.searchInput.getText().toString());
            ActivityStack.startActivityWithExtras(TeenagerPasswordReconfirmActivity.class, bundle);
        }
    }

    /** Teen mode turned on (event 124): the password is set, so this step closes too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair<Object> p) {
        // Every other event index is ignored.
        if (p.index == 124) {
            finish();
        }
    }
}
