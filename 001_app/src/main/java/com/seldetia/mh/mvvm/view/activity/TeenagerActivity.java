package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import com.seldetia.mh.R;

import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.TextPairBindingImpl;
import app.util.ActivityStack;

/**
 * 青少年模式: shows whether teen mode is on and leads to setting its password (on) or to entering
 * it (off).
 */
public class TeenagerActivity extends BaseBindingActivity<TextPairBindingImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.bar);
        setDarkStatusBar(true);
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(this);
        binding.action.setOnClickListener(this);
    }

    /** Read on each resume: the password screens change the mode while this one waits below them. */
    @Override
    protected void onResume() {
        super.onResume();
        // The same key the close and password screens change.
        boolean on = ViewModelHelper.getBoolean(activity, "teenagerStatus");
        binding.status.setText(on ? "青少年模式已开启" : "青少年模式未开启");
        binding.action.setText(on ? "关闭青少年模式" : "开启青少年模式");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.teen_back) {
            finish();
        } else if (id == R.id.teen_action) {
            // The stored flag is read again at tap time so the screen opened matches the stored
            // state, even if the label is stale.
            if (ViewModelHelper.getBoolean(activity, "teenagerStatus")) {
                // Mode on: the password must be entered to turn it off. Mode off: a new password
                // is set.
                ActivityStack.startActivity(TeenagerCloseActivity.class);
            } else {
                ActivityStack.startActivity(TeenagerPasswordActivity.class);
            }
        }
    }
}
