/*
 * Reward granted to the user: an integer amount and its name.
 */
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardItem {
    int getRewardAmount();

    String getRewardName();
}
