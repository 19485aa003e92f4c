/*
 * Checks the typed text against the password stored under teenagerPassword. On a match it stores
 * teenagerStatus as false, posts event 124 carrying false and closes; otherwise it shows 密码错误 and
 * stays open.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import com.seldetia.mh.R;

import app.common.util.BarUtils;
import app.common.util.ToastUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.EditTextBinding;

/**
 * 关闭青少年模式: the stored teen-mode password turns the mode off (event 124 with false).
 */
public class TeenagerCloseActivity extends BaseBindingActivity<EditTextBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_close;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.frameContainer);
        setDarkStatusBar(true);
        BarUtils.showKeyboard(binding.searchInput);
    }

    @Override
    public void initData() {
        binding.iconView.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_one) {
            finish();
        } else if (id == R.id.text_view) {
            // An exact comparison with no trimming, so a trailing space fails.
            if (binding.searchInput.getText().toString().equals(ViewModelHelper.getString(activity, "teenagerPassword"))) {
                // Stored before the event is posted, so anything that reads the flag after the
                // event already sees the mode off.
                ViewModelHelper.putBoolean(activity, "teenagerStatus", false);
                ViewModelHelper.postEvent(new Pair<>(124, false));
                finish();
            } else {
                ToastUtils.showToast(activity, "密码错误");
            }
        }
    }
}
