/*
 * Stand-in for the OhAds SDK's express ad (adkit.sdk.ads.core.base.ExpressAd; closed SDK). No
 * express ad is ever loaded here.
 */
package adkit.sdk.ads.core.base;

public class ExpressAd extends BaseAd {
}
