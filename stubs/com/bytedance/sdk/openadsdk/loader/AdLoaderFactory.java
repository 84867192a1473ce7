/*
 * Stand-in for the ad network's loader factory: loading an ad is the ad service's work, which is
 * not here. It hands out the stand-in reward loader.
 */
package com.bytedance.sdk.openadsdk.loader;

public class AdLoaderFactory {
    public RewardAdLoader createRewardAdLoader() {
        return new RewardAdLoader();
    }
}
