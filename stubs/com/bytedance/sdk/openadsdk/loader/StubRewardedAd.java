/*
 * Stand-in for a rewarded ad of the ad network; it shows nothing. show plays the events of one
 * showing to the listener: shown, the reward that the media extra info names
 * (reward_amount, reward_name) or a reward failure without one, then dismissed.
 */
package com.bytedance.sdk.openadsdk.loader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import java.util.Map;

public class StubRewardedAd extends PAGRewardedAd {
    public static final int ERROR_NO_REWARD = 40002;

    private final Map<String, Object> mediaExtraInfo;
    private PAGRewardedAdInteractionListener listener;

    public StubRewardedAd(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    @Override
    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(Activity activity) {
        listener.onAdShowed();
        Object amount = mediaExtraInfo.get("reward_amount");
        Object name = mediaExtraInfo.get("reward_name");
        if (amount == null || name == null) {
            listener.onUserEarnedRewardFail(ERROR_NO_REWARD, "no reward is set");
        } else {
            listener.onUserEarnedReward(new PAGRewardItem() {
                @Override
                public int getRewardAmount() {
                    return Integer.parseInt(String.valueOf(amount));
                }

                @Override
                public String getRewardName() {
                    return String.valueOf(name);
                }
            });
        }
        listener.onAdDismissed();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
