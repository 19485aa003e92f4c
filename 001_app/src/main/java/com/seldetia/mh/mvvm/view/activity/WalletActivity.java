/*
 * Shows a three-column grid of purchasable items and a service-contact line with a styled,
 * tappable span. It runs the same order flow as the VIP screen. Tapping an item, when a user is
 * signed in, stores it in selectedItem and opens a ModeDialog describing it. Choosing a mode
 * stores payType and asks the presenter to create an order. onOrderCreated then passes the
 * returned string to PayHelper for payType 2 or 3. The user observer only keeps userInfo current,
 * which gates item taps and sends signed-out users to login.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.PageChangeListener;
import app.callback.PayCallback;
import app.comic.ui.panel.ModeDialog;
import app.list.adapter.PayGridAdapter;
import app.model.Pair;
import app.mvp.presenter.PayPresenter;
import app.pay.PayHelper;
import app.ui.activity.handler.RechargeAgreementSpan;
import app.ui.base.BaseBindingActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ImageCaptionBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.util.ActivityStack;

import com.seldetia.mh.R;
import com.seldetia.mh.app.App;
import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;
import com.tencent.tauth.Tencent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseBindingActivity<RecyclerPanelBinding> implements PayCallback {
    /**
     * Kept current by the observer in initView; only read as a signed-in check when an item is
     * tapped.
     */
    public UserInfo userInfo;
    public PayGridAdapter walletAdapter;
    public ModeDialog payDialog;
    /**
     * Assigned on each item tap, before the dialog opens, so the mode listener always builds the
     * order from the item last tapped.
     */
    public PayItem selectedItem;
    public int payType;
    public PayHelper payHelper;
    public PageChangeListener payPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.frame);
        setDarkStatusBar(true);

        AppState.userLiveData.observe(WalletActivity.this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                userInfo = userInfoBean.getData();
            }
        });

        walletAdapter = new PayGridAdapter(activity);
        int spanCount = 3;

        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(walletAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemAnimator(null);

        // Builds the contact text around the service QQ value from AppState.config.
        StringBuilder sb = new StringBuilder("");
        sb.append(AppState.config.getServiceQQ());
        sb.append("");
        String str = sb.toString();

        int s_text_01 = str.indexOf("");
        int s_text_02 = s_text_01 + 6;

        // A transparent highlight color avoids a colored flash over the span when it is pressed.
        binding.textView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        SpannableString spannableString = new SpannableString(str);
        // The agreement span and the blue color cover the same range, so the tappable part is the
        // only part drawn in blue.
        spannableString.setSpan(new RechargeAgreementSpan(this), s_text_01, s_text_02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.font_blue)), s_text_01, s_text_02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the spans on this text receive taps.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView.setText(spannableString);

        payPresenter = ViewModelHelper.getViewModel(WalletActivity.this, PayPresenter.class);
        // Results arrive asynchronously through onPayItems.
        payPresenter.loadPayItems(1);
        payDialog = new ModeDialog(activity);

        payHelper = new PayHelper(activity);
    }

    @Override
    public void initData() {
        binding.image.setOnClickListener(this);

        walletAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View widget, Object view, Object object, int position) {
                ImageCaptionBinding b = (ImageCaptionBinding) view;
                PayItem item = (PayItem) object;
                if (userInfo != null) {
                    selectedItem = item;
                    StringBuilder builder = new StringBuilder(selectedItem.getTitle() + "");
                    // When getIs_first is 1, the item's center info is appended to the subtitle;
                    // otherwise only the title is shown.
                    if (selectedItem.getIs_first() == 1) {
                        builder.append("");
                        builder.append(selectedItem.getCenter_info());
                    }

                    payDialog.setSubtitle(builder.toString());
                    payDialog.setTitle(selectedItem.getPrice());
                    payDialog.show();
                } else {
                    BarUtils.toLogin(activity);
                }
            }
        };
        binding.root.setOnClickListener(this);

        payDialog.listener = new ModeDialog.ModeListener() {
            @Override
            public void onModeSelected(int mode) {
                // When the price text is not a whole number, price stays 0 and the order is still
                // created with 0; for example "12" gives 12.
                int price = 0;
                try {
                    price = Integer.parseInt(selectedItem.getPrice());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                payType = mode;
                payPresenter.createOrder(selectedItem.getType(), price, payType);
                if (payDialog.dialog.isShowing()) {
                    payDialog.dialog.dialog.dismiss();
                }
            }
        };
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> itemBean) {
        if (itemBean != null && itemBean.getCode() == 200 && itemBean.getData() != null
                && itemBean.getData().size() > 0) {

            List<PayItem> items = itemBean.getData();
            // Unlike the VIP list, no item is preselected; a purchase starts only from a tap.
            walletAdapter.setData(items);
        }
    }

    @Override
    public void onOrderCreated(Bean<String> urlBean) {
        if (urlBean != null && urlBean.getCode() == 200 && urlBean.getData() != null) {
            // Only payType 2 and 3 open anything; a successful response under any other mode is
            // dropped.
            if (payType == 2) {
                payHelper.openPayUrl(urlBean.getData());
            } else if (payType == 3) {
                payHelper.openPayOrder(urlBean.getData());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        // For these three request codes, the result is forwarded to the Tencent SDK with the
        // app-wide login callback, then the base class handles it.
        if (request == 11101 || request == 10103 || request == 10104) {
            Tencent.onActivityResultData(request, result, data, App.loginCallback);
        }
        super.onActivityResult(request, result, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_one) {
            finish();
        } else if (id == R.id.root_2) {
            // This click opens the VIP screen on top of this one.
            ActivityStack.startActivity(VipActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair<Object> p) {
        // On index 110 this screen posts index 119 and then closes.
        if (p.index == 110) {
            ViewModelHelper.postEvent(new Pair<>(119, null));
            finish();
        }
    }

}
