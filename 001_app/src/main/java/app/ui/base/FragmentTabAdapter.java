package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab bar: one fragment and title each. The pages are told their visibility through
 * setUserVisibleHint, on which they load lazily.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public FragmentTabAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        // This constructor keeps every page resumed and calls setUserVisibleHint on the pages,
        // which their lazy loading relies on.
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments.
        return titles[position];
    }
}
