/*
 * Shows the signed-in user's profile header above a vertical list of purchasable items, and runs
 * the purchase flow for the selected item. Tapping the buy label stores the selected item in
 * selectedItem and opens a ModeDialog with its title and price. Choosing a mode records payType
 * and asks the presenter to create an order. The presenter reports back through the PayCallback
 * methods: onPayItems fills the list and onOrderCreated passes the returned string to PayHelper
 * according to payType. selectedItem must be set before the dialog's listener runs, and payType
 * must be set before the order result arrives.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.PageChangeListener;
import app.callback.PayCallback;
import app.comic.ui.panel.ModeDialog;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.list.adapter.PayAdapter;
import app.model.Pair;
import app.mvp.presenter.PayPresenter;
import app.pay.PayHelper;
import app.ui.base.BaseBindingActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.ConstraintTextBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.app.App;
import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;
import com.tencent.tauth.Tencent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseBindingActivity<ProfileHeaderBinding> implements PayCallback {
    /**
     * Latest user from AppState.userLiveData; null means no one is signed in, and the buy and
     * avatar clicks then go to login.
     */
    public UserInfo userInfo;
    public PayAdapter payAdapter;
    public ModeDialog payDialog;
    /**
     * Set in onClick just before the dialog is shown, and read by the dialog listener to build the
     * order.
     */
    public PayItem selectedItem;
    /**
     * Mode chosen in the dialog; 2 and 3 choose how onOrderCreated opens the result, and any other
     * value opens nothing.
     */
    public int payType;
    public PayHelper payHelper;
    public PageChangeListener payPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.overlayFrame);

        // Re-renders the header on every user change, so signing in or out while this screen is
        // open updates it in place.
        AppState.userLiveData.observe(VipActivity.this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                userInfo = userInfoBean.getData();
                if (userInfo != null) {
                    DrawableTypeRequest request = Glide.with(activity).load(userInfo.getThumb());
                    request.placeholder(R.mipmap.ic_def_head);
                    request.into(binding.roundAvatar);
                    binding.labelOne.setText(userInfo.getUsername());

                    String string = "UID:" + userInfo.getIdnumber();
                    binding.labelFour.setText(string);
                    binding.labelFour.setVisibility(View.VISIBLE);

                    // Badge rule: a value above 1 shows the badge, and 5 uses ic_vip_type while
                    // others use ic_vip_badge; for example 3 shows ic_vip_badge and 1 hides the
                    // badge.
                    if (userInfo.getIsvip() > 1) {
                        if (userInfo.getIsvip() == 5) {
                            binding.badgeImage.setImageResource(R.mipmap.ic_vip_type);
                        } else {
                            binding.badgeImage.setImageResource(R.mipmap.ic_vip_badge);
                        }
                        binding.badgeImage.setVisibility(View.VISIBLE);
                        binding.labelTwo.setText("");
                    } else {
                        binding.badgeImage.setVisibility(View.GONE);
                        binding.labelTwo.setText("");
                    }

                    // The expiry label is shown only when getVipetime is non-empty and hidden
                    // otherwise.
                    if (!userInfo.getVipetime().equals("")) {
                        binding.labelThree.setText("" + userInfo.getVipetime());
                        binding.labelThree.setVisibility(View.VISIBLE);
                    } else {
                        binding.labelThree.setVisibility(View.GONE);
                    }
                } else {
                    // With no user, every header field goes back to its default, so a signed-out
                    // state never keeps the previous user's data on screen.
                    binding.roundAvatar.setImageResource(R.mipmap.ic_def_head);
                    binding.labelOne.setText("");
                    binding.labelFour.setText("");
                    binding.labelFour.setVisibility(View.GONE);
                    binding.badgeImage.setVisibility(View.GONE);
                    binding.labelTwo.setText("");
                    binding.labelThree.setVisibility(View.GONE);
                }
            }
        });

        payAdapter = new PayAdapter(activity);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerList.setAdapter(payAdapter);
        // Nested scrolling is off so the list scrolls with its parent rather than on its own; the
        // item animator is removed so changes to the selection redraw without animation.
        binding.recyclerList.setNestedScrollingEnabled(false);
        binding.recyclerList.setItemAnimator(null);

        payPresenter = ViewModelHelper.getViewModel(VipActivity.this, PayPresenter.class);
        // Results arrive asynchronously through onPayItems.
        payPresenter.loadPayItems(2);
        payDialog = new ModeDialog(activity);

        payHelper = new PayHelper(activity);
    }

    @Override
    public void initData() {
        binding.avatarImage.setOnClickListener(this);
        binding.container.setOnClickListener(this);

        // An item tap only moves the adapter's selection; the purchase starts from the separate
        // buy label.
        payAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View widget, Object view, Object object, int position) {
                ConstraintTextBinding b = (ConstraintTextBinding) view;
                PayItem item = (PayItem) object;
                payAdapter.setSelected(position);
            }
        };

        payDialog.listener = new ModeDialog.ModeListener() {
            @Override
            public void onModeSelected(int mode) {
                // When the price text is not a whole number, price stays 0 and the order is still
                // created with 0; for example "30" gives 30, but "9.9" throws and gives 0.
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

        binding.labelTwo.setOnClickListener(this);
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> itemBean) {
        if (itemBean != null && itemBean.getCode() == 200 && itemBean.getData() != null
                && itemBean.getData().size() > 0) {

            List<PayItem> items = itemBean.getData();
            payAdapter.setData(items);
            // The first item is preselected so selectedPosition is valid before the user taps
            // anything.
            payAdapter.setSelected(0);
        }
    }

    @Override
    public void onOrderCreated(Bean<String> urlBean) {
        // Only a 200 code with non-null data is acted on; any other response is ignored without
        // feedback.
        if (urlBean != null && urlBean.getCode() == 200 && urlBean.getData() != null) {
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
        // app-wide login callback before the base class handles it.
        if (request == 11101 || request == 10103 || request == 10104) {
            Tencent.onActivityResultData(request, result, data, App.loginCallback);
        }
        super.onActivityResult(request, result, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.container) {
            finish();
        } else if (id == R.id.image_one) {
            if (userInfo == null) {
                BarUtils.toLogin(activity);
            }
        } else if (id == R.id.label_two) {
            // An empty list is sent to login just like a missing user, which keeps getItem from
            // being called with no items loaded.
            if (userInfo == null || payAdapter.getItemCount() <= 0) {
                BarUtils.toLogin(activity);
            } else {
                selectedItem = (PayItem) payAdapter.getItem(payAdapter.selectedPosition);
                payDialog.setSubtitle(selectedItem.getTitle());
                payDialog.setTitle(selectedItem.getPrice());
                payDialog.dialog.dialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair<Object> p) {
        // On index 110 this screen posts index 120 and then closes.
        if (p.index == 110) {
            ViewModelHelper.postEvent(new Pair<>(120, null));
            finish();
        }
    }

}
