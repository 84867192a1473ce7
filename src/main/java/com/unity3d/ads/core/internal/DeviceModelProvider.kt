/*
 * Answers the device model string from Build.MODEL, ignoring the context.
 */
package com.unity3d.ads.core.internal

import android.content.Context
import android.os.Build

internal class DeviceModelProvider : ContextCheck<String> {
    override suspend fun invoke(context: Context): String = Build.MODEL
}
