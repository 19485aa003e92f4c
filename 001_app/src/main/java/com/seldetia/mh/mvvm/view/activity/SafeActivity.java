/*
 * Runs the account security screen, which shows whether QQ, WeChat, a mobile number and a password
 * are set and turns each row tap into a bind, unbind or follow-up screen. initView hides the
 * action area and asks SafePresenter to load the info. onSafeInfo stores the result in safeInfo
 * and fills the labels, and onClick branches on the flags in that stored object, so each tap acts
 * on the last successful load. Bind and unbind replies and the EventBus events handled in onEvent
 * all end in another loadSafeInfo call, so the labels follow the server state.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.seldetia.mh.R;
import com.seldetia.mh.app.App;
import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.bean.Bean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import app.common.util.ToastUtils;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.ConfirmDialogBaseBinding;
import app.ui.binding.ProfileBaseBinding;
import app.callback.SafeInfoCallback;
import app.callback.ActionListener;
import app.ui.activity.handler.SafeBindMobileClickListener;
import app.ui.activity.handler.SafeDismissClickListener;
import app.mvp.presenter.SafePresenter;
import app.ui.base.BaseBindingActivity;
import app.ui.DialogBuilder;
import app.util.ActivityStack;
import app.model.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeActivity extends BaseBindingActivity<ProfileBaseBinding> implements SafeInfoCallback {

    /**
     * Obtained in initView. Loading, unbinding and third-party binding requests all go through it.
     */
    public ActionListener presenter;
    /**
     * Null until the first successful onSafeInfo. In onClick a flag of 1 means set and 0 means not
     * set; any other value falls to an empty default branch and does nothing.
     */
    public SafeInfo safeInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity,binding.rootFrame);
        setDarkStatusBar(true);
        // Stays hidden until onSafeInfo receives data and makes it visible.
        binding.actionsLayout.setVisibility(View.GONE);
        presenter = ViewModelHelper.getViewModel(this, SafePresenter.class);
        // Starts the first load. Later loads are triggered by bind and unbind replies and by
        // events 116 and 117.
        presenter.loadSafeInfo();
    }

    @Override
    public void initData() {
        // All six views share this activity as their listener, and onClick tells them apart by
        // view id.
        binding.iconImage.setOnClickListener(this);
        binding.overlayLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.sideLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only this request code is passed to the Tencent SDK with App.loginCallback, which is how
        // the QQ login started in onClick reports back. Every result still reaches super.
        if(requestCode == 11101){
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_one: // the back icon (iconImage)
                finish();
                break;
            case R.id.footer_layout_2: // the QQ row (footerLayout, holding captionText)
                // A flag of 0 starts a QQ login whose result returns through onActivityResult. A
                // flag of 1 asks to unbind.
                final int bindQq = safeInfo.getBindQQ();
                switch (bindQq) {
                    case 0:
                        App.tencent.login(getActivity(), "all", App.loginCallback);
                        break;
                    case 1:
                        showUnbindDialog("QQ");
                        break;
                    default:
                }
                break;
            case R.id.overlay_layout: // the WeChat row (overlayLayout, holding footerText)
                final int bindWechat = safeInfo.getBindWechat();
                switch (bindWechat) {
                    case 0:
                        // An unbound WeChat account starts an authorization request through
                        // App.wxApi with the userinfo scope.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        App.wxApi.sendReq(req);
                        break;
                    case 1:
                        // This title is also the key that showUnbindDialog maps to "wechat" when
                        // the user confirms.
                        showUnbindDialog("微信");
                        break;
                    default:
                }
                break;
            case R.id.content_layout: // the mobile row (contentLayout, holding subtitleText)
                final int bindMobile = safeInfo.getBindMobile();
                switch (bindMobile) {
                    case 0:
                        // With no mobile bound, this opens the bind screen. That screen posts
                        // event 117 on success, which makes onEvent reload this one.
                        ActivityStack.startActivity(SafeBindMobileActivity.class);
                        break;
                    case 1:
                        // A bound mobile gets a confirm dialog that shows the current number. The
                        // "yes, change" button is negativeButton and goes to
                        // SafeBindMobileClickListener, and the other goes to
                        // SafeDismissClickListener; both receive the builder.
                        final ConfirmDialogBaseBinding binding = ConfirmDialogBaseBinding.inflate(getLayoutInflater());
                        final DialogBuilder builder = new DialogBuilder(activity,binding.getRoot(), Gravity.CENTER);
                        builder.apply();
                        binding.messageText.setText(safeInfo.getMobile() + "\n是要更换绑定手机号码？( >﹏<。)～ ");
                        binding.negativeButton.setText("是的，更换~");
                        binding.negativeButton.setOnClickListener(new SafeBindMobileClickListener(this,builder));
                        binding.positiveButton.setText("我再想想~");
                        binding.positiveButton.setOnClickListener(new SafeDismissClickListener(this,builder));
                        builder.dialog.show();
                        break;
                }
                break;
            case R.id.side_layout: // the password row (sideLayout, holding titleText)
                final int password = safeInfo.getIsPwd();
                switch (password) {
                    case 0:
                        // Without a password the set screen opens. With one, the change screen
                        // opens and receives the bound mobile under the "mobile" extra.
                        ActivityStack.startActivity(SafeSetPasswordActivity.class);
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile",safeInfo.getMobile());
                        ActivityStack.startActivityWithExtras(SafeChangePasswordActivity.class,bundle);
                        break;
                    default:
                }
                break;
            case R.id.header_layout_2: // the cancel row (headerLayout)
                // This row is visible only while a mobile is bound (see onSafeInfo).
                ActivityStack.startActivity(SafeCancelActivity.class);
                break;
            default:
        }
    }

    /**
     * Builds a centred confirm dialog for unbinding a third-party account. The title is both shown
     * in the message and matched in the confirm handler: "QQ" calls presenter.unbind("qq") and
     * "微信" calls presenter.unbind("wechat"). Any other title shows the dialog, but confirming it
     * only dismisses it.
     */
    public final void showUnbindDialog(String title) {
        final ConfirmDialogBaseBinding binding = ConfirmDialogBaseBinding.inflate(getLayoutInflater());
        final DialogBuilder builder = new DialogBuilder(activity,binding.getRoot(), Gravity.CENTER);
        builder.apply();
        binding.messageText.setText("确认要解除绑定"+title+"吗？（>﹏<。）~");
        binding.negativeButton.setText("是的，解绑~");
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (title){
                    case "微信":
                        presenter.unbind("wechat");
                        break;
                    case "QQ":
                        presenter.unbind("qq");
                        break;
                }
                // The dialog is dismissed after the request is sent, in both matched cases and the
                // unmatched one.
                builder.dialog.dismiss();
            }
        });
        binding.positiveButton.setText("我再想想~");
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dialog.dismiss();
            }
        });
        builder.dialog.show();
    }

    @Override
    public void onUnbound(Bean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                presenter.loadSafeInfo();
            } else {
                ToastUtils.showToast(activity, bean.getMsg());
            }
        }
    }

    @Override
    public void onBound(Bean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                presenter.loadSafeInfo();
            } else {
                ToastUtils.showToast(activity, bean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSafeInfo(Bean<SafeInfo> bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (bean.getData() != null) {
                    safeInfo = bean.getData();
                    // A flag equal to 1 shows the action label, and any other value shows "未绑定".
                    // For the mobile row, the bound number itself replaces the action label.
                    binding.footerText.setText(safeInfo.getBindWechat() == 1 ? "解除绑定" : "未绑定");
                    binding.captionText.setText(safeInfo.getBindQQ() == 1 ? "解除绑定" : "未绑定");
                    binding.subtitleText.setText(safeInfo.getBindMobile() == 1 ? safeInfo.getMobile() : "未绑定");
                    binding.titleText.setText(safeInfo.getIsPwd() == 1 ? "修改密码" : "设置密码");
                    // The cancel row appears only when a mobile is bound, so SafeCancelActivity
                    // can only be reached in that state.
                    binding.headerLayout.setVisibility(safeInfo.getBindMobile() == 1 ? View.VISIBLE : View.GONE);
                    // The first successful load reveals the area that initView hid.
                    binding.actionsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * EventBus delivers these events on the main thread, so the presenter calls and later label
     * updates start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        // 105 carries the QQ id and 106 the WeChat id, each forwarded as its side of bindThirdLogin
        // with the other side null; 116 only reloads. event.value must be a String for 105 and 106, or the
        // cast throws.
        switch (event.index) {
            case 105:
                final String qqId = (String) event.value;
                presenter.bindThirdLogin(null, qqId);
                break;
            case 106:
                final String weixinId = (String) event.value;
                presenter.bindThirdLogin(weixinId, null);
                break;
            case 117: // a mobile bound or changed
            case 116:
                presenter.loadSafeInfo();
                break;
            default:
        }
    }
}
