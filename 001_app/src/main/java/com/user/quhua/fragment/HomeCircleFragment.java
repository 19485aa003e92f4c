/*
 * Shows the community tab of the home screen as a tab strip over a pager, with one list page per
 * circle category. onInitCircle shows the categories cached as JSON in shared preferences.
 * onLazyLoad fetches them from the server, shows them and rewrites that cache. showCategories
 * rebuilds the pages only when the set of category ids has changed, and a page-change listener
 * keeps exactly one tab styled as selected. The publish button checks login and then opens a popup
 * whose three choices start the post editor.
 */
package com.user.quhua.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.user.quhua.R;
import com.user.quhua.activity.LoginActivity;
import com.user.quhua.activity.PushPostActivity;
import com.user.quhua.activity.SearchActivity;
import com.user.quhua.adapter.TabPagerAdapter;
import com.user.quhua.base.App;
import com.user.quhua.base.BaseFragment;
import com.user.quhua.common.ModelHelper;
import com.user.quhua.helper.ViewHelper;
import com.user.quhua.model.entity.CircleCategoryEntity;
import com.user.quhua.model.entity.Result;
import com.user.quhua.model.net.Http;
import com.user.quhua.model.net.NetRequestListenerImp;
import com.user.quhua.popupwindow.PublishPopupWindow;
import com.user.quhua.util.SPUtil;
import com.user.quhua.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleFragment extends BaseFragment {

    @BindView(R.id.btnSearch)
    View mBtnSearch;
    @BindView(R.id.tab)
    SmartTabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Pages and their tab titles are kept index-aligned and are always rebuilt together in
     * showCategories.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private PublishPopupWindow publishPopup;
    @ColorInt
    private int selectedColor, unselectedColor;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * onPageSelected indexes this list by pager position, so its order must match the pages built
     * from it.
     */
    private List<CircleCategoryEntity> categories = new ArrayList<>();

    /**
     * Id of the category under the selected page, updated on every page change.
     */
    private int categoryId = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_home_circle;
    }

    private void loadCategories() {
        Http.getInstance().getCircleCategories(ModelHelper.buildObserver(disposables, new NetRequestListenerImp<Result<List<CircleCategoryEntity>>>() {

            @Override
            public void onSuccess(Result<List<CircleCategoryEntity>> result) {

                showCategories(result.getData());
                // Caches the fresh list as JSON under "category", so the next onInitCircle can
                // show tabs before the network answers.
                SPUtil.put(App.getContext(), "category", new Gson().toJson(result.getData()));
            }
        }, true));
    }

    private void showCategories(List<CircleCategoryEntity> categoryEntities) {
        if (categoryEntities == null) return;
        // Collects the ids of the previous categories and then removes every id found in the new
        // list, which leaves only ids that disappeared. Example: old [1,2,3] and new [1,2,3] leave
        // [], and with three pages built the method returns early; new [1,2,4] leaves [3] and
        // forces a rebuild.
        List<Integer> oldIds = new ArrayList<>();
        if (this.categories != null) {
            for (CircleCategoryEntity e : this.categories) {
                oldIds.add(e.getId());
            }
        }
        this.categories = categoryEntities;
        for (CircleCategoryEntity e : categoryEntities) {
            oldIds.remove(Integer.valueOf(e.getId()));
        }
        // nothing to rebuild when the categories are unchanged
        if (fragments.size() == categoryEntities.size() && oldIds.size() == 0) {
            return;
        }
        fragments.clear();
        titles.clear();
        for (CircleCategoryEntity e : categoryEntities) {
            titles.add(e.getTitle());
            // Each page is created from the category's type, while the early-return check compares
            // ids.
            fragments.add(CircleListFragment.newInstance(e.getType()));
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),
                this.fragments.toArray(new BaseFragment[fragments.size()]),
                this.titles.toArray(new String[fragments.size()]));
        mViewPager.setAdapter(adapter);
        // Keeps every category page alive while swiping instead of recreating it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTab.setViewPager(mViewPager);

        // With at least two categories the second tab (index 1) is selected. With one category
        // index stays 0 and setCurrentItem is never called.
        int index = 0;
        for (int i = 0; i < categoryEntities.size(); i++) {
            if (i == 1) {
                index = i;
                mViewPager.setCurrentItem(index);
            }
        }
        // Styles every tab directly, so the chosen tab is highlighted without waiting for a
        // page-change callback.
        for (int i = 0; i < fragments.size(); i++) {
            updateTabStyle((TextView) mTab.getTabAt(i), (i == index));
        }
    }

    @OnClick(R.id.btnPushMsg)
    public void onClick(View view) {
        // Publishing needs a logged-in user; otherwise a toast is shown and the login screen
        // opens.
        if (!App.isLogin()) {
            ToastUtil.getInstance().showShort("您当前还未登录哦！");
            LoginActivity.start((Context) getActivity());
            return;
        }
        // The popup and its listener are built once and reused on later clicks; each choice starts
        // PushPostActivity with its own type code.
        if (publishPopup == null) {
            publishPopup = new PublishPopupWindow(getActivity());
            publishPopup.setOnPublishClickListener(new PublishPopupWindow.OnPublishClickListener() {
                @Override
                public void onFirstItemClick() {
                    PushPostActivity.start(getActivity(), 3);
                }

                @Override
                public void onSecondItemClick() {
                    PushPostActivity.start(getActivity(), 1);
                }

                @Override
                public void onThirdItemClick() {
                    PushPostActivity.start(getActivity(), 2);
                }
            });
        }
        publishPopup.show();
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();

        ViewHelper.setupTabs(mTab);

        selectedColor = ContextCompat.getColor(getActivity(), R.color.yellow);
        unselectedColor = ContextCompat.getColor(getActivity(), R.color.black_text_color);

        // Shows the cached categories at once; without a cached entry the default empty string
        // skips this step.
        String json = (String) SPUtil.get(getActivity(), "category", "");
        if (!TextUtils.isEmpty(json)) {
            showCategories(new Gson().fromJson(json, new TypeToken<List<CircleCategoryEntity>>() {
            }.getType()));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // Fetches categories from the server. If the ids match what is already shown,
        // showCategories leaves the pages untouched.
        loadCategories();
    }

    @Override
    public void onListenerCircle() {
        super.onListenerCircle();

        mBtnSearch.setOnClickListener(v -> SearchActivity.start(getActivity(), 2));

        mTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every tab to unselected, then records the category id of the new position
                // and highlights its tab.
                for (int i = 0; i < fragments.size(); i++) {
                    updateTabStyle((TextView) mTab.getTabAt(i), false);
                }
                categoryId = categories.get(position).getId();
                updateTabStyle((TextView) mTab.getTabAt(position), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Selected tabs get the yellow colour in bold, others the default text colour in normal
     * weight. Every tab view must be a TextView for the casts in the callers.
     */
    private void updateTabStyle(TextView textView, boolean checked) {
        textView.setTextColor(checked ? selectedColor : unselectedColor);
        textView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
