/*
 * Stand-in for the ADSuyi ad SDK's loaded native express ad
 * (cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo), a closed SDK that can't be had. The
 * stand-in loader never delivers one.
 */
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiNativeExpressAdInfo {
}
