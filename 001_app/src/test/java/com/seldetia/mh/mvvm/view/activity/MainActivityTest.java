/*
 * Checks what MainActivity does on start with a cached user against the local backend: it restores
 * the session, refreshes the user and config, renews an expired token and signs out on an unknown
 * one; the bottom bar and the back-press prompt are checked too. Users are made through
 * Backend.logIn and cached under "userInfo" before start(), and start() keeps its controller so
 * the @After hook can tear the activity down and clear the static session.
 */
package com.seldetia.mh.mvvm.view.activity;

import static com.seldetia.mh.Backend.await;
import static com.seldetia.mh.Backend.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.Backend;
import com.seldetia.mh.mvvm.model.bean.Config;
import com.seldetia.mh.mvvm.model.bean.UserInfo;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static BackendServer server;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    @After
    public void signOut() {
        if (controller != null) {
            // Ending the lifecycle through the controller closes this activity before the next
            // test builds another.
            controller.pause().stop().destroy();
        }
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserInfo storedUser() {
        return ViewModelHelper.readCache(app(), "userInfo", new TypeToken<UserInfo>() {});
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void restoresTheSavedUserRefreshesItAndLoadsTheConfig() throws Exception {
        UserInfo user = logIn("13800000001");
        String name = user.getUsername();
        user.setUsername("stale");
        // The cached copy carries a stale name, so the refresh shows when the server's name
        // replaces it in the cache and in AppState.
        ViewModelHelper.saveCache(app(), "userInfo", user);
        start();
        // The id is restored from the cache during setup, before any network answer arrives.
        assertEquals(user.getId(), AppState.userId);
        await(() -> name.equals(storedUser().getUsername())
                && ViewModelHelper.readCache(app(), "config", new TypeToken<Config>() {}) != null);
        assertEquals(name, AppState.userInfo.getUsername());
        assertNotNull(AppState.config.getAdDisplay());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheSessionKept() throws Exception {
        UserInfo user = logIn("13800000002");
        ViewModelHelper.saveCache(app(), "userInfo", user);
        // The server stops accepting this token, so the start must obtain a new one and write it
        // both to AppState and to the cache.
        server.expireToken(user.getAccess_token());
        start();
        await(() -> !user.getAccess_token().equals(AppState.accessToken)
                && !user.getAccess_token().equals(storedUser().getAccess_token()));
        assertEquals(user.getId(), AppState.userId);
        assertEquals(AppState.accessToken, storedUser().getAccess_token());
    }

    public static class Events {
        /**
         * A concurrent list, since events may be delivered on another thread while the test thread
         * reads it.
         */
        public final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(Pair event) {
            codes.add(event.index);
        }
    }

    @Test
    public void anUnknownTokenSignsOut() throws Exception {
        UserInfo user = logIn("13800000003");
        // A token the server never issued; the start must end in events 107 and 402, no cached
        // user and cleared ids.
        user.setAccess_token("never-issued");
        ViewModelHelper.saveCache(app(), "userInfo", user);
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Unregistering in finally keeps the default bus from holding this subscriber for later
        // tests even when the wait fails.
        try {
            start();
            await(() -> events.codes.contains(107));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(events.codes.contains(402));
        assertNull(storedUser());
        assertEquals("", AppState.userId);
        assertEquals("", AppState.accessToken);
    }

    @Test
    public void theBottomBarShowsFourTabsAndSwitchesThem() {
        MainActivity activity = start();
        assertEquals(4, activity.binding.bottomNavBar.items.size());
        String[] titles = {"漫画", "书架", "福利", "我的"};
        // The four titles in bar order: comics, shelf, welfare, mine.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], activity.binding.bottomNavBar.items.get(i).title.getText().toString());
        }
        assertTrue(activity.comicFragment.isAdded());
        // Clicking the fourth item shows its fragment and hides the comics fragment.
        activity.binding.bottomNavBar.items.get(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragments.get(3).isAdded() && !activity.fragments.get(3).isHidden());
        assertTrue(activity.comicFragment.isHidden());
    }

    @Test
    public void aBackPressAsksForASecondOne() {
        MainActivity activity = start();
        // The first back press is consumed, shows the press-again toast and records a nonzero
        // time.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键即可退出哟！(￣▽￣)／", ShadowToast.getTextOfLatestToast());
        assertNotEquals(0L, activity.lastBackPressTime);
    }
}
