package com.seldetia.mh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.app.App;
import com.seldetia.mh.mvvm.model.bean.UserInfo;

import java.util.function.BooleanSupplier;

import api.AccountService;
import app.state.AppState;
import stub.backend.BackendServer;

/**
 * Starts the stubs/ backend once per test JVM on a free port of this machine and points the app's
 * base-URL setting at it.
 */
public final class Backend {

    /**
     * One server serves every test class in the JVM. server() is synchronized, so the server
     * starts only once.
     */
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = BackendServer.start(0);
            // Set on the first start only, before any Application reads it; later calls leave it
            // unchanged.
            System.setProperty(App.BASE_URL_PROPERTY, server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper while the app's calls to the backend come back, until done holds (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 100 × 50 ms gives the 5 s. If done is still false after that, the assertion fails the
        // test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Signs in through the server's sms_code + login_sms and returns the user it answers with. */
    public static UserInfo logIn(String mobile) {
        return smsLogin(mobile).getData();
    }

    /** Signs in and sets the session as PhoneLoginPresenter does, the user posted to its live data. */
    public static UserInfo signIn(String mobile) {
        Bean<UserInfo> bean = smsLogin(mobile);
        AppState.userId = bean.getData().getId();
        AppState.accessToken = bean.getData().getAccess_token();
        AppState.userInfo = bean.getData();
        // postValue delivers on a later main-looper run, so observers see the user only after the
        // looper is idled.
        AppState.userLiveData.postValue(bean);
        return bean.getData();
    }

    public static void signOut() {
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
        AppState.userLiveData.postValue(new Bean<>());
    }

    private static Bean<UserInfo> smsLogin(String mobile) {
        AccountService account = new AccountService();
        account.api.sendSmsCode(mobile, 4).blockingFirst();
        // The stub keeps each code it issues, and lastSmsCode reads it back, so the login needs no
        // real SMS.
        return account.api.loginBySms(mobile, server().lastSmsCode(mobile)).blockingFirst();
    }
}
