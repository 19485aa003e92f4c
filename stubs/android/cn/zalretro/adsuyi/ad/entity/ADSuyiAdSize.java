/*
 * Stand-in for the ADSuyi ad SDK's ad size (cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize), a closed
 * SDK that can't be had.
 */
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiAdSize {
    public final int width;
    public final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
