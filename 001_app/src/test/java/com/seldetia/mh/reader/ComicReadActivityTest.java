/*
 * Exercises ComicReadActivity against the stub backend. Each test fetches the server's own chapter
 * data with blocking ComicService and AccountService calls and compares it with what the reader
 * displays. Loading runs off the main thread, so waitFor alternates real sleeps with main-looper
 * time until a condition holds. Login fields, user live data and the chapter cache are reset
 * before and after every test, so each case begins signed out. The cases cover opening from the
 * details screen and loading the next chapter, buying or being refused a locked chapter, the
 * history record and its resume by MainActivity, and the kept night mode.
 */
package com.seldetia.mh.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;
import com.seldetia.mh.mvvm.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import api.AccountService;
import api.ComicService;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.state.AppState;
import stub.backend.BackendServer;

/** The reader: pages and the next chapter, buying a locked chapter, history, night mode. */
@RunWith(RobolectricTestRunner.class)
public class ComicReadActivityTest {

    /**
     * Kept so a test can credit coins to a user on the server side.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    /**
     * Running both before and after means a case starts signed out even if a test in another class
     * left a login behind.
     */
    @Before
    @After
    public void signOut() {
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
        AppState.userLiveData.setValue(new Bean<>());
        // Cleared so no chapter loaded by an earlier test remains in the cache.
        AppState.chapterCache.clear();
    }

    /**
     * Logs in through the backend helper and copies the id, token and user into AppState, which is
     * where the app keeps a login.
     */
    private static UserInfo logIn(String mobile) {
        UserInfo user = Backend.logIn(mobile);
        AppState.userId = user.getId();
        AppState.accessToken = user.getAccess_token();
        AppState.userInfo = user;
        return user;
    }

    /**
     * Allows up to 100 rounds, about five seconds in total. Each round sleeps 50 ms of real time
     * so background requests can answer, then advances the main looper by 50 ms so their callbacks
     * run. The final assert fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A blocking request straight to the stub. Its chapter order is the reference the reader is
     * checked against.
     */
    private static List<ChapterList> chapters(String comicId) {
        return new ComicService().api.getChapterList(comicId).blockingFirst().getData();
    }

    /**
     * setup() takes the reader through create, start and resume, so loading begins before this
     * returns.
     */
    private static ActivityController<ComicReadActivity> reader(String comicId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivity.class)
                .putExtra("comicId", comicId).putExtra("chapterId", chapterId);
        return Robolectric.buildActivity(ComicReadActivity.class, intent).setup();
    }

    /**
     * The CopyOnWriteArrayList lets the test stream over the pairs while deliveries from other
     * threads may still add to them.
     */
    public static class Events {
        public final List<Pair> pairs = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(Pair event) {
            pairs.add(event);
        }
    }

    @Test
    public void theDetailsOpenTheReaderOnTheServersPagesAndTheNextChapterFollows() throws Exception {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", "2");
        ComicDetailsActivity detailsActivity = Robolectric.buildActivity(ComicDetailsActivity.class, details).setup().get();
        // A non-null chapters field means the details screen has its chapter list, which the
        // reading button needs.
        waitFor(() -> detailsActivity.chapters != null);
        detailsActivity.binding.countText.performClick(); // start reading

        // Robolectric only records the started intent, so the test builds the reader from that
        // intent itself.
        Intent started = shadowOf(detailsActivity).getNextStartedActivity();
        assertEquals(ComicReadActivity.class.getName(), started.getComponent().getClassName());
        ComicReadActivity reader = Robolectric.buildActivity(ComicReadActivity.class, started).setup().get();
        List<ChapterList> list = chapters("2");
        // The first chapter is fetched directly to learn how many pages the reader should show.
        ChapterDetails first = new ComicService().api.getChapterDetail("2", list.get(0).getChapter_id()).blockingFirst().getData();
        waitFor(() -> reader.adapter.getItemCount() == first.getContent().size());
        assertEquals(first.getContent().get(0).getUrl(), ((ChapterDetails.Content) reader.adapter.getItem(0)).getUrl());
        assertEquals(first.getTitle(), reader.binding.chapterTitle.getText().toString());

        assertTrue(reader.binding.refreshLayout.autoLoadMore()); // the load-more pull
        // After the load-more pull the reader holds two chapters, the second being the server's
        // next chapter. The adapter then has twice the first chapter's page count, which requires
        // both chapters on the stub to have the same number of pages.
        waitFor(() -> reader.loaded.size() == 2);
        assertEquals(list.get(1).getChapter_id(), reader.loaded.get(1).getChapter_id());
        assertEquals(2 * first.getContent().size(), reader.adapter.getItemCount());
    }

    @Test
    public void aLockedChapterIsBoughtWithGold() throws Exception {
        UserInfo user = logIn("13800001001");
        // Coins are credited on the server and the local score is set to match. With autoBuy at 0
        // the reader offers a buy dialog instead of buying on its own.
        server.addCoins(user.getId(), 100);
        AppState.userInfo.setScore(100);
        ViewModelHelper.putInt(RuntimeEnvironment.getApplication(), "autoBuy", 0);
        // The third chapter of comic 1 is the locked one on the stub.
        ChapterList locked = chapters("1").get(2);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ComicReadActivity reader = reader("1", locked.getChapter_id()).get();
            waitFor(() -> reader.buyDialog != null && reader.buyDialog.dialog.isShowing());
            // No pages are shown until the chapter is paid for.
            assertEquals(0, reader.adapter.getItemCount());
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.buy_button).performClick();
            waitFor(() -> reader.adapter.getItemCount() > 0);
            // The purchase posts event 114 with a value of the form comic id, slash, chapter id,
            // for example "1/" followed by the locked chapter's id.
            assertTrue(events.pairs.stream().anyMatch(p -> p.index == 114 && ("1/" + locked.getChapter_id()).equals(p.value)));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, chapters("1").get(2).getIs_buy());
        // The server's score must drop by exactly the chapter price, for example 100 minus a price
        // of 30 leaves 70.
        assertEquals(100 - locked.getPrice(), new AccountService().api.refreshUser().blockingFirst().getData().getScore());
    }

    @Test
    public void aLockedChapterIsRefusedForWantOfGold() throws Exception {
        logIn("13800001002");
        // With autoBuy at 1 the reader attempts the purchase without a dialog. This user was given
        // no coins, so the attempt ends in the toast and nothing is bought.
        ViewModelHelper.putInt(RuntimeEnvironment.getApplication(), "autoBuy", 1);
        ChapterList locked = chapters("1").get(2);
        ComicReadActivity reader = reader("1", locked.getChapter_id()).get();
        waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, reader.adapter.getItemCount());
        assertEquals(0, chapters("1").get(2).getIs_buy());
    }

    @Test
    public void theChapterReadIsKeptAndResumedAtTheNextStart() throws Exception {
        ChapterList second = chapters("6").get(1);
        ComicReadActivity reader = reader("6", second.getChapter_id()).get();
        waitFor(() -> reader.adapter.getItemCount() > 0);
        // The history row is keyed by comic id and records the chapter that was opened.
        DtoComicHistory history = BarUtils.daoSession.getDtoComicHistoryDao().load("6");
        assertNotNull(history);
        assertEquals(second.getChapter_id(), history.getChapterId());

        // The process ends with the reader open; the next start resumes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent resumed = shadowOf(main).getNextStartedActivity();
        // MainActivity may start several screens, so started intents are skipped until one targets
        // the reader. A null component is compared as null, so it does not throw.
        while (resumed != null && !ComicReadActivity.class.getName().equals(resumed.getComponent() == null ? null : resumed.getComponent().getClassName())) {
            resumed = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(resumed);
        assertEquals("6", resumed.getStringExtra("comicId"));
        assertEquals(second.getChapter_id(), resumed.getStringExtra("chapterId"));
    }

    @Test
    public void nightModeIsKept() throws Exception {
        // The flag is reset first so the reader starts in day mode whatever an earlier test
        // stored.
        ViewModelHelper.putBoolean(RuntimeEnvironment.getApplication(), "night", false);
        ComicReadActivity reader = reader("2", chapters("2").get(0).getChapter_id()).get();
        assertEquals(View.GONE, reader.binding.dimView.getVisibility());
        // The bookmark button toggles night mode, which is shown through the dim view.
        reader.binding.bookmarkButton.performClick();
        assertEquals(View.VISIBLE, reader.binding.dimView.getVisibility());

        ComicReadActivity again = reader("2", chapters("2").get(0).getChapter_id()).get();
        // A fresh reader reads the stored flag and starts with night mode on and the dim view
        // visible.
        assertTrue(again.nightMode);
        assertEquals(View.VISIBLE, again.binding.dimView.getVisibility());
    }
}
