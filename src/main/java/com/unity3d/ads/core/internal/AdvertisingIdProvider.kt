package com.unity3d.ads.core.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdvertisingIdProvider : ContextCheck<String?> {
    // The id client must be asked off the main thread; without Play services there is no id: null.
    override suspend fun invoke(context: Context): String? = withContext(Dispatchers.IO) {
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
    }
}
