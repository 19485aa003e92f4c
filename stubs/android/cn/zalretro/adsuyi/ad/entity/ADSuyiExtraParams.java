/*
 * Stand-in for the ADSuyi ad SDK's extra request settings
 * (cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams), a closed SDK that can't be had.
 */
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    public final ADSuyiAdSize adSize;

    private ADSuyiExtraParams(ADSuyiAdSize adSize) {
        this.adSize = adSize;
    }

    public static class Builder {
        private ADSuyiAdSize adSize;

        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(adSize);
        }
    }
}
