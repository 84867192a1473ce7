/*
 * The mediation contract of a reward ad. The mediation program sets the callback that the adapter
 * forwards show events to, and reads the CPM that the adapter sets once the ad is loaded.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import android.app.Activity;

import java.util.Map;

public abstract class PAGMRewardAd {
    protected PAGMRewardAdCallback pagmRewardAdCallback;
    private double cpm;

    public void setRewardAdCallback(PAGMRewardAdCallback callback) {
        this.pagmRewardAdCallback = callback;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }

    public abstract void showAd(Activity activity, Map<String, Object> mediaExtraInfo);

    public abstract String getReqId();

    public abstract boolean isAdnPreload();

    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }
}
