/*
 * The first configured locale as a language tag, for example en-US.
 */
package com.unity3d.ads.core.internal

import android.content.Context

internal class LocaleProvider : ContextCheck<String> {
    override suspend fun invoke(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()
}
