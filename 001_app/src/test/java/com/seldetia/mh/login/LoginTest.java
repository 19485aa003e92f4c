/*
 * Covers each way into an account against the local backend: SMS code from the My tab, password,
 * password reset, and two third-party ids posted on EventBus. Every test starts from a signed-out
 * MainActivity, with the static AppState session cleared first, so a sign-in has to show up there.
 * Screens are followed by taking the next started intent and building its activity, and loggedInAs
 * waits for the user and then checks the success toast and the cached copy.
 */
package com.seldetia.mh.login;

import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.seldetia.mh.Backend;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.LoginForgetPasswordActivity;
import com.seldetia.mh.mvvm.view.activity.LoginPasswordActivity;
import com.seldetia.mh.mvvm.view.activity.LoginSmsActivity;
import com.seldetia.mh.mvvm.view.activity.LoginSmsVerifyActivity;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.WebViewActivity;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import api.AccountService;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import com.google.gson.reflect.TypeToken;
import stub.backend.BackendServer;

/** Logging in by SMS, by password, after a reset, and through QQ / WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    BackendServer server;
    Application app;
    MainActivity main;

    @BeforeClass
    public static void backend() {
        Backend.server();
    }

    @Before
    public void loggedOutMain() {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
        // AppState is static and kept between tests, so the session and last mobile are cleared
        // before MainActivity is built.
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
        AppState.lastMobile = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <A extends Activity> A next(Class<A> type) {
        // Fails unless the next started activity is of the given type, then starts it with that
        // same intent as the system would.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    void loggedInAs(String mobile) throws InterruptedException {
        // Matching the mobile keeps a user left from another flow from passing the wait.
        await(() -> AppState.userInfo != null && mobile.equals(AppState.userInfo.getMobile()));
        assertTrue(ShadowToast.showedToast("登录成功啦~"));
        // The signed-in user must also be cached under "userInfo", matched by id.
        UserInfo saved = ViewModelHelper.readCache(app, "userInfo", new TypeToken<UserInfo>() {});
        assertEquals(AppState.userInfo.getId(), saved.getId());
    }

    /** A user with a password, made through the API. */
    String userWithPassword(String mobile, String password) {
        AccountService account = new AccountService();
        // Backend.logIn signs in over SMS without touching AppState, so the token is placed there
        // only for the setPassword call and then cleared, leaving the screens signed out.
        String token = Backend.logIn(mobile).getAccess_token();
        AppState.accessToken = token;
        account.api.setPassword(password).blockingFirst();
        AppState.accessToken = "";
        return mobile;
    }

    // From the My tab's login entry: phone, the SMS code the gateway sent, and the user shows on My.
    @Test
    public void smsLoginFromTheMyTab() throws Exception {
        // Index 3 is the My tab, and its fragment sits at the same index in main.fragments.
        main.binding.bottomNavBar.selectItem(3);
        idle();
        MyFragment my = (MyFragment) main.fragments.get(3);
        my.binding.headerCard.performClick();
        LoginSmsActivity sms = next(LoginSmsActivity.class);

        sms.binding.editText.setText("1380000");
        // Seven digits leave the send button off; the eleven-digit number below turns it on.
        assertFalse(sms.binding.textSecond.isEnabled());
        Spanned terms = (Spanned) sms.binding.textFirst.getText();
        // The first span of the terms text opens the user agreement.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(sms.binding.textFirst);
        assertEquals(AppState.userAgreementUrl, next(WebViewActivity.class).getIntent().getStringExtra("url"));

        sms.binding.editText.setText("13800001101");
        assertTrue(sms.binding.textSecond.isEnabled());
        sms.binding.textSecond.performClick();
        LoginSmsVerifyActivity verify = next(LoginSmsVerifyActivity.class);
        // The server records each code it sends, so the test can read it back.
        await(() -> server.lastSmsCode("13800001101") != null);

        // Picks a code sure to differ from the one sent: 111111 if the real one is 000000,
        // otherwise 000000.
        verify.binding.searchInput.setText("000000".equals(server.lastSmsCode("13800001101")) ? "111111" : "000000");
        verify.binding.firstText.performClick();
        await(() -> ShadowToast.showedToast("验证码错误或已过期"));
        // The resend link is off right after; advancing the looper clock 61 s makes it read 重新发送.
        assertFalse(verify.binding.thirdText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", verify.binding.thirdText.getText().toString());
        // Clears recorded toasts so the check below can only match the toast from this resend.
        ShadowToast.reset();
        verify.binding.thirdText.performClick();
        await(() -> ShadowToast.showedToast("叮咚！验证码已发送，注意查收哦！"));

        verify.binding.searchInput.setText(server.lastSmsCode("13800001101"));
        verify.binding.firstText.performClick();
        loggedInAs("13800001101");
        assertTrue(verify.isFinishing());
        assertTrue(sms.isFinishing());
        // The My tab shows the new name once the posted user reaches it.
        await(() -> AppState.userInfo.getUsername().equals(my.binding.username.getText().toString()));
    }

    // Password login refuses a wrong password with the server's message, then logs in.
    @Test
    public void passwordLoginWrongThenRight() throws Exception {
        String mobile = userWithPassword("13800001102", "secret1");
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        sms.binding.layoutFirst.performClick();
        LoginPasswordActivity login = next(LoginPasswordActivity.class);
        login.binding.editFirst.setText(mobile);
        login.binding.editSecond.setText("wrong12");
        login.binding.textSecond.performClick();
        // The toast carries the server's message for a wrong password, and the screen stays open.
        await(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(login.isFinishing());

        login.binding.editSecond.setText("secret1");
        login.binding.textSecond.performClick();
        loggedInAs(mobile);
        assertTrue(login.isFinishing());
        assertTrue(sms.isFinishing());
    }

    // "忘记密码？" resets the password with a type-2 code; the new password then logs in.
    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        String mobile = userWithPassword("13800001103", "oldpass");
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        login.binding.editFirst.setText(mobile);
        Spanned forget = (Spanned) login.binding.textFirst.getText();
        // The first span of textFirst opens the reset screen, which sends a code by itself, as the
        // toast shows, to the mobile typed on the login screen.
        forget.getSpans(0, forget.length(), ClickableSpan.class)[0].onClick(login.binding.textFirst);
        LoginForgetPasswordActivity reset = next(LoginForgetPasswordActivity.class);
        await(() -> ShadowToast.showedToast("叮咚！验证码已发送，注意查收哦！"));

        reset.binding.secondEditText.setText(server.lastSmsCode(mobile));
        reset.binding.firstEditText.setText("newpass");
        // titleText submits here; the screen finishes on success.
        reset.binding.titleText.performClick();
        await(reset::isFinishing);
        assertTrue(ShadowToast.showedToast("密码设置成功！千万要记住密码哟！"));

        // The original login screen is still open and now logs in with the new password.
        login.binding.editSecond.setText("newpass");
        login.binding.textSecond.performClick();
        loggedInAs(mobile);
    }

    // QQ's openid (event 105) and WeChat's code (event 106) sign in through login_sso.
    @Test
    public void thirdPartyIdsReachLoginSso() throws Exception {
        EventBus.getDefault().post(new Pair<>(105, "qq-openid-1"));
        await(() -> AppState.userInfo != null);
        assertEquals(4, AppState.userInfo.getType());
        String qqUser = AppState.userInfo.getId();

        // The 402 post comes before the second id so that the next wait, which needs userInfo set
        // again, proves a fresh sign-in; that user must differ from the first and be of type 3.
        EventBus.getDefault().post(new Pair<>(402, null));
        idle();
        EventBus.getDefault().post(new Pair<>(106, "wx-code-1"));
        await(() -> AppState.userInfo != null);
        assertEquals(3, AppState.userInfo.getType());
        assertFalse(qqUser.equals(AppState.userInfo.getId()));
        assertNotNull(AppState.accessToken);
    }
}
