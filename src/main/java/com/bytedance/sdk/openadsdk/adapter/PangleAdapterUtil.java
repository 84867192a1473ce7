package com.bytedance.sdk.openadsdk.adapter;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;

import java.util.Map;

public class PangleAdapterUtil {
    /**
     * A bidding load, one with a bid response, takes the loaded ad's price as the CPM of the
     * mediation ad; without a bid response or a price the CPM is left as it was.
     */
    public static void setCpmAfterAdLoaded(PAGRewardedAd ad, PangleRewardAd rewardAd, PAGMRewardAdConfiguration configuration) {
        Map<String, Object> extraInfo = ad.getMediaExtraInfo();
        Object price = extraInfo == null ? null : extraInfo.get("price");
        if (TextUtils.isEmpty(configuration.getBidResponse()) || price == null) {
            return;
        }
        rewardAd.setCpm(Double.parseDouble(String.valueOf(price)));
    }
}
