/*
 * Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), a closed SDK
 * that can't be had: it hands out the one ad manager.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
