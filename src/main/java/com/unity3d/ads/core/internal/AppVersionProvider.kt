/*
 * The app's versionName from its own package info; versionName may be null.
 */
package com.unity3d.ads.core.internal

import android.content.Context

internal class AppVersionProvider : ContextCheck<String?> {
    override suspend fun invoke(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
