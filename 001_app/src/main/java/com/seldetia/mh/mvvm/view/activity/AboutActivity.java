/*
 * Shows the about screen: the installed version name and, once the config request answers, the
 * customer-service QQ. initView fits the status bar, fills the version label and starts
 * loadConfig. initData wires the back image. onConfig fills the second text only when the response
 * has code 200 and carries data.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Config;

import app.callback.CompleteListener;
import app.callback.ConfigCallback;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.mvp.presenter.ConfigPresenter;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.AboutActivityBinding;

/**
 * 关于我们: the app's version and the service QQ from about/config.
 */
public class AboutActivity extends BaseBindingActivity<AboutActivityBinding> implements ConfigCallback {

    public CompleteListener configPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.frame);
        setDarkStatusBar(true);
        String version = "";
        try {
            // Reads the version of this app's own package. If the lookup throws, version stays
            // empty and the label shows only "版本 ".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        binding.textOne.setText("版本 " + version);
        configPresenter = ViewModelHelper.getViewModel(this, ConfigPresenter.class);
        // The service QQ line is filled later, in onConfig, not here.
        configPresenter.loadConfig();
    }

    @Override
    public void initData() {
        binding.imageOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_one) {
            finish();
        }
    }

    @Override
    public void onConfig(Bean<Config> configBean) {
        // A null bean, a code other than 200 or missing data leaves textTwo as the layout set it;
        // onError does nothing either.
        if (configBean != null && configBean.getCode() == 200 && configBean.getData() != null) {
            binding.textTwo.setText("客服QQ：" + configBean.getData().getServiceQQ());
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
