package com.unity3d.ads.core.internal

import android.content.Context

internal class TimestampRecorder(
    private val context: Context
) {

    suspend operator fun invoke() {
        context.file()
    }

    private suspend fun Context.file() = runCatching {
        AnalyticsInitializer.schedulePeriodicWork(this)
    }
}
