/*
 * Reads the http.agent system property; null when the property is unset.
 */
package com.unity3d.ads.core.internal

import android.content.Context

internal class UserAgentProvider : ContextCheck<String?> {
    override suspend fun invoke(context: Context): String? = System.getProperty("http.agent")
}
