/*
 * Starts analytics: launchInit runs a TimestampRecorder for the context in a fire-and-forget
 * coroutine, and schedulePeriodicWork registers the daily UnityAnalytics worker under one unique
 * name.
 */
package com.unity3d.ads.core.internal

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.unity3d.services.analytics.core.UnityAnalytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnalyticsInitializer {

    fun launchInit(context: Context) {
        // A new scope on the default dispatcher lets the call return at once, and failures of the
        // recorder go to NoopExceptionHandler instead of the thread's uncaught handler.
        CoroutineScope(Dispatchers.Default + NoopExceptionHandler(CoroutineExceptionHandler.Key)).launch {
            TimestampRecorder(context)()
        }
    }

    companion object {
        /**
         * Unique work name; with KEEP, repeated scheduling leaves a single periodic entry under
         * it.
         */
        const val PERIODIC_WORK_NAME = "analytics_periodic"

        @JvmField
        val instance = AnalyticsInitializer()

        // Enqueues the analytics worker to run daily, keeping a periodic run that already exists.
        @JvmStatic
        fun schedulePeriodicWork(context: Context) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                PERIODIC_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(UnityAnalytics::class.java, 1, TimeUnit.DAYS).build()
            )
        }
    }
}
