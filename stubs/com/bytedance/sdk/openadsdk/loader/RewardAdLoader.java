/*
 * Stand-in for the ad network's reward loader. It answers from the request alone: an error for a
 * missing or empty placement id, else a StubRewardedAd whose media extra info is the request's.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.HashMap;

public class RewardAdLoader {
    public static final int ERROR_NO_PLACEMENT = 40001;

    public void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onError(ERROR_NO_PLACEMENT, "placement id is missing");
            return;
        }
        listener.onAdLoaded(new StubRewardedAd(new HashMap<>(request.getExtraInfo())));
    }
}
