/*
 * Robolectric tests of the welfare tab inside MainActivity and of WelfareActivity, against the
 * shared stub backend. They cover signing in, claiming tasks and the screens that tasks open. Each
 * test starts its own logged-in screen with a distinct phone number. It waits until the tab has
 * its sign-in data and task lists, then taps task rows through tap(), which finds a row by task
 * id. Some results are checked in the UI, such as the gold figure read by gold(). Others are
 * checked by calling the service API directly, where a 400 code shows a repeat was refused. The
 * @After method undoes the global state each test leaves behind: open screens, the ads flag, the
 * AppState user fields and the "userInfo" view model. The tall h3000dp screen lets a task list lay
 * out a child view for every item, which tap() waits for.
 */
package com.seldetia.mh.welfare;

import static com.seldetia.mh.Backend.await;
import static com.seldetia.mh.pay.PayTest.nextStarted;
import static com.seldetia.mh.pay.PayTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.pay.PayTest;
import com.seldetia.mh.mvvm.model.bean.Task;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.WalletActivity;
import com.seldetia.mh.mvvm.view.activity.WelfareActivity;
import com.seldetia.mh.mvvm.view.adapter.TaskAdapter;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ConfigService;
import api.UserTaskService;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import stub.backend.BackendServer;

/** The Welfare tab from the main screen (sign-in, tasks) and WelfareActivity, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WelfareTest {

    /**
     * Set once by startBackend. The ads flag toggled on it persists across tests until reset in
     * signOut.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    @After
    public void signOut() {
        // Runs after every test, so the next test starts with no user and ads off, whatever this
        // test changed.
        PayTest.closeScreens();
        server.setAds(false);
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
        // Publishes an empty Bean rather than leaving the last user, so observers see the
        // signed-out state.
        AppState.userLiveData.setValue(new Bean<>());
        ViewModelHelper.remove(RuntimeEnvironment.getApplication(), "userInfo");
    }

    private static WelfareFragment welfareTab(MainActivity main) throws Exception {
        // Nav item 2 and fragments index 2 must both be the welfare tab for the cast below to
        // hold.
        main.binding.bottomNavBar.items.get(2).performClick();
        WelfareFragment welfare = (WelfareFragment) main.fragments.get(2);
        // Waits for the sign-in data and at least one novice task, so callers can read both
        // straight away.
        await(() -> welfare.signIn != null && welfare.noviceTaskAdapter.getItemCount() > 0);
        return welfare;
    }

    /**
     * Linear search by task id. It returns null when the id is absent, and callers that
     * dereference the result then throw a NullPointerException.
     */
    private static Task.Item task(TaskAdapter adapter, String id) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (id.equals(adapter.getItem(i).getTask_id())) {
                return adapter.getItem(i);
            }
        }
        return null;
    }

    /** Taps the task's action button, as shown in its list. */
    private static void tap(RecyclerView list, TaskAdapter adapter, String id) throws Exception {
        // Waiting until the child count equals the item count means every row is laid out. The
        // child index then matches the adapter position used by indexOf.
        await(() -> task(adapter, id) != null && list.getChildCount() == adapter.getItemCount());
        list.getChildAt(adapter.items.indexOf(task(adapter, id))).findViewById(R.id.action_text).performClick();
    }

    private static int gold(WelfareFragment welfare) {
        // Throws NumberFormatException if titleText does not yet hold a plain integer.
        return Integer.parseInt(welfare.binding.titleText.getText().toString());
    }

    @Test
    public void mySignInRowSignsInOnceADay() throws Exception {
        MainActivity main = startLoggedIn("13800000301");
        main.binding.bottomNavBar.items.get(3).performClick();
        MyFragment my = (MyFragment) main.fragments.get(3);
        WelfareFragment welfare = (WelfareFragment) main.fragments.get(2);
        await(() -> AppState.userInfo != null && my.binding != null);
        int before = AppState.userInfo.getScore();
        my.binding.signInItem.performClick();
        // A sign-in adds 10 gold. For example, a score of 100 before must read 110 in the tab.
        await(() -> welfare.signIn != null && welfare.signIn.getTodaySign() == 1 && gold(welfare) == before + 10);
        assertTrue(welfare.isVisible());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A second sign-in attempt through the tab on the same day.
        welfare.binding.subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The backend refuses the repeat with code 400, and the score below stays at before + 10.
        assertEquals(400, new UserTaskService().api.sign().blockingFirst().getCode());
        assertEquals(before + 10, (int) new UserTaskService().api.getSignDetail().blockingFirst().getData().getScore());
    }

    @Test
    public void aDoneTaskIsClaimedOnce() throws Exception {
        WelfareFragment welfare = welfareTab(startLoggedIn("13800000302"));
        int before = gold(welfare);
        // Task 6 starts with status 1. Claiming it moves it to 2 and adds 50 gold.
        assertEquals(1, task(welfare.noviceTaskAdapter, "6").getComplete_status());
        tap(welfare.binding.gridList, welfare.noviceTaskAdapter, "6");
        await(() -> task(welfare.noviceTaskAdapter, "6").getComplete_status() == 2 && gold(welfare) == before + 50);
        // Tapping the claimed task again, and then calling addGold directly, must both leave the
        // gold at before + 50.
        tap(welfare.binding.gridList, welfare.noviceTaskAdapter, "6");
        assertEquals(400, new UserTaskService().api.addGold("6").blockingFirst().getCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 50, gold(welfare));
    }

    @Test
    public void shareAndRatingEventsClaimTheirTasks() throws Exception {
        WelfareFragment welfare = welfareTab(startLoggedIn("13800000303"));
        // These two posted events must complete task 2 in the normal list and task 8 in the novice
        // list, with no taps.
        ViewModelHelper.postEvent(new Pair<>(118, null));
        ViewModelHelper.postEvent(new Pair<>(121, null));
        await(() -> task(welfare.normalTaskAdapter, "2").getComplete_status() == 2
                && task(welfare.noviceTaskAdapter, "8").getComplete_status() == 2);
    }

    @Test
    public void eachTaskOpensItsTarget() throws Exception {
        server.setAds(true);
        // Ads are enabled and the config is fetched into AppState before the tab opens, so the tab
        // reads them.
        AppState.config = new ConfigService().api.getConfig().blockingFirst().getData();
        WelfareFragment welfare = welfareTab(startLoggedIn("13800000304"));
        tap(welfare.binding.bannerList, welfare.normalTaskAdapter, "5");
        // Task 5 starts WalletActivity, and task 2 shows the share dialog.
        assertEquals(WalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(welfare.binding.bannerList, welfare.normalTaskAdapter, "2");
        assertTrue(welfare.shareDialog.dialog.isShowing());
        tap(welfare.binding.bannerList, welfare.normalTaskAdapter, "10");
        // Task 10 ends in this toast.
        await(() -> "视频加载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void welfareActivitySignsInWithAutoSignIn() throws Exception {
        startLoggedIn("13800000305");
        await(() -> AppState.userInfo != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareActivity.class).putExtra("autoSignIn", true);
        WelfareActivity page = PayTest.start(WelfareActivity.class, intent);
        WelfareFragment welfare = (WelfareFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        // The autoSignIn extra is what signs in here, with no tap, until today's sign-in flag
        // reads 1.
        await(() -> welfare.signIn != null && welfare.signIn.getTodaySign() == 1);
        page.binding.image.performClick();
        // Tapping the image finishes the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRecreatedWelfareActivityKeepsOneWelfarePage() {
        ActivityController<WelfareActivity> page = Robolectric.buildActivity(WelfareActivity.class).setup();
        PayTest.screens.add(page); // closed after the test, as PayTest.start's screens are
        // After recreation the fragment manager must restore exactly one WelfareFragment and not
        // add a second.
        page.recreate();
        long pages = page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WelfareFragment).count();
        assertEquals(1, pages);
    }
}
