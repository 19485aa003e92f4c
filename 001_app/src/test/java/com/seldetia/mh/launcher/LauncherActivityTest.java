/*
 * Drives the launch path under Robolectric against the local backend: the agreement dialog on a
 * first start and its two-step refusal, the permission request, the launch-ad fetch, the history
 * trim and the hand-off to the main screen, plus the splash screen on its own. Each test resets
 * the static AppState config and ad and turns the server's ads off, then builds LauncherActivity
 * and reports window focus by hand. Network answers are delivered on the main looper, so waitFor
 * alternates idling it and sleeping until the activity finishes.
 */
package com.seldetia.mh.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Config;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.activity.LauncherActivity;
import com.seldetia.mh.mvvm.view.activity.SplashActivity;
import com.seldetia.mh.mvvm.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import api.ConfigService;
import app.common.util.BarUtils;
import app.common.util.ToastUtils;
import app.helper.ViewModelHelper;
import app.state.AppState;

/** From the launcher to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    static final String MAIN = "com.seldetia.mh.mvvm.view.activity.MainActivity";
    /**
     * Granting both beforehand leaves the launcher nothing to ask for, which the ad test confirms
     * with a null last request.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};

    Application app;

    @BeforeClass
    public static void backend() {
        Backend.server();
    }

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // AppState outlives each test, so config and ad are reset: a fresh Config lets a test see
        // the cached one replace it, and a null ad makes the ad-id checks prove a new fetch.
        AppState.config = new Config();
        AppState.ad = null;
        Backend.server().setAds(false);
    }

    // Job 1: first launch shows the agreement; its links open the pages; "agree" stores the first
    // start-up and the defaults and asks for the permissions.
    @Test
    public void firstLaunchAgreementLinksThenAgree() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The dialog and the permission step are looked for only after focus is reported, so every
        // launcher test calls this itself.
        launcher.onWindowFocusChanged(true);
        Dialog clause = ShadowDialog.getLatestDialog();
        assertTrue(clause.isShowing());
        Spanned text = (Spanned) ((TextView) clause.findViewById(R.id.message_text)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans: the first opens the user agreement page, the second the
        // privacy policy, each checked by assertPage.
        assertEquals(2, links.length);
        assertPage(links[0], "用户协议", AppState.userAgreementUrl);
        assertPage(links[1], "隐私政策", AppState.privacyPolicyUrl);

        // In this dialog negative_button is the one that accepts: it closes the dialog and leads
        // to the stored start-up state and the permission request.
        clause.findViewById(R.id.negative_button).performClick();
        assertFalse(clause.isShowing());
        assertStartedAndAsked(launcher);
    }

    /**
     * The state an accepted agreement leaves: a nonzero first start-up time, brightness 127 and
     * autoBuy 1 as defaults, a request for two permissions, and a launcher still open while it
     * waits for their answer.
     */
    void assertStartedAndAsked(LauncherActivity launcher) {
        assertTrue(app.getSharedPreferences("first start-up", 0).getLong("first start-up", 0) > 0);
        assertEquals(127, app.getSharedPreferences("brightness", 0).getInt("brightness", 0));
        assertEquals(1, app.getSharedPreferences("autoBuy", 0).getInt("autoBuy", 0));
        assertEquals(2, shadowOf(launcher).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void disagreeThenContinueOnTheSecondStep() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.onWindowFocusChanged(true);
        Dialog clause = ShadowDialog.getLatestDialog();
        // positive_button refuses, but instead of exiting it opens a second dialog whose
        // button_second still leads to the same accepted state.
        clause.findViewById(R.id.positive_button).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(clause.isShowing());
        assertTrue(again.isShowing());
        again.findViewById(R.id.button_second).performClick();
        assertFalse(again.isShowing());
        assertStartedAndAsked(launcher);
    }

    void assertPage(ClickableSpan link, String title, String url) {
        link.onClick(null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        // The page URL must start with the local server's base URL; the URL itself is the failure
        // message.
        assertTrue(url, url.startsWith(Backend.server().baseUrl()));
        assertEquals(url, page.getStringExtra("url"));
        // The same intent is then started as the system would, to check that the page shows the
        // title and the web view loads that URL.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(title, web.binding.title.getText().toString());
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void disagreeThenExitOnTheSecondStep() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.onWindowFocusChanged(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // button_first on the second dialog exits: the launcher finishes, no first start-up time
        // is stored (0 is the default read back) and nothing is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_first).performClick();
        assertTrue(launcher.isFinishing());
        assertEquals(0, app.getSharedPreferences("first start-up", 0).getLong("first start-up", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // A later launch skips the dialog; ads are requested even when the permissions are refused,
    // and with the ads off the launcher goes to the main screen.
    @Test
    public void laterLaunchSkipsTheDialogAndGoesOnWhenPermissionsAreRefused() {
        // A nonzero first start-up time marks an earlier launch, so no agreement dialog appears.
        app.getSharedPreferences("first start-up", 0).edit().putLong("first start-up", 1L).apply();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.onWindowFocusChanged(true);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // Robolectric does not answer permission requests itself, so a denial of both is fed back
        // with the request's own code.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Finishing marks the hand-off; waitFor idles the looper until it happens or about 5 s
        // pass.
        waitFor(launcher::isFinishing);
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", AppState.ad.getId());
    }

    // Job 2: permissions held, the launch ad fetched, the cached config's splash ad on; the
    // splash loader answers "no ad", so the main screen follows. History past 200 is trimmed.
    @Test
    public void launchFetchesTheAdTriesTheSplashAdAndTrimsHistory() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        app.getSharedPreferences("first start-up", 0).edit().putLong("first start-up", 1L).apply();
        Backend.server().setAds(true);
        // The config is fetched while ads are on and cached under "config"; the launcher reads it
        // back, which is why AppState.config ends with the ad flag at 1 instead of the fresh
        // Config from reset.
        ViewModelHelper.saveCache(app, "config", new ConfigService().api.getConfig().blockingFirst().getData());
        // 203 rows with times 1000 to 1202; keeping 200 drops the 3 earliest, c0 to c2, so c2 is
        // gone and c3 stays.
        for (int i = 0; i < 203; i++) {
            BarUtils.daoSession.getDtoComicHistoryDao().insert(
                    new DtoComicHistory("c" + i, "name", "", "", "1", "1", 0, 1, 1000L + i));
        }

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The trim has already happened during setup, before focus is reported.
        assertEquals(200, ToastUtils.getHistory().size());
        assertNull(ToastUtils.getHistory("c2"));
        assertNotNull(ToastUtils.getHistory("c3"));
        launcher.onWindowFocusChanged(true);
        waitFor(launcher::isFinishing);
        assertEquals(1, AppState.config.getAdDisplay().getAd887327976());
        assertEquals("1", AppState.ad.getId());
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // A splash ad handed over by the launcher is shown until it is skipped.
    @Test
    public void splashShowsTheAdAndGoesOnWhenSkipped() {
        View adView = new View(app);
        // A one-element array lets the anonymous class hand the listener out to the test, since a
        // captured local must be effectively final.
        TTSplashAd.AdInteractionListener[] listener = new TTSplashAd.AdInteractionListener[1];
        AppState.splashAd = new TTSplashAd() {
            @Override
            public View getSplashView() {
                return adView;
            }

            @Override
            public void setSplashInteractionListener(AdInteractionListener l) {
                listener[0] = l;
            }
        };
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(splash.binding.frame, adView.getParent());
        assertFalse(splash.isFinishing());
        listener[0].onAdSkip();
        assertTrue(splash.isFinishing());
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // splashAd is static, so it is cleared for later tests.
        AppState.splashAd = null;
    }

    /**
     * Idles before each sleep and once more after the loop, so work posted during the last pause
     * still runs before the check; 100 rounds of 50 ms cap the wait at about 5 s.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
