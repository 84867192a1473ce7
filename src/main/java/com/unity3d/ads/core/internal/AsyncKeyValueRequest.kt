package com.unity3d.ads.core.internal

import androidx.work.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class AsyncKeyValueRequest(
    private val data: Data
) {
    suspend fun CoroutineScope.start(): Deferred<Boolean> = async {
        KeyValueRequestCoroutine(data = data)()
    }
}
