/*
 * Drives two home view models directly, with a Robolectric activity as their callback target, and
 * waits on fields that the callbacks fill. The filter test loads categories first, then one
 * filtered page. The free-list test fetches page 1, then the page numbered by the reported page
 * count.
 */
package app.home;

import static com.seldetia.mh.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.viewmodel.HomeCategoryViewModel;
import com.seldetia.mh.mvvm.viewmodel.HomeFreeListViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.callback.CategoryCallback;
import app.callback.PageResultCallback;
import app.helper.ViewModelHelper;

/**
 * The category filter and free list view models against the stubs/ backend, as the pages call them:
 * the filter's argument order and the free list's last page, which the page test does not reach.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelsTest {

    /** Stands where a Home page stands: the view the view models deliver to. */
    public static class HomePage extends FragmentActivity implements CategoryCallback, PageResultCallback {
        /**
         * Filled by the callbacks; the tests poll them through await and reset page to null before
         * a second request.
         */
        Bean<List<Category>> categories;
        Bean<Page> page;

        @Override public void onCategories(Bean<List<Category>> bean) { categories = bean; }
        @Override public void onPageFetched(Bean<Page> bean) { page = bean; }
        /**
         * Both page callbacks write the same field, so the test sees the result whichever one a
         * view model delivers to.
         */
        @Override public void onPageLoadedAlt(Bean<Page> bean) { page = bean; }
        /**
         * Turns any error delivery into an AssertionError thrown from the callback.
         */
        @Override public void onError(Throwable error) { throw new AssertionError(error); }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.server();
    }

    @Test
    public void categoryFilterSendsTheCategoryNotThePage() throws Exception {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        HomeCategoryViewModel vm = ViewModelHelper.getViewModel(page, HomeCategoryViewModel.class);
        vm.loadCategories();
        await(() -> page.categories != null);
        assertEquals("热血", page.categories.getData().get(0).getName());

        // ComicFilterFragment's order: category, price, status, sort, page, page size.
        vm.loadCategoryComics(3, 0, 0, 0, 1, 10);
        await(() -> page.page != null);
        assertEquals(200, page.page.getCode());
        assertFalse(page.page.getData().getList().isEmpty());
        for (Comic comic : page.page.getData().getList()) {
            assertTrue(comic.getTitle(), comic.getCategories().contains("悬疑"));
        }
    }

    @Test
    public void freeListPagesUpToThePageCount() throws Exception {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        HomeFreeListViewModel vm = ViewModelHelper.getViewModel(page, HomeFreeListViewModel.class);
        vm.loadFreeComics(1, 1);
        await(() -> page.page != null);
        Page first = page.page.getData();
        assertNotNull(first.getList().get(0).getTitle());
        assertTrue(first.getPageCount() > 1);

        // Cleared so await waits for the second response and does not return on the first.
        page.page = null;
        // With page size 1, each page holds one comic, so a page count of 7 asks here for page 7,
        // the last.
        vm.loadFreeComics(first.getPageCount(), 1);
        await(() -> page.page != null);
        // ComicListFragment turns load-more off here.
        assertTrue(page.page.getData().getPage() >= page.page.getData().getPageCount());
    }
}
