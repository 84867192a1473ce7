package com.unity3d.ads.core.internal

// Provides the default string, which is empty.
internal class DefaultStringProvider : EmptySignalProvider() {
    companion object {
        @JvmField
        val instance = DefaultStringProvider()
    }
}
