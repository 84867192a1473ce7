/*
 * Reads the device's ANDROID_ID from secure settings; the result may be null, hence String?.
 */
package com.unity3d.ads.core.internal

import android.content.Context
import android.provider.Settings

internal class AndroidIdProvider : ContextCheck<String?> {
    override suspend fun invoke(context: Context): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
