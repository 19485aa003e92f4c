/*
 * Drives MainActivity under Robolectric against the stub backend and checks the three dialogs it
 * can raise when it first resumes. The sponsor popup depends on AppState.ad, the teen prompt
 * appears only on the first start, and the rating prompt depends on a Mark record in the cache.
 * Each test seeds AppState or the cache before starting the activity, because the prompts are
 * decided during start. Clicks are then made on the dialog views to follow each path to a started
 * intent, a closed dialog or an updated cache. The static AppState fields outlive a test, so
 * close() resets them after every case.
 */
package com.seldetia.mh.prompts;

import static com.seldetia.mh.Backend.await;
import static com.seldetia.mh.pay.PayTest.nextStarted;
import static com.seldetia.mh.pay.PayTest.start;
import static com.seldetia.mh.pay.PayTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.AD;
import com.seldetia.mh.mvvm.model.bean.Mark;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.pay.PayTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;

/** MainActivity's prompts at its first resume: the sponsor popup, the rating prompt and the teen-mode prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainPromptsTest {

    @BeforeClass
    public static void startBackend() {
        // The stub backend is started once for the whole class, and every test's requests go to
        // it.
        Backend.server();
    }

    @After
    public void close() {
        // Screens are closed before AppState is cleared. A leftover ad would make noSponsorNoPopup
        // find a popup, and a leftover login would change what the next test's MainActivity shows.
        PayTest.closeScreens();
        AppState.ad = null;
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
    }

    /**
     * Asserts that the helper's dialog is on screen, then returns the underlying Dialog so the
     * test can reach its views with findViewById.
     */
    private static Dialog shown(app.ui.DialogBuilder builder) {
        assertTrue(builder.isShowing());
        return builder.dialog;
    }

    @Test
    public void theSponsorPopupOpensItsLinkAndCloses() throws Exception {
        AD ad = new AD();
        ad.url = "https://sponsor.example/app";
        AppState.ad = ad;
        MainActivity main = start(MainActivity.class, null);
        // The sponsor popup is held by loadingDialogHelper. It exists here only because
        // AppState.ad was set before start.
        Dialog popup = shown(main.loadingDialogHelper.dialog);
        popup.findViewById(R.id.image_view).performClick();
        // The image click must have launched an ACTION_VIEW intent whose data is exactly the ad's
        // url.
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(ad.url, open.getDataString());
        // right_icon_2 is the popup's close control, and clicking it must dismiss the dialog.
        popup.findViewById(R.id.right_icon_2).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void noSponsorNoPopup() {
        MainActivity main = start(MainActivity.class, null);
        // With no ad the helper never builds a dialog, so the field stays null rather than holding
        // a hidden one.
        assertNull(main.loadingDialogHelper.dialog);
    }

    @Test
    public void theTeenPromptShowsOnceAndCloses() {
        MainActivity first = start(MainActivity.class, null);
        Dialog prompt = shown(first.updateHelper.dialog);
        prompt.findViewById(R.id.description_text).performClick();
        assertFalse(prompt.isShowing());
        // A second MainActivity in the same test still creates the teen dialog but does not show
        // it, which proves the prompt is remembered across activity instances.
        PayTest.closeScreens();
        assertFalse(start(MainActivity.class, null).updateHelper.dialog.isShowing());
    }

    /**
     * Builds the cached Mark with the given days and one notes entry per i, mapping a fixed key
     * prefix plus i to i. The keys keep their single-digit form only for notes up to 9. For
     * example, mark(5, 3) holds three entries valued 1, 2 and 3.
     */
    private static Mark mark(int days, int notes) {
        Mark mark = new Mark();
        mark.setDays(days);
        Map<String, Integer> dates = new HashMap<>();
        for (int i = 1; i <= notes; i++) {
            dates.put("2026-01-0" + i, i);
        }
        mark.setNotes(dates);
        return mark;
    }

    @Test
    public void theRatingPromptComesOnItsDayAndLaterRearmsIt() throws Exception {
        // The mark is cached before login so the activity reads it when deciding on the rating
        // prompt. With days 5 and five notes, the prompt is due at this start.
        ViewModelHelper.saveCache(RuntimeEnvironment.getApplication(), "mark", mark(5, 5));
        MainActivity main = startLoggedIn("13800000401");
        Dialog prompt = shown(main.accountHelper.dialog);
        // id_label_three is the "later" choice. Afterwards the cached mark moves from days 5 to 11
        // and its five notes shrink to one, so the prompt is rearmed for a later day instead of
        // coming back at once.
        prompt.findViewById(R.id.id_label_three).performClick();
        assertFalse(prompt.isShowing());
        Mark next = ViewModelHelper.readCache(RuntimeEnvironment.getApplication(), "mark", new TypeToken<Mark>() {});
        assertEquals(11, next.getDays());
        assertEquals(1, next.getNotes().size());
    }

    @Test
    public void aVipPurchaseAsksForARatingInAStore() throws Exception {
        // With only one note, the prompt is not due at start, as the assertion after login checks.
        ViewModelHelper.saveCache(RuntimeEnvironment.getApplication(), "mark", mark(5, 1));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        // Installs a package and registers it to resolve the market view intent with the default
        // category. The store picker then finds exactly one store.
        PackageInfo storePackage = new PackageInfo();
        storePackage.packageName = store.activityInfo.packageName;
        storePackage.applicationInfo = new ApplicationInfo();
        storePackage.applicationInfo.packageName = storePackage.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(storePackage);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=")).addCategory(Intent.CATEGORY_DEFAULT), store);
        MainActivity main = startLoggedIn("13800000402");
        assertFalse(main.accountHelper.dialog.isShowing());
        PayTest.Events events = new PayTest.Events();
        // Collects the codes posted on the default bus. It is unregistered in finally so a failing
        // assertion cannot leave the subscriber attached for later tests.
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        try {
            // Posting event 120 is what brings up the rating prompt here.
            ViewModelHelper.postEvent(new Pair<>(120, null));
            Dialog prompt = shown(main.accountHelper.dialog);
            // id_label_one opens the store picker, which is held by accountHelper.adapter.dialog.
            prompt.findViewById(R.id.id_label_one).performClick();
            Dialog picker = shown(main.accountHelper.adapter.dialog);
            RecyclerView stores = picker.findViewById(R.id.recycler_view);
            // The store list fills after the click, so the test waits until its single row is
            // bound before clicking it.
            await(() -> stores.getChildCount() == 1);
            stores.getChildAt(0).performClick();
            // Runs the pending main-looper work so event 121 has been posted before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(events.codes.contains(121));
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
        }
        // The rating intent asks the chosen store for this app's own package id and is addressed
        // to that store's package.
        Intent rate = nextStarted();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), rate.getDataString());
        assertEquals("com.example.store", rate.getPackage());
        assertFalse(main.accountHelper.dialog.isShowing());
        // After a rating has been requested, showCheckIn with true no longer shows the prompt.
        main.accountHelper.showCheckIn(main, true);
        assertFalse(main.accountHelper.dialog.isShowing());
    }
}
