/*
 * Stand-in for the OhAds SDK's debug flag holder (lib.ads.sdk.core.util.DebugUtils; closed SDK):
 * the cached "is the app debuggable" answer, null until a caller works it out and stores it.
 */
package lib.ads.sdk.core.util;

public final class DebugUtils {
    public static Boolean debuggable;

    private DebugUtils() {
    }
}
