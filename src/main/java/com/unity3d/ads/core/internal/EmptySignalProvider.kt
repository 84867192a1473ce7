package com.unity3d.ads.core.internal

import android.content.Context

// The plain empty signal, shared by the signal providers whose names name no source.
internal open class EmptySignalProvider : ContextCheck<String> {
    override suspend fun invoke(context: Context): String = ""
}
