/*
 * Stand-in for the OhAds SDK's ad object base (adkit.sdk.ads.core.base.BaseAd; the SDK is closed and
 * not served). The stand-in SDK never loads an ad, so there is nothing to free.
 */
package adkit.sdk.ads.core.base;

public class BaseAd {
    public void release() {
    }
}
