/*
 * A loaded rewarded ad: it takes an interaction listener, shows in an activity and exposes its
 * media extra info map.
 */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import java.util.Map;

public abstract class PAGRewardedAd {
    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);

    public abstract Map<String, Object> getMediaExtraInfo();
}
