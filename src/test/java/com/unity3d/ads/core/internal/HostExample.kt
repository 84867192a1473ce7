/*
 * Under Robolectric, one test plays the host app's start-up and a mediation reward ad's load and
 * show. It then calls each library job once and prints what comes back, asserting nothing.
 * Everything runs in order on the one runBlocking thread, so each printed line shows the state
 * left by the steps above it. finishedWork blocks that thread while it polls WorkManager for a
 * unique work name. The install referrer step gives up after five seconds and prints null.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.unity3d.ads.core.internal

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.bytedance.sdk.openadsdk.adapter.PangleRewardAd
import com.bytedance.sdk.openadsdk.api.PAGUserInfoForSegment
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGViewBinder
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Plays the host app and the mediation program under Robolectric, then runs each library job once.
// Run it by the README's command, with the report server of stubs/ started first.
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() = runBlocking {
        // The host app: WorkManager, then the core's start. WorkManager.initialize needs the app's
        // generated R classes, which no AAR holds, so the test WorkManager stands in with its defaults.
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build())
        // The core starts before the activity exists, so the tracker check below shows whether it
        // picks up an activity created afterwards.
        ApplicationHolderFactory().get().holderInitialize(context)
        // setup drives the activity through create, start and resume, so it is the resumed, front
        // activity when the tracker is read.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Compared by identity: a tracker holding no activity, or a different one, prints false.
        println("start: activity in front tracked = ${ActivityReferenceTracker.instance.currentActivity?.get() === activity}")
        // Each finishedWork call can block for up to ten seconds, so this line takes about twenty
        // when neither name has any work.
        println("start: analytics work ${finishedWork(ConfigRefresher.WORK_NAME)}, " +
            "periodic work ${finishedWork(AnalyticsInitializer.PERIODIC_WORK_NAME)}")

        // The mediation program: a configuration, a load callback, the reward callback, load and show.
        val parameters = Bundle().apply {
            putString("adn_slot_id", "reward-slot")
            putString("request_id", "req-1")
            putBoolean("is_cache", true)
            putString("price", "3.2")
            // StubRewardedAd reports a reward only when its media extra info holds both
            // reward_amount and reward_name. It parses the amount with Integer.parseInt, so "5"
            // gives 5, while a non-numeric amount would throw during show.
            putString("reward_amount", "5")
            putString("reward_name", "coins")
        }
        // Both callbacks only print. RewardAdLoader answers synchronously, with error 40001 when
        // the placement id it is handed is empty.
        val ad = PangleRewardAd(PAGMRewardAdConfiguration(parameters, "bid-response"), object : PAGMAdLoadCallback<PAGMRewardAd> {
            override fun onSuccess(ad: PAGMRewardAd) = println("load: success, cpm ${ad.cpm}")
            override fun onFailure(error: PAGMErrorModel) = println("load: error ${error.errorCode} ${error.errorMessage}")
        })
        ad.setRewardAdCallback(object : PAGMRewardAdCallback {
            override fun onUserEarnedReward(rewardItem: PAGMRewardItem) = println("show: reward ${rewardItem.amount} ${rewardItem.name}")
            override fun onUserEarnedRewardFail(error: PAGMErrorModel) = println("show: reward failed ${error.errorCode}")
            override fun onAdShowed() = println("show: showed")
            override fun onAdReturnRevenue(ecpmInfo: PAGAdEcpmInfo?) = println("show: revenue $ecpmInfo")
            override fun onAdClicked() = println("show: clicked")
            override fun onAdDismissed() = println("show: dismissed")
        })
        ad.loadAd()
        // With the stub ad, show calls the listener on this thread in the order showed, then
        // reward or reward failure, then dismissed.
        ad.showAd(activity, null)
        println("ad info: request id ${ad.reqId}, preloaded ${ad.isAdnPreload}, extra ${ad.mediaExtraInfo}")

        // The library jobs, once each.
        val preference = PlainPreference("example_key", "")
        // Each preference is written and then read back in the same run, so the printed pair shows
        // whether a write survives.
        preference.setValue("kept")
        val encrypted = EncryptedPreference("example_secret", "")
        encrypted.setValue("secret")
        println("preferences: plain '${preference.get()}', encrypted '${encrypted.get()}'")
        // The keys are read only after the evaluation is awaited, so any value it stores is
        // already visible.
        println("key evaluation: enabled ${KeyEvaluator(workDataOf("k" to "v")).await()}, keys '${AdConfigStore.enabledKeys.get()}'")
        // coroutineScope returns only after all its children finish, so await here just collects a
        // finished result; a failure of the job is rethrown by coroutineScope instead.
        val reported = coroutineScope { with(AsyncKeyValueRequest(workDataOf("k" to "v"))) { start() } }.await()
        // The endpoint comes from a system property and prints as null when the property is unset.
        println("key-value report to ${System.getProperty(HttpHelper.ENDPOINT_PROPERTY)}: success $reported")
        // AppsFlyerConversion counts the fields of the JSON object it is given, which is one here.
        // It answers -1 for text that is not a JSON object.
        println("install conversion log: ${AppsFlyerConversionLogger("""{"af_status":"Organic"}""")()} fields")
        // single throws unless the registry holds exactly one provider, and the cast throws unless
        // that provider is a CachingProvider.
        val signal = ServiceRegistry.registry.values.single() as CachingProvider
        println("signal: '${signal.provide()}', fallback id ${AdConfigStore.fallbackProvider.value.provide()}")

        // The channel is printed in quotes, so any trimming or dropping of a value with a space is
        // visible.
        val user = PAGUserInfoForSegment.Builder().setUserId("user_01").setChannel("bad channel").build()
        println("user info: id ${user.userId}, channel '${user.channel}'")
        val ecpm = PAGAdEcpmInfo("US", "unit", "reward", "slot", "adn", 1, "USD", 2.5, "exact", "seg", "ab")
        println("ecpm info: cpm ${ecpm.cpm}, revenue ${ecpm.revenue}")
        val title = TextView(context)
        val binder = PAGViewBinder.Builder(FrameLayout(context)).titleTextView(title).addExtra("badge", title).build()
        println("view binder: title bound ${binder.titleTextView === title}, extras ${binder.extras.keys}")
        // Two separate factories are asked, so the identity check shows whether the instance is
        // shared beyond one factory.
        val authenticator = AuthenticatorFactory().getInstance(context)
        println("authenticator: one instance ${authenticator === AuthenticatorFactory().getInstance(context)}, " +
            "addAccount ${authenticator.addAccount(null, "type", null, null, null)}")
        // The fallback runs only when no enabled callback takes the press. "back: fallback ran"
        // therefore shows that NoopBackCallback was disabled.
        val dispatcher = OnBackPressedDispatcher { println("back: fallback ran") }
        val back = NoopBackCallback()
        dispatcher.addCallback(back)
        dispatcher.onBackPressed()
        println("back: callback enabled ${back.isEnabled}, took the press ${dispatcher.hasEnabledCallbacks()}")
        // Unconfined runs the body at once on this thread. The handler in the context receives the
        // IllegalStateException from error, which would otherwise go to the default handling for a
        // failed root coroutine.
        CoroutineScope(Dispatchers.Unconfined + QuietExceptionHandler(CoroutineExceptionHandler.Key)).launch { error("failed") }.join()
        println("exception handler: failing coroutine handled quietly")
        val client = InstallReferrerClient.newBuilder(context).build()
        // If the referrer never answers, the timeout cancels the wait, which runs the closer to
        // end the connection and yields null.
        val details = withTimeoutOrNull(5_000) {
            suspendCancellableCoroutine<ReferrerDetails?> { continuation ->
                @Suppress("UNCHECKED_CAST")
                continuation.invokeOnCancellation(ReferrerClientCloser(client) as (Throwable?) -> Unit)
                // The casts match the listener's and closer's declared parameter types. The
                // listener resumes this continuation from the client's setup or disconnect
                // callbacks.
                client.startConnection(ReferrerStateListener(client, continuation as CancellableContinuationImpl<*>))
            }
        }
        println("install referrer: $details")
        val crypto = CryptoUtil()
        println("crypto: encrypt ${crypto.encrypt("text".toByteArray(), ByteArray(16), ByteArray(16)).size} bytes, " +
            "decrypt ${crypto.decrypt(ByteArray(32), ByteArray(16)).size} bytes")
    }

    /**
     * Polls every 100 ms for up to ten seconds and stops once there is at least one state and none
     * is RUNNING. ENQUEUED also ends the wait, so periodic work waiting between runs returns at
     * once as [ENQUEUED]. A name that never gets work returns an empty list after the full ten
     * seconds.
     */
    private fun finishedWork(name: String): List<WorkInfo.State> {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        var states = workManager.getWorkInfosForUniqueWork(name).get().map { it.state }
        while ((states.isEmpty() || states.any { it == WorkInfo.State.RUNNING }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            states = workManager.getWorkInfosForUniqueWork(name).get().map { it.state }
        }
        return states
    }
}
