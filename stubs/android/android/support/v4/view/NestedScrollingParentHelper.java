/*
 * Stand-in for the support-library type that the served SmartRefreshLayout kernel (2.0.5) is
 * compiled against; it maps onto the androidx type the app has (what jetifier would do).
 */
package android.support.v4.view;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(android.view.ViewGroup viewGroup) {
        super(viewGroup);
    }
}
