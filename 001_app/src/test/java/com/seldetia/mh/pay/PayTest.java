/*
 * Tests wallet recharge and VIP purchase, entered from the main screen's My tab, against a backend
 * that records each user's last order and can mark an order paid. startLoggedIn logs in, caches
 * the user and launches MainActivity. openFromMy and started follow the intents the app fires and
 * rebuild each target through start, which records its controller in screens. The @After signOut
 * then destroys those screens and clears the login state and cache. orderFromWallet drives the
 * recharge dialog and returns the new order id by comparing the server's last order before and
 * after. Events records the index of each Pair posted on the default EventBus.
 */
package com.seldetia.mh.pay;

import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.VipActivity;
import com.seldetia.mh.mvvm.view.activity.WalletActivity;
import com.seldetia.mh.mvvm.view.activity.WebViewActivity;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import api.AccountService;
import api.ConfigService;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import stub.backend.BackendServer;

/** Wallet and VIP, from the main screen's My tab, against the stubs/ backend's billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Static, so the backend obtained once serves every test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    @After
    public void signOut() {
        // Screens are torn down first, so none of them still reacts to the state changes below.
        // Removing the cached user makes the next MainActivity start logged out unless a test
        // saves one again.
        closeScreens();
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
        AppState.userLiveData.setValue(new Bean<>());
        ViewModelHelper.remove(RuntimeEnvironment.getApplication(), "userInfo");
    }

    public static class Events {
        /**
         * A copy-on-write list, so the test can read codes while EventBus delivers on the posting
         * thread, which may be a background one.
         */
        public final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(Pair event) {
            // Only the index of each Pair is kept, which is what the tests compare.
            codes.add(event.index);
        }
    }

    /** The app's start with a saved logged-in user (as a later launch has it). */
    /** Screens started by the tests, destroyed after each so that none stays on the event bus. */
    public static final List<ActivityController<?>> screens = new ArrayList<>();

    public static void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Each activity passes through pause, stop and destroy in lifecycle order.
            screen.pause().stop().destroy();
        }
        // Cleared, so the next test closes only its own screens.
        screens.clear();
    }

    public static MainActivity startLoggedIn(String mobile) {
        BackendServer server = Backend.server();
        UserInfo user = Backend.logIn(mobile);
        ViewModelHelper.saveCache(RuntimeEnvironment.getApplication(), "userInfo", user);
        // Drops intents left by earlier tests, so nextStarted later sees only what this launch
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return start(MainActivity.class, null);
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup runs the activity through create, start and resume. The controller is kept so
        // closeScreens can destroy it.
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens My and taps one of its rows; returns the screen it starts. */
    static <A extends Activity> A openFromMy(MainActivity main, Class<A> type, boolean wallet) throws Exception {
        // Bottom-bar item 3 opens My, which is fragment index 3. Both the user and the binding are
        // awaited because they arrive asynchronously.
        main.binding.bottomNavBar.items.get(3).performClick();
        MyFragment my = (MyFragment) main.fragments.get(3);
        await(() -> AppState.userInfo != null && my.binding != null);
        (wallet ? my.binding.walletItem : my.binding.vipBanner).performClick();
        return started(type);
    }

    /** The next screen the app starts, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent intent = null;
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so posted
        // startActivity calls run. assertNotNull fails the test if nothing was started.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    static <A extends Activity> A started(Class<A> type) throws InterruptedException {
        Intent intent = nextStarted();
        // Checks the target class, then builds it from the app's intent so the new screen reads
        // the extras the app passed.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Taps the first recharge item and pays it with the first method (the cashier page). */
    private static String orderFromWallet(WalletActivity wallet) throws Exception {
        // Three items are awaited as three laid-out children, so getChildAt(0) exists to be
        // clicked.
        await(() -> wallet.walletAdapter.getItemCount() == 3 && wallet.binding.recyclerView.getChildCount() == 3);
        assertEquals("600金币", ((PayItem) wallet.walletAdapter.getItem(0)).getTitle());
        // The previous order id, possibly null, lets the wait below recognise a new order.
        String before = server.lastOrderId(AppState.userId);
        wallet.binding.recyclerView.getChildAt(0).performClick();
        assertTrue(wallet.payDialog.dialog.isShowing());
        // The dialog shows the tapped item's price, and titleOne pays with the first method.
        assertEquals("6", wallet.payDialog.binding.titleTwo.getText().toString());
        wallet.payDialog.binding.titleOne.performClick();
        await(() -> server.lastOrderId(AppState.userId) != null
                && !server.lastOrderId(AppState.userId).equals(before));
        return server.lastOrderId(AppState.userId);
    }

    @Test
    public void aRechargeOrderIsCreatedAndLeftUnpaid() throws Exception {
        MainActivity main = startLoggedIn("13800000201");
        WalletActivity wallet = openFromMy(main, WalletActivity.class, true);
        // The service-QQ row reads the config; its link opens the recharge agreement.
        await(() -> wallet.binding.textView.getText().toString().contains(AppState.config.getServiceQQ()));
        Spanned text = (Spanned) wallet.binding.textView.getText();
        // Calls the first clickable span's onClick directly, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(wallet.binding.textView);
        assertTrue(started(WebViewActivity.class).url.endsWith("about/recharge_agreement"));

        // Gold is read before ordering. An unpaid order must leave it unchanged after a fresh
        // server refresh.
        int gold = AppState.userInfo.getScore();
        String order = orderFromWallet(wallet);
        WebViewActivity cashier = started(WebViewActivity.class);
        assertTrue(cashier.url.endsWith("pay/h5?order=" + order));
        // A pay app's link on the cashier page opens that app; the web view does not load it.
        ComponentName payApp = new ComponentName("com.example.pay", "com.example.pay.Cashier");
        // Registers an activity for VIEW links with scheme "payapp", so the cashier's web view
        // client finds a handler. It returns true and starts an intent carrying the same URL.
        IntentFilter appLinks = new IntentFilter(Intent.ACTION_VIEW);
        appLinks.addCategory(Intent.CATEGORY_DEFAULT);
        appLinks.addCategory(Intent.CATEGORY_BROWSABLE);
        appLinks.addDataScheme("payapp");
        shadowOf(cashier.getPackageManager()).addActivityIfNotPresent(payApp);
        shadowOf(cashier.getPackageManager()).addIntentFilterForActivity(payApp, appLinks);
        WebView page = cashier.binding.webView;
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "payapp://pay?order=" + order));
        assertEquals("payapp://pay?order=" + order, shadowOf(cashier).getNextStartedActivity().getDataString());
        // The wallet stays open while the order is unpaid.
        assertFalse(wallet.isFinishing());
        UserInfo fresh = new AccountService().api.refreshUser().blockingFirst().getData();
        assertEquals(gold, fresh.getScore());
        // The VIP entry and the back button.
        wallet.binding.root.performClick();
        started(VipActivity.class);
        // image acts as the back button and finishes the wallet.
        wallet.binding.image.performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void aPaidOrderFinishesTheWalletAndRefreshesTheGold() throws Exception {
        MainActivity main = startLoggedIn("13800000202");
        WalletActivity wallet = openFromMy(main, WalletActivity.class, true);
        int gold = AppState.userInfo.getScore();
        String order = orderFromWallet(wallet);
        Events events = new Events();
        // The subscriber is removed in finally, so a failed await leaves nothing registered on the
        // default bus.
        EventBus.getDefault().register(events);
        try {
            // The order is marked paid on the server before the event is posted, so the user
            // refresh that follows sees the 600 gold of the first item.
            server.markOrderPaid(order);
            // What the pay platform's callback posts once the order is paid.
            ViewModelHelper.postEvent(new Pair<>(110, null));
            await(() -> AppState.userInfo.getScore() == gold + 600);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The app answers with an event of code 119 and closes the wallet.
        assertTrue(events.codes.contains(119));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void vipShowsThePricesAndCreatesAnAppPayOrder() throws Exception {
        MainActivity main = startLoggedIn("13800000203");
        VipActivity vip = openFromMy(main, VipActivity.class, false);
        // Three prices and the user must both be loaded, with the first price selected by default.
        await(() -> vip.payAdapter.getItemCount() == 3 && vip.userInfo != null);
        assertEquals(0, vip.payAdapter.selectedPosition);
        assertEquals("月卡VIP", ((PayItem) vip.payAdapter.getItem(0)).getTitle());
        // labelTwo opens the pay dialog.
        vip.binding.labelTwo.performClick();
        // The close icon dismisses the dialog, which can't be cancelled otherwise.
        vip.payDialog.binding.imageOne.performClick();
        assertFalse(vip.payDialog.dialog.isShowing());
        vip.binding.labelTwo.performClick();
        assertEquals("18", vip.payDialog.binding.titleTwo.getText().toString());
        // bottomCell selects the second pay method, shown by imageTwo becoming visible.
        vip.payDialog.binding.bottomCell.performClick();
        assertEquals(View.VISIBLE, vip.payDialog.binding.imageTwo.getVisibility());
        // No pay app completes the payment, so the toast reports it unfinished. An order is still
        // created, the dialog closes, the VIP screen stays, and container then finishes it.
        vip.payDialog.binding.titleOne.performClick();
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastOrderId(AppState.userId) != null);
        assertFalse(vip.payDialog.dialog.isShowing());
        assertFalse(vip.isFinishing());
        vip.binding.container.performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void loggedOutWalletAndVipAskForLogin() throws Exception {
        // Starts from an empty user. Config is fetched here because no MainActivity loads it in
        // this test.
        AppState.userLiveData.setValue(new Bean<>());
        AppState.config = new ConfigService().api.getConfig().blockingFirst().getData();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        VipActivity vip = start(VipActivity.class, null);
        await(() -> vip.payAdapter.getItemCount() == 3);
        vip.binding.labelTwo.performClick();
        // Logged out, the pay dialog is never shown and the login screen is started instead.
        assertNotEquals(true, vip.payDialog.dialog.isShowing());
        assertLogin();

        WalletActivity wallet = start(WalletActivity.class, null);
        await(() -> wallet.binding.recyclerView.getChildCount() == 3);
        wallet.binding.recyclerView.getChildAt(0).performClick();
        assertFalse(wallet.payDialog.dialog.isShowing());
        assertLogin();
        // No order was recorded for the empty user id.
        assertNull(server.lastOrderId(""));
    }

    private static void assertLogin() throws InterruptedException {
        // Consumes the next started intent, so a second call checks a second login request.
        assertEquals("com.seldetia.mh.mvvm.view.activity.LoginSmsActivity", nextStarted().getComponent().getClassName());
    }
}
