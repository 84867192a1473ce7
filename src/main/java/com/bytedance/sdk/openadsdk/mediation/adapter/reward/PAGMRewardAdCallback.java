/*
 * Events a mediation reward ad reports once shown: showing, revenue info, reward earned or failed,
 * clicks and dismissal.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

public interface PAGMRewardAdCallback {
    void onUserEarnedReward(PAGMRewardItem rewardItem);

    void onUserEarnedRewardFail(PAGMErrorModel error);

    void onAdShowed();

    void onAdReturnRevenue(PAGAdEcpmInfo ecpmInfo);

    void onAdClicked();

    void onAdDismissed();
}
