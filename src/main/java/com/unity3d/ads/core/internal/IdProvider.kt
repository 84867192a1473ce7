/*
 * A suspending value source computed from a Context; CachingProvider calls it with the
 * application.
 */
package com.unity3d.ads.core.internal

import android.content.Context

internal interface IdProvider {
    suspend operator fun invoke(context: Context): Any?
}
