/*
 * Hosts WelfareFragment inside R.id.container, with the fragment's header shown and an optional
 * sign-in flag taken from the autoSignIn extra. Results for three Tencent request codes are
 * forwarded to the Tencent SDK with the app-wide login callback, and the back icon closes the
 * screen.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.util.BarUtils;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.FrameImageBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.app.App;
import com.tencent.tauth.Tencent;

public class WelfareActivity extends BaseBindingActivity<FrameImageBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void initView() {

        BarUtils.fitStatusBar(activity, binding.container);
        setDarkStatusBar(true);

        // Defaults to false when the intent has no extras or no autoSignIn key.
        boolean autoSignIn = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            autoSignIn = bundle.getBoolean("autoSignIn");
        }

        WelfareFragment fragment = new WelfareFragment();
        // Header and pending sign-in are set before the fragment is attached, so they are in place
        // when the fragment first builds its views.
        fragment.setShowHeader(true);
        fragment.setPendingSignIn(autoSignIn);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public void initData() {
        binding.image.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        // For these request codes, the result goes to the Tencent SDK before super, which also
        // passes it on to fragments.
        if (request == 11101 || request == 10103 || request == 10104) {
            Tencent.onActivityResultData(request, result, data, App.loginCallback);
        }
        super.onActivityResult(request, result, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_one) {
            finish();
        }
    }

}
