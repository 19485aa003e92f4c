package com.seldetia.mh.search;

import static com.seldetia.mh.search.SearchTest.shown;
import static com.seldetia.mh.search.SearchTest.texts;
import static com.seldetia.mh.search.SearchTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.RecommendListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

import app.home.fragment.HomeTabFragment;
import app.state.AppState;

/** The Home tab's recommend page and a section's full ("more") list, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
public class RecommendListTest {

    @BeforeClass
    public static void startBackend() {
        Backend.server();
    }

    /** The section row of the recommend page whose header shows the title. */
    static View section(RecyclerView list, String title) {
        // Only rows the RecyclerView has attached are searched, so a section not laid out is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The header is the row's first text, and texts() ends each text with '|', so a title
            // that only begins another title does not match.
            if (texts(list.getChildAt(i)).startsWith(title + "|")) return list.getChildAt(i);
        }
        return null;
    }

    /** Ends a pull-up as SmartRefreshLayout does when the footer is released: loading, which calls the screen's listener. */
    static void pullUp(RecommendListActivity activity) throws Exception {
        // getDeclaredMethod throws NoSuchMethodException if the library stops declaring this
        // method.
        Method loading = SmartRefreshLayout.class.getDeclaredMethod("setStateLoading", boolean.class);
        // Without this, invoke throws IllegalAccessException when the method is not public.
        loading.setAccessible(true);
        loading.invoke(activity.binding.refreshLayout, true);
    }

    @Test
    public void everySectionShowsAndItsMoreOpensTheFullList() throws Exception {
        MainActivity host = SearchTest.main();
        HomeTabFragment home = host.comicFragment;
        waitUntil("recommend sections", () -> shown(host).contains("ヾ(｡･ω･｡)到底还是被你发现了~"));
        RecyclerView sections = home.recommendFragment.binding.recyclerView;
        // All the server's sections are laid out, not only the first, each with all its comics.
        assertEquals(home.recommendFragment.recommendAdapter.getItemCount(), sections.getChildCount());
        assertTrue(texts(section(sections, "主编力荐")).contains("图书馆的猫"));
        // The style-7 ranking: badges for the first three, numbers after.
        View ranking = section(sections, "人气排行");
        RecyclerView entries = ranking.findViewById(R.id.ranking_list);
        assertEquals(5, entries.getChildCount());
        assertEquals(View.VISIBLE, entries.getChildAt(0).findViewById(R.id.ranking_rank_image).getVisibility());
        assertTrue(texts(entries.getChildAt(3)).startsWith("4|星海拾光|"));

        section(sections, "人气新作").findViewById(R.id.more_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // header's start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecommendListActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start; building from the recorded intent hands the screen
        // its extras.
        RecommendListActivity more = Robolectric.buildActivity(RecommendListActivity.class, started).setup().get();
        waitUntil("the section's comics", () -> more.bookAdapter.getItemCount() == 3);
        String list = shown(more);
        assertTrue(list, list.startsWith("人气新作|") && list.contains("夏日告白") && list.contains("午夜便利店"));

        ranking.findViewById(R.id.ranking_header).performClick();
        // The header starts the same list screen, with the section's id as the "id" extra.
        assertEquals("15", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void pagesUpToTheLastAndKeepsTheFirstPage() throws Exception {
        int pageSize = AppState.pageSize;
        // Three per page makes seven comics span three pages; the finally block restores the
        // shared static value for other tests.
        AppState.pageSize = 3;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendListActivity.class)
                    .putExtra("title", "热度排行").putExtra("id", "21");
            RecommendListActivity more = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
            waitUntil("first page", () -> more.bookAdapter.getItemCount() == 3);
            // Seven comics in pages of three: the third page holds the last one.
            for (int expected : new int[] {6, 7}) {
                pullUp(more);
                waitUntil("page " + more.pageIndex, () -> more.bookAdapter.getItemCount() == expected);
            }
            assertTrue(shown(more).contains("图书馆的猫"));
            // Past the last page nothing is added.
            pullUp(more);
            // A flat wait, as there is no change to wait for when nothing is added.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The fourth pull still advances pageIndex, though it added nothing.
            assertEquals(4, more.pageIndex);
            assertEquals(7, more.bookAdapter.getItemCount());

            // The first page is kept and shown on the next visit, here one the server can't answer.
            intent.putExtra("id", "no-such-section");
            RecommendListActivity again = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
            waitUntil("the answer", () -> !again.binding.refreshLayout.isLoading());
            // Three is the kept first page (pageSize 3), not the seven loaded afterwards.
            assertEquals(3, again.bookAdapter.getItemCount());
        } finally {
            AppState.pageSize = pageSize;
        }
    }
}
