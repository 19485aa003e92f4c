/*
 * Shows the user's follow lists as three fixed tabs over a pager, built once in onInitCircle. The
 * pages are a FollowedFragment, a FollowedTopicFragment and a follow-type UserListFragment for the
 * current user's uid, and the tab strip is pushed below the status bar.
 */
package com.user.quhua.fragment;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.user.quhua.R;
import com.user.quhua.adapter.TabPagerAdapter;
import com.user.quhua.base.App;
import com.user.quhua.base.BaseFragment;
import com.user.quhua.base.FollowedTopicFragment;
import com.user.quhua.contract.UserListContract;
import com.user.quhua.util.ScreenUtils;

public class HomeFollowedFragment extends BaseFragment {

    @BindView(R.id.tab)
    SmartTabLayout mTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    BaseFragment[] fragments;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_followed;
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();

        fragments = new BaseFragment[3];
        fragments[0] = new FollowedFragment();
        fragments[1] = new FollowedTopicFragment();
        // App.getUserInfo() must return a user at this point, or this line throws
        // NullPointerException.
        fragments[2] = UserListFragment.newInstance(UserListContract.Type.FOLLOW, App.getUserInfo().getUid());

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, new String[]{"漫画", "话题", "用户"});
        mViewPager.setAdapter(adapter);
        // Matches the page count, so all three pages stay alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mTab.setViewPager(mViewPager);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTab.getLayoutParams();
        // The top margin is the status bar height plus 30dp. The cast requires the tab strip's
        // parent to be a LinearLayout.
        lp.topMargin = ScreenUtils.dp2px(getActivity(), 30) + ScreenUtils.getStatusBarHeight(getActivity());
        mTab.setLayoutParams(lp);
    }
}
