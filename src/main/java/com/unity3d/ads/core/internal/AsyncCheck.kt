package com.unity3d.ads.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class AsyncCheck {
    // True once the host app has handed its Application to ApplicationHolder.
    suspend fun CoroutineScope.start(): Deferred<Boolean> = async {
        ApplicationHolder.instance?.application != null
    }
}
