/*
 * Stand-in for the Pangle ad SDK's "dislike" menu (com.bytedance.sdk.openadsdk.TTAdDislike), a
 * closed SDK that can't be had: only its callback type is used.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
