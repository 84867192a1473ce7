/*
 * Free bytes on the partition holding the app's files directory.
 */
package com.unity3d.ads.core.internal

import android.content.Context

internal class StorageSpaceProbe : ContextCheck<Long> {
    override suspend fun invoke(context: Context): Long = context.filesDir.freeSpace
}
