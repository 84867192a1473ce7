/*
 * Narrows IdProvider's untyped result to type T for a given context.
 */
package com.unity3d.ads.core.internal

import android.content.Context

internal interface ContextCheck<T> : IdProvider {
    override suspend operator fun invoke(context: Context): T
}
