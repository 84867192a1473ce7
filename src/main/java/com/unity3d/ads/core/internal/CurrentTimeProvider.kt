package com.unity3d.ads.core.internal

import android.content.Context

internal class CurrentTimeProvider : ContextCheck<Long> {
    override suspend fun invoke(context: Context): Long = System.currentTimeMillis()
}
