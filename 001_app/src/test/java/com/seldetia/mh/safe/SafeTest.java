/*
 * Tests the account-security screens for a logged-in user against the stub backend. Each test
 * signs in the way the app does, by filling AppState, posting to userLiveData and caching the
 * user, and then opens SafeActivity. It drives a flow by clicking the bound views and following
 * each started intent with next(). Results are checked twice: on screen through the activity's
 * texts and toasts, and on the server through direct AccountService calls such as getSafeInfo and
 * login. SMS codes are read back from the stub server, so the flows complete without a real phone.
 */
package com.seldetia.mh.safe;

import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemTaskBinding;
import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.SafeActivity;
import com.seldetia.mh.mvvm.view.activity.SafeBindMobileActivity;
import com.seldetia.mh.mvvm.view.activity.SafeCancelActivity;
import com.seldetia.mh.mvvm.view.activity.SafeChangeBindMobileActivity;
import com.seldetia.mh.mvvm.view.activity.SafeChangePasswordActivity;
import com.seldetia.mh.mvvm.view.activity.SafeSetPasswordActivity;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import api.AccountService;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import stub.backend.BackendServer;

/** Account security for a logged-in user, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    /**
     * Shared by every test, so all accounts live on one server. That is why each test uses its own
     * mobile number or QQ id.
     */
    static BackendServer server;
    Application app;
    /**
     * Used for direct calls that set up or verify the server's state outside the screens.
     */
    AccountService account = new AccountService();

    @BeforeClass
    public static void backend() {
        server = Backend.server();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Cleared so no number remembered from an earlier test carries into this one.
        AppState.lastMobile = "";
    }

    /**
     * Runs whatever is already queued on the main looper without advancing its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the login screens do, and keeps the user as MainActivity does. */
    void signedIn(Bean<UserInfo> bean) {
        AppState.userId = bean.getData().getId();
        AppState.accessToken = bean.getData().getAccess_token();
        AppState.userInfo = bean.getData();
        // postValue delivers on a later main-looper pass, so observers see the user only once the
        // looper runs.
        AppState.userLiveData.postValue(bean);
        ViewModelHelper.saveCache(app, "userInfo", bean.getData());
    }

    void smsUser(String mobile) {
        // Requests a code of type 4, reads the stored code back from the stub, and logs in by SMS
        // with it.
        account.api.sendSmsCode(mobile, 4).blockingFirst();
        signedIn(account.api.loginBySms(mobile, server.lastSmsCode(mobile)).blockingFirst());
    }

    SafeInfo serverState() {
        return account.api.getSafeInfo().blockingFirst().getData();
    }

    <A extends Activity> A next(Class<A> type) {
        // Fails with a NullPointerException if nothing was started, and with an assertion error if
        // the started screen is of another type.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    SafeActivity safe() throws InterruptedException {
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // The actions layout becomes visible only once the screen has shown the account's state,
        // so tests wait for it before clicking.
        await(() -> safe.binding.actionsLayout.getVisibility() == View.VISIBLE);
        return safe;
    }

    // From the app's start with a QQ user: the Welfare tab's bind-phone task opens SafeActivity,
    // which shows what the server keeps for the account.
    @Test
    public void welfareBindPhoneTaskOpensSafeWithTheAccountsState() throws Exception {
        // An SSO login with only a QQ id gives an account with no mobile.
        signedIn(account.api.loginSso(null, "qq-safe-1").blockingFirst());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the Welfare tab, whose fragment is held in main.shelfFragment.
        main.binding.bottomNavBar.selectItem(2);
        idle();
        WelfareFragment welfare = main.shelfFragment;
        await(() -> welfare.noviceTaskAdapter.getItemCount() > 0);
        int task = 0;
        while (!"6".equals(welfare.noviceTaskAdapter.getItem(task).getTask_id())) task++;
        int position = task;
        androidx.recyclerview.widget.RecyclerView list = welfare.binding.gridList;
        // Robolectric does not lay out the list by itself. Measuring at 1080 px wide with an
        // unspecified height and then laying out creates a holder for every row, so
        // findViewHolderForAdapterPosition can return one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ItemTaskBinding item = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        item.tvAction.performClick();

        SafeActivity safe = next(SafeActivity.class);
        await(() -> safe.binding.actionsLayout.getVisibility() == View.VISIBLE);
        // These texts are how the screen renders a QQ-only account with no mobile and no password.
        assertEquals("解除绑定", safe.binding.captionText.getText().toString());
        assertEquals("未绑定", safe.binding.footerText.getText().toString());
        assertEquals("未绑定", safe.binding.subtitleText.getText().toString());
        assertEquals("设置密码", safe.binding.titleText.getText().toString());
        // The header row stays hidden for this account, while for an SMS user it is visible, as
        // cancelEndsTheSession checks.
        assertEquals(View.GONE, safe.binding.headerLayout.getVisibility());
    }

    // The mobile row: a wrong code is refused with the server's message, the right one binds.
    @Test
    public void bindMobileWrongThenRightCode() throws Exception {
        signedIn(account.api.loginSso(null, "qq-safe-2").blockingFirst());
        SafeActivity safe = safe();
        safe.binding.contentLayout.performClick();
        SafeBindMobileActivity bind = next(SafeBindMobileActivity.class);
        bind.binding.firstInput.setText("13800001201");
        bind.binding.secondLabel.performClick();
        await(() -> server.lastSmsCode("13800001201") != null);
        // The send button stays disabled once a code has gone out.
        assertFalse(bind.binding.secondLabel.isEnabled());

        String code = server.lastSmsCode("13800001201");
        // The wrong code is chosen so it can never equal the real one: "111111" if the real code
        // is "000000", otherwise "000000".
        bind.binding.secondInput.setText(code.equals("000000") ? "111111" : "000000");
        bind.binding.firstLabel.performClick();
        await(() -> ShadowToast.showedToast("验证码错误或已过期"));
        // A refused code leaves the server's bind flag at 0.
        assertEquals(0, serverState().getBindMobile());

        bind.binding.secondInput.setText(code);
        bind.binding.firstLabel.performClick();
        await(bind::isFinishing);
        assertTrue(ShadowToast.showedToast("手机号绑定成功啦~"));
        assertEquals("13800001201", serverState().getMobile());
        // SafeActivity refreshes its mobile row after the bind screen finishes.
        await(() -> "13800001201".equals(safe.binding.subtitleText.getText().toString()));
    }

    // A bound mobile is changed after the confirm dialog, with the password and the new number's code.
    @Test
    public void changeBoundMobile() throws Exception {
        smsUser("13800001205");
        // The password is set directly through the API so the change flow has a password to ask
        // for.
        account.api.setPassword("secret5").blockingFirst();
        SafeActivity safe = safe();
        safe.binding.contentLayout.performClick();
        // Here the dialog's negative button is the one that goes on to the change screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        SafeChangeBindMobileActivity change = next(SafeChangeBindMobileActivity.class);
        change.binding.editOne.setText("13800001206");
        change.binding.textTwo.performClick();
        await(() -> server.lastSmsCode("13800001206") != null);
        change.binding.editTwo.setText("secret5");
        // Both the password and the new number's code are entered before submitting.
        change.binding.editThree.setText(server.lastSmsCode("13800001206"));
        change.binding.textOne.performClick();
        await(change::isFinishing);
        assertEquals("13800001206", serverState().getMobile());
        await(() -> "13800001206".equals(safe.binding.subtitleText.getText().toString()));
    }

    // The password row: set a first password, then change it with an SMS code.
    @Test
    public void setThenChangePassword() throws Exception {
        smsUser("13800001202");
        SafeActivity safe = safe();
        safe.binding.sideLayout.performClick();
        SafeSetPasswordActivity set = next(SafeSetPasswordActivity.class);
        set.binding.input.setText("first1");
        // cancelText submits the new password, and the set screen finishes.
        set.binding.cancelText.performClick();
        await(set::isFinishing);
        // Once a password exists, the row's title switches.
        await(() -> "修改密码".equals(safe.binding.titleText.getText().toString()));
        assertEquals(200, account.api.login("13800001202", "first1").blockingFirst().getCode());

        safe.binding.sideLayout.performClick();
        SafeChangePasswordActivity change = next(SafeChangePasswordActivity.class);
        assertEquals("13800001202", change.binding.actionText.getText().toString());
        // errorText requests the code for the bound number shown in actionText.
        change.binding.errorText.performClick();
        await(() -> ShadowToast.showedToast("叮咚！验证码已发送，注意查收哦！"));
        change.binding.phoneInput.setText(server.lastSmsCode("13800001202"));
        change.binding.keywordInput.setText("second2");
        change.binding.hintText.performClick();
        await(change::isFinishing);
        assertEquals(200, account.api.login("13800001202", "second2").blockingFirst().getCode());
        // After the change the old password is refused with 400 while the new one logs in.
        assertEquals(400, account.api.login("13800001202", "first1").blockingFirst().getCode());
    }

    // QQ's answer (event 105) binds it; its row then unbinds after the confirm dialog.
    @Test
    public void bindThenUnbindQq() throws Exception {
        smsUser("13800001203");
        SafeActivity safe = safe();
        // Posting event 105 with a QQ id makes SafeActivity bind that QQ account to the user.
        EventBus.getDefault().post(new Pair<>(105, "qq-safe-3"));
        await(() -> "解除绑定".equals(safe.binding.captionText.getText().toString()));
        assertEquals(1, serverState().getBindQQ());

        safe.binding.footerLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In this unbind dialog the negative button confirms the unbinding.
        confirm.findViewById(R.id.negative_button).performClick();
        await(() -> "未绑定".equals(safe.binding.captionText.getText().toString()));
        assertFalse(confirm.isShowing());
        assertEquals(0, serverState().getBindQQ());
    }

    // Cancelling after the confirm dialog removes the account; the app's next request finds the
    // session gone and shows the logged-out state.
    @Test
    public void cancelEndsTheSession() throws Exception {
        smsUser("13800001204");
        // MainActivity is built before the cancellation so it is alive to react to event 111
        // later.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SafeActivity safe = safe();
        assertEquals(View.VISIBLE, safe.binding.headerLayout.getVisibility());
        safe.binding.headerLayout.performClick();
        SafeCancelActivity cancel = next(SafeCancelActivity.class);
        cancel.binding.subtitleText.performClick();
        // Here the positive button confirms the cancellation.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        await(cancel::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，我们会在7个工作日内处理"));
        // Once the account is cancelled, the old session's requests get 402.
        assertEquals(402, account.api.getSafeInfo().blockingFirst().getCode());

        EventBus.getDefault().post(new Pair<>(111, null));
        // The app clears the in-memory user and the cached userInfo in response to event 111.
        await(() -> AppState.userInfo == null);
        assertNull(ViewModelHelper.readCache(app, "userInfo", new com.google.gson.reflect.TypeToken<UserInfo>() {}));
        main.binding.bottomNavBar.selectItem(3);
        idle();
        // Tab 3 holds MyFragment, which must then show its logged-out name.
        MyFragment my = (MyFragment) main.fragments.get(3);
        await(() -> "未登录".equals(my.binding.username.getText().toString()));
    }
}
