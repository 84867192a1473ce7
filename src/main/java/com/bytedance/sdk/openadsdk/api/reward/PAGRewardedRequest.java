/*
 * Rewarded load request carrying an ad string and an extra info map; the map starts empty, and
 * setExtraInfo stores the given map itself, so later changes to that map show through
 * getExtraInfo.
 */
package com.bytedance.sdk.openadsdk.api.reward;

import java.util.HashMap;
import java.util.Map;

public class PAGRewardedRequest {
    private String adString;
    private Map<String, Object> extraInfo = new HashMap<>();

    public void setAdString(String adString) {
        this.adString = adString;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
