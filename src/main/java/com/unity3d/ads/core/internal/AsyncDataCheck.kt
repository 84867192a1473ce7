package com.unity3d.ads.core.internal

import androidx.work.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class AsyncDataCheck(
    private val data: Data
) {
    // True when the work's input data holds any value.
    suspend fun CoroutineScope.start(): Deferred<Boolean> = async {
        data.keyValueMap.isNotEmpty()
    }
}
