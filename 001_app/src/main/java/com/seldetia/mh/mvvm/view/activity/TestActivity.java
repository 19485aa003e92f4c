/*
 * A bare screen that only inflates activity_test through the base binding class; its view setup,
 * data setup and click handlers do nothing.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import app.ui.base.BaseBindingActivity;
import app.ui.binding.FrameRootBinding;

import com.seldetia.mh.R;

public class TestActivity extends BaseBindingActivity<FrameRootBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

}
