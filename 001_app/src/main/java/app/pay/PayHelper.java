package app.pay;

import android.app.Activity;
import android.os.Bundle;

import com.seldetia.mh.mvvm.view.activity.WebViewActivity;

import app.common.util.ToastUtils;
import app.util.ActivityStack;

/**
 * Hands an order from pay/index to the payment: pay type 2 is the cashier page at the URL the
 * server gives (opened in the app's web view), pay type 3 an order string for an app payment
 * service. Billing is a stand-in here: no payment service can be had, so an app-pay order is
 * answered "not paid" and stays unpaid. A paid order is reported by event 110 (the pay
 * platform's callback), which the wallet and VIP screens wait for.
 */
public class PayHelper {
    public final Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    /** Pay type 2: opens the order's cashier page. */
    public void openPayUrl(String url) {
        Bundle bundle = new Bundle();
        // WebViewActivity takes the title and url extras. The title is fixed.
        bundle.putString("title", "支付");
        bundle.putString("url", url);
        // Started from the activity on top of the stack, not from this helper's activity.
        ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
    }

    /** Pay type 3: the app-payment stand-in, which pays nothing; the order stays unpaid. */
    public void openPayOrder(String order) {
        // Only shows a toast. No payment starts, and event 110 never comes from here.
        ToastUtils.showToast(activity, "支付未完成");
    }
}
