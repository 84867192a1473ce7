package com.unity3d.ads.core.internal

import java.util.concurrent.ConcurrentHashMap

internal class CachingProvider(
    private val key: String,
    private val provider: IdProvider
) {
    // Computes the provider's value for the app's context once, then answers it from the cache.
    suspend fun provide(): Any? {
        @Suppress("UNCHECKED_CAST")
        val cache = CacheRegistry.cache as ConcurrentHashMap<String, Any>
        cache[key]?.let { return it }
        val value = provider(ApplicationHolder.factory.get().application) ?: return null
        return cache.putIfAbsent(key, value) ?: value
    }
}
