/*
 * Adapts a Pangle rewarded ad to the mediation reward-ad contract. loadAd builds a rewarded
 * request from the mediation configuration, hands it to the reward loader, and reports the outcome
 * through loadCallback. On success the loaded PAGRewardedAd is kept in rewardedAd, which showAd,
 * getMediaExtraInfo, getReqId and isAdnPreload all read. showAd sets a listener that forwards each
 * Pangle show event to the inherited pagmRewardAdCallback, turning reward items and errors into
 * the mediation types. Calls must run loadAd first, and showAd only after onSuccess has fired.
 */
package com.bytedance.sdk.openadsdk.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.bytedance.sdk.openadsdk.loader.AdLoaderFactory;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.Map;

public class PangleRewardAd extends PAGMRewardAd {
    /**
     * Supplies the server parameters and bid response read by loadAd, and is passed on when the
     * CPM is set after load.
     */
    private final PAGMRewardAdConfiguration adConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> loadCallback;
    /**
     * Null until the loader reports success; showAd uses it directly, so it must be called only
     * after loadCallback.onSuccess.
     */
    private PAGRewardedAd rewardedAd;

    public PangleRewardAd(PAGMRewardAdConfiguration params, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.adConfiguration = params;
        this.loadCallback = callback;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> mediaExtraInfo) {
        // The listener is set right before show, so every event of this showing reaches the
        // callback; each handler skips forwarding while pagmRewardAdCallback is null.
        rewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            @Override
            public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
                if (pagmRewardAdCallback != null) {
                    // Copies the amount and name into the mediation reward item type.
                    PAGMRewardItem pagmRewardItem = new PAGMRewardItem(pagRewardItem.getRewardAmount(), pagRewardItem.getRewardName());
                    pagmRewardAdCallback.onUserEarnedReward(pagmRewardItem);
                }
            }

            @Override
            public void onUserEarnedRewardFail(int code, String message) {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onUserEarnedRewardFail(new PAGMErrorModel(code, message));
                }
            }

            @Override
            public void onAdShowed() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowed();
                    // Revenue is reported with a null argument right after the show event, on
                    // every showing.
                    pagmRewardAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdClicked() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }
            }
        });

        rewardedAd.show(activity);
    }

    public void loadAd() {
        AdLoaderFactory loaderFactory = new AdLoaderFactory();
        Bundle serverParameters = adConfiguration.getServerParameters();
        // The placement id comes from the adn_slot_id server parameter, and the bid response
        // becomes the request's ad string.
        String placementId = serverParameters.getString("adn_slot_id");
        String bidResponseString = adConfiguration.getBidResponse();
        PAGRewardedRequest request = new PAGRewardedRequest();
        request.setAdString(bidResponseString);
        PangleMediationAdapter.addExtra(request, serverParameters);
        loaderFactory.createRewardAdLoader().loadAd(placementId, request, new PAGRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(Object object) {
                // The loader delivers an untyped object, which is cast here to PAGRewardedAd.
                handleAdLoaded((PAGRewardedAd) object);
            }

            @Override
            public void onError(int code, String message) {
                loadCallback.onFailure(new PAGMErrorModel(code, message));
            }

            public void handleAdLoaded(PAGRewardedAd ad) {
                // Stored before the CPM setup and onSuccess, so anything those calls trigger,
                // including showAd, finds the ad already set.
                rewardedAd = ad;
                PangleAdapterUtil.setCpmAfterAdLoaded(ad, PangleRewardAd.this, adConfiguration);
                loadCallback.onSuccess(PangleRewardAd.this);
            }
        });
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (rewardedAd != null) {
            return rewardedAd.getMediaExtraInfo();
        }
        return super.getMediaExtraInfo();
    }

    @Override
    public String getReqId() {
        // Any Throwable, such as a request_id that is not a String failing the cast, falls through
        // to the empty string.
        try {
            if (rewardedAd != null) {
                Map<String, Object> extraInfo = rewardedAd.getMediaExtraInfo();
                if (extraInfo != null && extraInfo.containsKey("request_id")) {
                    return (String) extraInfo.get("request_id");
                }
            }
        } catch (Throwable throwable) {
        }
        return "";
    }

    @Override
    public boolean isAdnPreload() {
        try {
            if (rewardedAd != null) {
                Map<String, Object> extraInfo = rewardedAd.getMediaExtraInfo();
                if (extraInfo != null && extraInfo.containsKey("is_cache")) {
                    // Unboxing throws on a null or non-Boolean value; the catch turns that into
                    // false, as do a missing key and a missing ad.
                    return (boolean) extraInfo.get("is_cache");
                }
            }
        } catch (Throwable throwable) {

        }
        return false;
    }
}
