package com.unity3d.ads.core.internal

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.unity3d.services.analytics.core.UnityAnalytics

internal object ConfigRefresher {
    const val WORK_NAME = "analytics_refresh"

    // Enqueues the analytics worker once; replace says whether a pending run is replaced or kept.
    @JvmStatic
    fun refresh(context: Context, replace: Boolean) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME,
            if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(UnityAnalytics::class.java)
        )
    }
}
