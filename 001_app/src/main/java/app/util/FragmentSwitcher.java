/*
 * Keeps one fragment of a fixed list visible in a container and remembers the shown one in
 * currentFragment. showFragment adds a fragment on its first display and afterwards only hides and
 * shows it, so fragments keep their state when switched away.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher {
    public int containerId;
    public FragmentManager fragmentManager;
    public Fragment currentFragment = null;
    public List<Fragment> fragments = null;

    public FragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public void showFragment(int index) {
        // An index outside the list throws from List.get; a null entry is ignored.
        Fragment fragment = this.fragments.get(index);
        if (fragment != null) {
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            Fragment fragment2 = this.currentFragment;
            if (fragment2 == null) {
                this.currentFragment = fragment;
                beginTransaction.add(this.containerId, fragment).commit();
            } else if (fragment2 != fragment) {
                beginTransaction.hide(fragment2);
                this.currentFragment = fragment;
                if (!fragment.isAdded()) {
                    beginTransaction.add(this.containerId, fragment).commit();
                } else {
                    beginTransaction.show(fragment).commit();
                }
            }
        }
    }
}
