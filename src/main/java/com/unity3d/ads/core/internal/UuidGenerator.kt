/*
 * A new random UUID string per call; CachingProvider keeps the first one.
 */
package com.unity3d.ads.core.internal

import android.content.Context
import java.util.UUID

internal class UuidGenerator : ContextCheck<String> {
    override suspend fun invoke(context: Context): String = UUID.randomUUID().toString()
}
