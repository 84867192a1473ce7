package com.unity3d.ads.core.internal

import com.unity3d.services.analytics.core.UnityAnalytics

internal class UnityAnalyticsWorkContinuation(
    private val analytics: UnityAnalytics
) {

    suspend operator fun invoke(): Any? {
        return analytics.doWork()
    }
}
