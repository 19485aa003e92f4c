/*
 * Exercises the comic details screen under Robolectric: reaching it from the home tab's free list,
 * following and unfollowing with the shelf tab and the server in step, the logged-out follow
 * redirect, the share sheet's copy-link row, the catalog's sort order, and removing several comics
 * from the shelf at once. Login lives in static AppState fields, so signOut resets them around
 * every test. logIn also caches the user under "userInfo", from which a MainActivity built
 * afterwards restores it. details() opens the screen by its "id" extra and returns only once the
 * load is done. shelf() reads the server's shelf directly, so checks do not rely on the UI.
 */
package com.seldetia.mh.details;

import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import com.seldetia.mh.mvvm.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.ui.panel.ShareDialog;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.TaggedCardBaseBinding;
import api.ComicService;
import api.ComicShelfService;
import app.helper.ViewModelHelper;
import app.home.fragment.CollectionPagerFragment;
import app.home.fragment.ComicListFragment;
import app.state.AppState;
import stub.backend.BackendServer;

/** Comic details: opened from a list, follow/unfollow, the catalog, the shelf's removal. */
@RunWith(RobolectricTestRunner.class)
public class ComicDetailsTest {

    /**
     * Static, so the backend obtained once serves every test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    @Before
    @After
    public void signOut() {
        AppState.userId = "";
        AppState.accessToken = "";
        AppState.userInfo = null;
        // An empty Bean is the logged-out value handed to observers of the user LiveData.
        AppState.userLiveData.setValue(new Bean<>());
    }

    /** Signs in through the server's SMS flow and saves the user where MainActivity restores it from. */
    private static UserInfo logIn(String mobile) {
        UserInfo user = Backend.logIn(mobile);
        // Cached under the key that MainActivity reads, so a MainActivity built after this call
        // starts logged in as this user.
        ViewModelHelper.saveCache(RuntimeEnvironment.getApplication(), "userInfo", user);
        return user;
    }

    private static void settle() throws InterruptedException {
        // Thirty rounds of a 50 ms sleep and a main-looper idle, about 1.5 s in all. Background
        // responses get posted and handled where no single condition marks the end of the work.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> shelf() {
        // Reduced to ids, so membership checks need no comic equality.
        return new ComicShelfService().api.getMyComics(1, 100).blockingFirst().getData().getList()
                .stream().map(Comic::getId).collect(Collectors.toList());
    }

    private static ComicDetailsActivity details(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", id);
        ComicDetailsActivity activity = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        // Waits for chapters and at least one recommendation, so a test's clicks never race the
        // screen's load.
        await(() -> activity.chapters != null && activity.recommendAdapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void aTapOnTheHomeTabsFreeListOpensTheComicsDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting page 3 makes the pager create that fragment and start its load. The free list
        // is index 3 of the fragment list.
        main.comicFragment.binding.pager.setCurrentItem(3);
        ComicListFragment free = (ComicListFragment) main.comicFragment.fragments.get(3);
        await(() -> free.adapter.items.size() > 0);
        Comic tapped = (Comic) free.adapter.items.get(0);
        // A 5000 px tall layout gives row 0 a view holder that can be clicked.
        free.binding.recyclerList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        free.binding.recyclerList.layout(0, 0, 1080, 5000);
        View item = free.binding.recyclerList.findViewHolderForAdapterPosition(0).itemView;
        ((TaggedCardBaseBinding) DataBindingUtil.getBinding(item)).rootLayout.performClick();

        // The click only records the start intent. The details screen is then built from that
        // intent, so it reads exactly the extras the list passed.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), started.getComponent().getClassName());
        ComicDetailsActivity activity = Robolectric.buildActivity(ComicDetailsActivity.class, started).setup().get();
        await(() -> activity.chapters != null && activity.recommendAdapter.getItemCount() > 0);

        Comic served = new ComicService().api.getComicDetail(tapped.getId()).blockingFirst().getData();
        List<ChapterList> chapters = new ComicService().api.getChapterList(tapped.getId()).blockingFirst().getData();
        // The subtitle view shows the title and the title view shows the author.
        assertEquals(served.getTitle(), activity.binding.subtitleText.getText().toString());
        assertEquals(served.getAuthor(), activity.binding.titleText.getText().toString());
        assertEquals(served.getDescribe(), activity.binding.descText.getText().toString());
        // The preview shows at most three chapters, while the catalog adapter holds them all.
        assertEquals(Math.min(3, chapters.size()), activity.previewAdapter.getItemCount());
        assertEquals(chapters.size(), activity.chapterAdapter.adapter.getItemCount());
    }

    @Test
    public void followThenUnfollowReachTheShelf() throws Exception {
        logIn("13800000901");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 1 of the bottom bar opens the shelf tab, which is fragment index 1.
        main.binding.bottomNavBar.items.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionPagerFragment shelfTab = (CollectionPagerFragment) main.fragments.get(1);
        String id = new ComicService().api.getLikedComics().blockingFirst().getData().get(0).getId();
        ComicDetailsActivity activity = details(id);

        // Waits for both the comic's flag and the shelf tab's count, because the follow reaches
        // the shelf fragment through separate updates.
        activity.binding.headerLayout.performClick();
        await(() -> activity.comic.getIsFollow() == 1 && shelfTab.favoriteFragment.getComicCount() == 1);
        assertTrue(shelf().contains(id));
        assertEquals(id, shelfTab.favoriteFragment.adapter.getItem(0).getId());

        // Clicking again while following opens a confirmation dialog. Its negative button is the
        // one that carries out the unfollow.
        activity.binding.headerLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.negative_button).performClick();
        await(() -> activity.comic.getIsFollow() == 0 && shelfTab.favoriteFragment.getComicCount() == 0);
        assertFalse(shelf().contains(id));
    }

    @Test
    public void followingWhileLoggedOutAsksForLogin() throws Exception {
        String id = new ComicService().api.getLikedComics().blockingFirst().getData().get(0).getId();
        ComicDetailsActivity activity = details(id);
        activity.binding.headerLayout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Logged out, the header click starts the SMS login screen and leaves the follow flag at
        // 0.
        assertEquals("com.seldetia.mh.mvvm.view.activity.LoginSmsActivity", started.getComponent().getClassName());
        assertEquals(0, activity.comic.getIsFollow());
    }

    @Test
    public void startReadingWithoutChaptersOpensNothing() throws Exception {
        ComicDetailsActivity activity = details("2");
        // Replaces the loaded chapters with a successful but empty response by calling onChapters
        // directly, so the start-reading click has no chapter to open.
        Bean<List<ChapterList>> none = new Bean<>();
        none.setCode(200);
        none.setData(new ArrayList<>());
        activity.onChapters(none);
        activity.binding.countText.performClick(); // start reading
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theShareSheetCopiesTheLink() throws Exception {
        String id = new ComicService().api.getLikedComics().blockingFirst().getData().get(0).getId();
        ComicDetailsActivity activity = details(id);
        // fabImage2 opens the share sheet.
        activity.binding.fabImage2.performClick();
        assertTrue(activity.menuHelper.dialog.isShowing());

        ShareDialog.ShareAdapter adapter = activity.menuHelper.adapter;
        // The copy-link row is created and bound at position 4 by hand instead of laying out the
        // dialog's list. Clicking its container copies shareUrl, toasts, and closes the dialog.
        RecyclerView.ViewHolder copyLink = adapter.createViewHolder(activity.menuHelper.binding.recyclerView, 0);
        adapter.bindViewHolder(copyLink, 4);
        ((IconLabelBinding) DataBindingUtil.getBinding(copyLink.itemView)).container.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.menuHelper.shareUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制链接成功咯，快去分享给小伙伴吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.menuHelper.dialog.isShowing());
    }

    @Test
    public void theCatalogSortsAndKeepsTheCurrentChapter() throws Exception {
        String id = new ComicService().api.getLikedComics().blockingFirst().getData().get(0).getId();
        ComicDetailsActivity activity = details(id);
        List<ChapterList> chapters = new ComicService().api.getChapterList(id).blockingFirst().getData();
        // rootLayout opens the catalog panel.
        activity.binding.rootLayout.performClick();
        assertTrue(activity.chapterAdapter.dialog.isShowing());
        // The panel lays out its chapter rows through the catalog item's binding.
        await(() -> activity.chapterAdapter.binding.recycler.getChildCount() > 0);
        // Selects the first chapter, so the tracking of the selection through a sort can be
        // checked.
        activity.chapterAdapter.adapter.setSelected(0);

        // The badge reverses the order, and the selection follows its chapter. With 5 chapters,
        // selection 0 becomes 4. getNextChapter still answers chapters[1], so reading order is
        // independent of display order.
        activity.chapterAdapter.binding.ivBadge.performClick();
        String last = chapters.get(chapters.size() - 1).getChapter_id();
        assertEquals(last, ((ChapterList) activity.chapterAdapter.adapter.getItem(0)).getChapter_id());
        assertEquals(chapters.size() - 1, activity.chapterAdapter.adapter.selectedPosition);
        assertEquals(chapters.get(1).getChapter_id(), activity.chapterAdapter.getNextChapter().getChapter_id());

        // A second tap restores ascending order and moves the selection back to 0.
        activity.chapterAdapter.binding.ivBadge.performClick();
        assertEquals(chapters.get(0).getChapter_id(), ((ChapterList) activity.chapterAdapter.adapter.getItem(0)).getChapter_id());
        assertEquals(0, activity.chapterAdapter.adapter.selectedPosition);
    }

    @Test
    public void severalComicsLeaveTheShelfAtOnce() throws Exception {
        logIn("13800000902");
        List<Comic> liked = new ComicService().api.getLikedComics().blockingFirst().getData();
        // Sets the access token from the user just cached, so the follow calls and shelf reads
        // below run as this user.
        AppState.accessToken = ViewModelHelper.readCache(RuntimeEnvironment.getApplication(), "userInfo",
                new com.google.gson.reflect.TypeToken<UserInfo>() {}).getAccess_token();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Follows two comics through the API rather than the UI. loadFirstPage then makes the
        // shelf fetch again, since its first load may have run before the follows.
        new ComicShelfService().api.follow(liked.get(0).getId()).blockingFirst();
        new ComicShelfService().api.follow(liked.get(1).getId()).blockingFirst();
        main.binding.bottomNavBar.items.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionPagerFragment shelfTab = (CollectionPagerFragment) main.fragments.get(1);
        shelfTab.favoriteFragment.loadFirstPage();
        await(() -> shelfTab.favoriteFragment.getComicCount() == 2);
        settle(); // the start's own reloads of the shelf (user refreshed, config) are over

        shelfTab.binding.titleText.performClick();          // edit
        shelfTab.favoriteFragment.binding.titleText.performClick();    // select all
        shelfTab.favoriteFragment.binding.subtitleText.performClick(); // delete
        // The negative button confirms the removal. Both the server and the fragment must reach
        // zero.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        await(() -> shelf().isEmpty() && shelfTab.favoriteFragment.getComicCount() == 0);
        // The recommendation adapter exists once the shelf is empty.
        assertNotNull(shelfTab.favoriteFragment.recommendAdapter);
    }
}
