/*
 * Callbacks a rewarded ad fires while shown: reward granted or failed, shown, clicked, dismissed.
 */
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onUserEarnedReward(PAGRewardItem pagRewardItem);

    void onUserEarnedRewardFail(int code, String message);

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
