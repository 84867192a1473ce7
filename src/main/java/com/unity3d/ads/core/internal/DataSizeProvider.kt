/*
 * Total byte size of the device data partition; the context is unused.
 */
package com.unity3d.ads.core.internal

import android.content.Context
import android.os.Environment

internal class DataSizeProvider : ContextCheck<Long> {
    override suspend fun invoke(context: Context): Long = Environment.getDataDirectory().totalSpace
}
