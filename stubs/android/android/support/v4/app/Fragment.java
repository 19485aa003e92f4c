/*
 * Stand-in for the Android support library's Fragment (android.support.v4.app), which no registry
 * reached here serves. Glide 3 names it in its with(...) overloads; the app passes none.
 */
package android.support.v4.app;

/**
 * Empty, unlike the support library's Fragment.
 */
public class Fragment {
}
