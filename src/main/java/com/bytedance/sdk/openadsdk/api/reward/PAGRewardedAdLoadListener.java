/*
 * Load outcome: the loaded ad object, or an error code and message.
 */
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(Object object);

    void onError(int code, String message);
}
