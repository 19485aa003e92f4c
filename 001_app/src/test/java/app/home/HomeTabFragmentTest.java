/*
 * Robolectric tests of the home tab fragment against a backend started once per class. One test
 * selects each of the four tabs and waits until its page shows a known title, then checks that
 * event 124 swaps the search bars. The other pulls to refresh on the recommend and hot pages and
 * checks that each refresh starts and then returns to idle. Pages load asynchronously, so both
 * tests poll the main looper with short sleeps instead of asserting at once.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.FragmentActivity;

import com.seldetia.mh.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.fragment.HomeTabFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.seldetia.mh.mvvm.view.fragment.HomeHotFragment;
import com.seldetia.mh.mvvm.view.fragment.HomeRecommendFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    /**
     * The theme is set before super.onCreate so the window is created with the AppCompat theme.
     */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.server();
    }

    /**
     * Joins the text of every TextView in the tree, depth-first, each followed by '|', so a page's
     * content can be searched with contains.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round, and
     * skips a page whose view is not created yet. Measuring and laying out at 1080x6000 lets lists
     * place their rows before the text is collected. Returns whether the text appeared.
     */
    static boolean waitFor(HomeTabFragment f, int page, String expected) throws Exception {
        String t = "";
        for (int i = 0; i < 100 && !t.contains(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            View v = f.fragments.get(page).getView();
            if (v == null) continue;
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 6000);
            t = texts(v);
        }
        return t.contains(expected);
    }

    @Test
    public void eachPageShowsTheServersContent() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HomeTabFragment home = new HomeTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // One title per tab in tab order: page i must show expected[i].
        String[] expected = {"主编力荐", "悬疑专区", "图书馆的猫", "猫咖日常"};
        for (int page = 0; page < 4; page++) {
            home.binding.tabs.getTabAt(page).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("page " + page, waitFor(home, page, expected[page]));
        }
        // Event 124 hides the search bar and shows the second one.
        app.helper.ViewModelHelper.postEvent(new app.model.Pair<>(124, false));
        // Runs the main-thread work queued by the event before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.binding.layout.getVisibility());
        assertEquals(View.VISIBLE, home.binding.frameSecond.getVisibility());
    }

    @Test
    public void pullToRefreshEndsOnTheRecommendAndHotPages() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HomeTabFragment home = new HomeTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Selecting the hot tab and waiting for its content makes fragment 1 and its view exist
        // before its refresh layout is read.
        home.binding.tabs.getTabAt(1).select();
        assertTrue(waitFor(home, 1, "悬疑专区"));
        SmartRefreshLayout[] layouts = {
                ((HomeRecommendFragment) home.fragments.get(0)).binding.refreshLayout,
                ((HomeHotFragment) home.fragments.get(1)).binding.refreshLayout};
        for (SmartRefreshLayout layout : layouts) {
            assertTrue(layout.autoRefresh(0));
            boolean started = false;
            // Ends once the layout has left None and come back to it, or after 100 steps of 20 ms;
            // idleFor advances the looper clock so delayed finish callbacks run.
            for (int i = 0; i < 100 && !(started && layout.getState() == RefreshState.None); i++) {
                started |= layout.getState() != RefreshState.None;
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            // started rules out a refresh that never began and so stayed at None trivially.
            assertTrue(started);
            assertEquals(RefreshState.None, layout.getState());
        }
    }
}
