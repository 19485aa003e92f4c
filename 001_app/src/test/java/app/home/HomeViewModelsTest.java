package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.Backend;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.seldetia.mh.mvvm.viewmodel.HomeCategoryViewModel;
import com.seldetia.mh.mvvm.viewmodel.HomeFreeListViewModel;
import com.seldetia.mh.mvvm.viewmodel.HomeRecommendViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.callback.CategoryCallback;
import app.callback.PageResultCallback;
import app.callback.RecommendCallback;
import app.helper.ViewModelHelper;

/**
 * The Home tab's view models (recommend/hot, category filter, free list) against the stubs/ backend,
 * as the pages call them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelsTest {

    /** Stands where a Home page stands: the view the view models deliver to. */
    public static class HomePage extends FragmentActivity implements RecommendCallback, CategoryCallback, PageResultCallback {
        Bean<List<BannerInfo>> banners;
        Bean<List<Recommend>> recommends;
        Bean<List<Category>> categories;
        Bean<Page> page;

        @Override public void onRecommendBanners(Bean<List<BannerInfo>> bean) { banners = bean; }
        @Override public void onRecommends(Bean<List<Recommend>> bean) { recommends = bean; }
        @Override public void onCategories(Bean<List<Category>> bean) { categories = bean; }
        @Override public void onPageFetched(Bean<Page> bean) { page = bean; }
        @Override public void onPageLoadedAlt(Bean<Page> bean) { page = bean; }
        @Override public void onError(Throwable error) { throw new AssertionError(error); }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.server();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> titles(List<? extends Object> list) {
        List<String> out = new ArrayList<>();
        for (Object o : list) {
            out.add(o instanceof Comic ? ((Comic) o).getTitle() : o instanceof Recommend
                    ? ((Recommend) o).getTitle() : ((BannerInfo) o).getTitle());
        }
        return out;
    }

    @Test
    public void recommendAndHotPagesGetTheirOwnPlatform() throws Exception {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        HomeRecommendViewModel vm = ViewModelHelper.getViewModel(page, HomeRecommendViewModel.class);
        vm.loadBannerList(1);
        vm.loadRecommendList(1);
        await(() -> page.banners != null && page.recommends != null);
        assertEquals(200, page.recommends.getCode());
        assertEquals("星海拾光", page.banners.getData().get(0).getTitle());
        List<String> recommend = titles(page.recommends.getData());
        assertTrue(recommend.contains("主编力荐"));

        page.recommends = null;
        vm.loadRecommendList(2);
        await(() -> page.recommends != null);
        assertFalse(page.recommends.getData().isEmpty());
        assertFalse(titles(page.recommends.getData()).contains("主编力荐"));
    }

    @Test
    public void categoryFilterSendsTheCategoryNotThePage() throws Exception {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        HomeCategoryViewModel vm = ViewModelHelper.getViewModel(page, HomeCategoryViewModel.class);
        vm.onInvalidate();
        await(() -> page.categories != null);
        assertEquals("热血", page.categories.getData().get(0).getName());

        // ComicFilterFragment's order: category, price, status, sort, page, page size.
        vm.onRectChanged(3, 0, 0, 0, 1, 10);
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
        vm.onRange(1, 1);
        await(() -> page.page != null);
        Page first = page.page.getData();
        assertNotNull(first.getList().get(0).getTitle());
        assertTrue(first.getPageCount() > 1);

        page.page = null;
        vm.onRange(first.getPageCount(), 1);
        await(() -> page.page != null);
        // ComicListFragment turns load-more off here.
        assertTrue(page.page.getData().getPage() >= page.page.getData().getPageCount());
    }
}
