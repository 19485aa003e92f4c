/*
 * Wraps the release of a replaced ExpressAd as a Kotlin no-argument function, so OhExpressAdView
 * can run it directly or after its slide-in animation ends. When there was no previous ad, invoke
 * does nothing.
 */
package com.oh.ad.core.expressad;

import adkit.sdk.ads.core.base.BaseAd;
import adkit.sdk.ads.core.base.ExpressAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction
extends Lambda<Unit>
implements Function0<Unit> {
    public final ExpressAd previousAd;

    @Override
    public Unit invoke() {
        BaseAd ad = this.previousAd;
        if (ad != null) {
            ad.release();
        }
        return Unit.INSTANCE;
    }

    public DismissAction(ExpressAd previousAd) {
        super(0);
        this.previousAd = previousAd;
    }
}
