package com.unity3d.ads.core.internal

internal object AdConfigStore {
    val enabledKeys: Preference = PlainPreference("enabled_keys", "")

    // The value that a key-value report falls back on: an id generated once and then kept.
    val fallbackProvider = lazy { CachingProvider("fallback_id", UuidGenerator()) }
}
