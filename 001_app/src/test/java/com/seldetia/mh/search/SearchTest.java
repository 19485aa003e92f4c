/*
 * Drives the search screen through Robolectric and supplies the helpers that RecommendListTest
 * imports. shown lays a screen out and texts flattens its visible text into one string for the
 * tests to search, while waitUntil lets background work and main-looper tasks run until a
 * condition holds. openFromHome reaches SearchActivity as a user does, from the Home tab, and
 * search types a keyword and fires the keyboard's search action.
 */
package com.seldetia.mh.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.seldetia.mh.Backend;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.view.activity.MainActivity;
import com.seldetia.mh.mvvm.view.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.home.fragment.HomeTabFragment;

/** The search screen, opened from the Home tab's search icon, against the stubs/ backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs once, before any test of this class.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.server();
    }

    /** Lays the screen out and collects the texts of the visible views. */
    static String shown(Activity activity) {
        // A RecyclerView only creates child views for the rows it lays out, so the whole window is
        // measured and laid out first; the 4000-pixel height leaves room for many rows, which lets
        // tests compare an adapter's count with a list's child count.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root);
    }

    /**
     * Walks the tree depth first: each visible TextView, including buttons and edit fields, adds
     * its text and a '|', and a view that is GONE or INVISIBLE hides its whole subtree; a visible
     * group holding TextViews "a" and "b" gives "a|b|", and the same group made GONE gives "".
     */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Tries at most 100 rounds, each a 50 ms real sleep so background threads can answer, then the
     * main-looper tasks due within 50 ms; after about five seconds the assertion fails with what
     * as its message.
     */
    static void waitUntil(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The main screen, on its first tab (Home), as the launcher starts it. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the Home tab's search icon, as the user does; returns the screen it starts. */
    static SearchActivity openFromHome() throws Exception {
        HomeTabFragment home = main().comicFragment;
        home.getView().findViewById(R.id.second_edit_text).performClick();
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // from the application's shadow and built into an activity by hand, keeping its extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    static void search(SearchActivity activity, String keyword) {
        // onEditorAction hands the action to the field's editor listener as a keyboard's search
        // key would, so the text must be set before it.
        activity.binding.searchInput.setText(keyword);
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsComicsAndKeepsTheKeywordInHistory() throws Exception {
        SearchActivity search = openFromHome();
        // Before a search: the server's hot searches and the ad banner.
        waitUntil("hot searches", () -> shown(search).contains("星海拾光"));
        waitUntil("ad banner", () -> search.binding.categoryCard.getVisibility() == View.VISIBLE);
        search(search, "猫");
        waitUntil("results", () -> search.binding.refreshLayout.getVisibility() == View.VISIBLE
                && shown(search).contains("图书馆的猫"));
        String results = shown(search);
        assertTrue(results, results.contains("猫咖日常"));
        assertFalse(results, results.contains("星海拾光"));
        assertEquals(View.GONE, search.binding.filterPanel.getVisibility());

        // The keyword is kept: the next visit shows it among the history tags.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.sortPanel.getVisibility());
        assertTrue(shown(again).contains("猫|"));

        // Clearing asks first; confirming empties the history, also for the next visit.
        again.binding.clearButton.performClick();
        // Clearing opens a dialog; confirming must both close it and empty the history.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, again.binding.sortPanel.getVisibility());
        assertEquals(0, again.binding.tagBar.getCount());
        SearchActivity third = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.GONE, third.binding.sortPanel.getVisibility());
    }

    @Test
    public void aSearchWithNoResultsShowsYouMayLike() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "没有这部漫画");
        waitUntil("you may like", () -> search.binding.bottomPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.binding.scrollContainer.getVisibility());
        assertEquals(View.GONE, search.binding.refreshLayout.getVisibility());
        // Called only for its layout, so that historyList has a child view for each laid-out row,
        // which the next assertion compares with the adapter's count.
        shown(search);
        assertTrue(search.comicAdapter.getItemCount() > 3);
        assertEquals(search.comicAdapter.getItemCount(), search.binding.historyList.getChildCount());
    }

    @Test
    public void anEmptyKeywordIsIgnored() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "");
        // Nothing here can be awaited, so a real pause and a drained main looper give any request
        // time to finish before the screen is checked to be unchanged.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.binding.filterPanel.getVisibility());
        assertEquals(View.GONE, search.binding.refreshLayout.getVisibility());
        assertEquals(0, search.binding.tagBar.getCount());
    }
}
