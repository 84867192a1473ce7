/*
 * Immutable load settings for a reward ad: the server parameter bundle and the bid response; an
 * empty or null bid response marks a non-bidding load, which leaves the CPM unset.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import android.os.Bundle;

public class PAGMRewardAdConfiguration {
    private final Bundle serverParameters;
    private final String bidResponse;

    public PAGMRewardAdConfiguration(Bundle serverParameters, String bidResponse) {
        this.serverParameters = serverParameters;
        this.bidResponse = bidResponse;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public String getBidResponse() {
        return bidResponse;
    }
}
