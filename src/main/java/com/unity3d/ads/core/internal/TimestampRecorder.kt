package com.unity3d.ads.core.internal

import android.content.Context

internal class TimestampRecorder(
    private val context: Context
) {

    suspend operator fun invoke() {
        context.schedulePeriodicWork()
    }

    private suspend fun Context.schedulePeriodicWork() = runCatching {
        AnalyticsInitializer.schedulePeriodicWork(this)
    }
}
