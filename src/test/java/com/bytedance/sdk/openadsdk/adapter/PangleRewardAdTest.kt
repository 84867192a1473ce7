/*
 * Robolectric tests of PangleRewardAd's load and show flow: each test builds a server parameter
 * bundle, loads through the mediation load callback and checks what reaches the lists of loaded
 * ads, errors and show events. JUnit makes a new test instance per test, so each test starts with
 * empty lists. The tests cover CPM on bidding loads, the missing-placement error, the order of
 * forwarded show events and the ad info taken from the loaded ad.
 */
package com.bytedance.sdk.openadsdk.adapter

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.loader.RewardAdLoader
import com.bytedance.sdk.openadsdk.loader.StubRewardedAd
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PangleRewardAdTest {
    private val loaded = mutableListOf<PAGMRewardAd>()
    private val errors = mutableListOf<PAGMErrorModel>()
    private val events = mutableListOf<String>()

    private val loadCallback = object : PAGMAdLoadCallback<PAGMRewardAd> {
        override fun onSuccess(ad: PAGMRewardAd) { loaded += ad }
        override fun onFailure(error: PAGMErrorModel) { errors += error }
    }

    private val rewardCallback = object : PAGMRewardAdCallback {
        override fun onUserEarnedReward(rewardItem: PAGMRewardItem) { events += "reward ${rewardItem.amount} ${rewardItem.name}" }
        override fun onUserEarnedRewardFail(error: PAGMErrorModel) { events += "reward failed ${error.errorCode}" }
        override fun onAdShowed() { events += "showed" }
        override fun onAdReturnRevenue(ecpmInfo: PAGAdEcpmInfo?) { events += "revenue $ecpmInfo" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdDismissed() { events += "dismissed" }
    }

    private fun load(bidResponse: String, vararg parameters: Pair<String, Any>): PangleRewardAd {
        val bundle = Bundle()
        // Booleans stay booleans in the bundle, and every other value is stored as its string, so
        // reward_amount 10 is stored as "10".
        parameters.forEach { (key, value) -> if (value is Boolean) bundle.putBoolean(key, value) else bundle.putString(key, value.toString()) }
        return PangleRewardAd(PAGMRewardAdConfiguration(bundle, bidResponse), loadCallback).apply { loadAd() }
    }

    @Test
    fun loadReportsTheAdWithTheBidPriceAsCpm() {
        val ad = load("bid", "adn_slot_id" to "slot-1", "price" to "2.5")

        assertEquals(listOf(ad), loaded)
        assertTrue(errors.isEmpty())
        assertEquals(2.5, ad.cpm, 0.0)
        // Same parameters but an empty bid response: the CPM is never set and keeps the double
        // default 0.0.
        assertEquals(0.0, load("", "adn_slot_id" to "slot-1", "price" to "2.5").cpm, 0.0)
    }

    @Test
    fun loadWithoutPlacementIdReportsTheLoaderError() {
        // Neither an absent nor an empty adn_slot_id gets past the loader; each load fails with
        // the same no-placement code.
        load("bid")
        load("bid", "adn_slot_id" to "")

        assertTrue(loaded.isEmpty())
        assertEquals(listOf(RewardAdLoader.ERROR_NO_PLACEMENT, RewardAdLoader.ERROR_NO_PLACEMENT), errors.map { it.errorCode })
        assertEquals("placement id is missing", errors[0].errorMessage)
    }

    @Test
    fun showForwardsEachEventToTheRewardCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = load("", "adn_slot_id" to "slot-1", "reward_amount" to 10, "reward_name" to "coins")
        ad.setRewardAdCallback(rewardCallback)

        // The first ad has reward parameters, so its reward succeeds with 10 coins; the second has
        // none, so the reward fails with the stub's no-reward code.
        ad.showAd(activity, null)
        load("", "adn_slot_id" to "slot-1").apply { setRewardAdCallback(rewardCallback) }.showAd(activity, null)

        // Each show reports showed, then revenue with null info, then the reward outcome, then
        // dismissed; no click is expected.
        assertEquals(listOf("showed", "revenue null", "reward 10 coins", "dismissed",
            "showed", "revenue null", "reward failed ${StubRewardedAd.ERROR_NO_REWARD}", "dismissed"), events)
    }

    @Test
    fun adInfoComesFromTheLoadedAd() {
        val ad = load("", "adn_slot_id" to "slot-1", "request_id" to "req-7", "is_cache" to true)

        assertEquals("slot-1", ad.mediaExtraInfo["adn_slot_id"])
        assertEquals("req-7", ad.reqId)
        assertTrue(ad.isAdnPreload)

        // is_cache given as the string "yes" is not a boolean true, so the ad does not count as
        // preloaded; without request_id the id is empty.
        val plain = load("", "adn_slot_id" to "slot-1", "is_cache" to "yes")
        assertEquals("", plain.reqId)
        assertFalse(plain.isAdnPreload)

        // With no slot id the load fails; the unloaded ad answers null extra info, an empty
        // request id and false.
        val unloaded = load("")
        assertNull(unloaded.mediaExtraInfo)
        assertEquals("", unloaded.reqId)
        assertFalse(unloaded.isAdnPreload)
    }
}
