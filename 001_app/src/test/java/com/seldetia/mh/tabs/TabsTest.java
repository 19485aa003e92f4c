/*
 * Robolectric tests that host one tab fragment at a time in a bare activity and check what it
 * shows against a stub backend server. Each test first sets up the backend side: it signs in with
 * its own phone number or signs out, and may follow comics through the service APIs or write a
 * history row to the local database. It then hosts the fragment with host() and uses await on a
 * condition over the fragment's fields and views. The server is fetched once per class. One test
 * swaps the global AppState.pageSize and restores it in a finally block.
 */
package com.seldetia.mh.tabs;

import static com.seldetia.mh.Backend.signIn;
import static com.seldetia.mh.Backend.signOut;
import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ComicService;
import api.ComicShelfService;
import app.common.util.BarUtils;
import app.home.fragment.CollectionPagerFragment;
import app.state.AppState;
import app.ui.binding.RatioItemBase;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.Collections;
import stub.backend.BackendServer;

/** The bookshelf, welfare and my tabs, each hosted alone, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /** A plain host for one tab fragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate, so it is in place before any view of the
            // hosted fragment is inflated.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Assigned once by startBackend before any test runs, and shared by every test in the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = Backend.server();
    }

    /**
     * setup() drives the activity through create, start and resume. commitNow attaches the
     * fragment synchronously. Idling the main looper then runs work the fragment posted while
     * starting. The same fragment is returned so a test can read its fields directly.
     */
    private static <F extends Fragment> F host(F fragment) {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void shelfListsAFollowedComic() throws Exception {
        signIn("13800000101");
        // Takes the first liked comic, so the backend must return at least one, or get(0) throws.
        Comic liked = new ComicService().api.getLikedComics().blockingFirst().getData().get(0);
        new ComicShelfService().api.follow(liked.getId()).blockingFirst();

        CollectionPagerFragment shelf = host(new CollectionPagerFragment());
        await(() -> shelf.favoriteFragment.getComicCount() == 1);
        // A signed-in shelf stays on its first page, the followed list, unlike the signed-out case
        // below.
        assertEquals(0, shelf.binding.viewPager.getCurrentItem());
        assertEquals(liked.getTitle(), shelf.favoriteFragment.adapter.getItem(0).getTitle());
    }

    @Test
    public void shelfLoadMoreKeepsTheEarlierPage() throws Exception {
        signIn("13800000104");
        // Three comics are followed, so the backend must return at least three liked comics for
        // subList(0, 3).
        for (Comic comic : new ComicService().api.getLikedComics().blockingFirst().getData().subList(0, 3)) {
            new ComicShelfService().api.follow(comic.getId()).blockingFirst();
        }
        int pageSize = AppState.pageSize;
        // With a page size of 2, the first load shows 2 of the 3 followed comics and one load-more
        // brings the count to 3. The finally block restores the old value even if an assertion
        // fails.
        AppState.pageSize = 2;
        try {
            CollectionPagerFragment shelf = host(new CollectionPagerFragment());
            await(() -> shelf.favoriteFragment.getComicCount() == 2);
            SmartRefreshLayout refresh = shelf.favoriteFragment.binding.refreshLayout;
            // A delay of 0 starts the load-more at once. The true result shows the layout accepted
            // it.
            assertTrue(refresh.autoLoadMore(0));
            await(() -> shelf.favoriteFragment.getComicCount() == 3);
            // Polls at most 100 times, advancing 20 ms of real time and 20 ms of looper time on
            // each pass, about 2 seconds in all. This lets the layout finish its load-more state
            // and return to None.
            for (int i = 0; i < 100 && refresh.getState() != RefreshState.None; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals(RefreshState.None, refresh.getState());
        } finally {
            AppState.pageSize = pageSize;
        }
    }

    @Test
    public void aRecommendedRowKeepsNoEarlierComicsCategories() throws Exception {
        signIn("13800000105");
        CollectionPagerFragment shelf = host(new CollectionPagerFragment());
        RecyclerView list = shelf.favoriteFragment.binding.contentList;
        await(() -> list.getChildCount() > 0);
        // Checks that the first recommended row starts with non-empty category text, so the empty
        // check below is meaningful.
        assertTrue(((RatioItemBase) DataBindingUtil.getBinding(list.getChildAt(0))).textFirst.length() > 0);
        // The one comic left, with no categories, is bound into a row that showed another's.
        shelf.favoriteFragment.recommendAdapter.setData(Collections.singletonList(new Comic()));
        await(() -> list.getChildCount() == 1);
        RatioItemBase row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The recycled row must clear its category text rather than keep the previous comic's.
        assertEquals("", row.textFirst.getText().toString());
    }

    @Test
    public void loggedOutShelfOpensOnAStoredHistoryEntry() throws Exception {
        signOut();
        // insertOrReplace keeps a single row for the entry even if one with the same key is
        // already stored.
        BarUtils.daoSession.getDtoComicHistoryDao().insertOrReplace(
                new DtoComicHistory("7", "往事", "", "", "70", "第3话", 0, 12, 1000L));

        CollectionPagerFragment shelf = host(new CollectionPagerFragment());
        // Checked straight after hosting with no await, so the signed-out shelf must open on the
        // history page during setup.
        assertEquals(1, shelf.binding.viewPager.getCurrentItem());
        await(() -> shelf.historyFragment.getComicCount() == 1);
        assertEquals("第3话", shelf.historyFragment.adapter.getItem(0).getChapterName());
    }

    @Test
    public void welfareShowsGoldAndTasks() throws Exception {
        UserInfo user = signIn("13800000102");

        WelfareFragment welfare = host(new WelfareFragment());
        await(() -> welfare.signIn != null && welfare.noviceTaskAdapter.getItemCount() > 0);
        // The gold shown in titleText is the score of the user returned by signIn. moreText shows
        // the sign-in day count.
        assertEquals(String.valueOf(user.getScore()), welfare.binding.titleText.getText().toString());
        assertEquals(String.valueOf(welfare.signIn.getDays()), welfare.binding.moreText.getText().toString());
        assertTrue(welfare.normalTaskAdapter.getItemCount() > 0);
    }

    @Test
    public void myShowsTheUsersName() throws Exception {
        UserInfo user = signIn("13800000103");

        MyFragment my = host(new MyFragment());
        // The await condition is the whole check: the username view must come to show the
        // signed-in user's name.
        await(() -> user.getUsername().equals(my.binding.username.getText().toString()));
    }
}
