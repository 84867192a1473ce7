package com.bytedance.sdk.openadsdk.adapter;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.HashMap;
import java.util.Map;

public class PangleMediationAdapter {
    /**
     * Hands every server parameter on to the request as its extra info, under the same keys.
     */
    public static void addExtra(PAGRewardedRequest request, Bundle serverParameters) {
        Map<String, Object> extraInfo = new HashMap<>();
        for (String key : serverParameters.keySet()) {
            extraInfo.put(key, serverParameters.get(key));
        }
        request.setExtraInfo(extraInfo);
    }
}
