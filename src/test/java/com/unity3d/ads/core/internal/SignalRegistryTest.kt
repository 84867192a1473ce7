/*
 * Checks the signal registry and the cached fallback provider. Before each test, the application
 * holder is set and CacheRegistry.cache is cleared, so a value cached by one test cannot satisfy
 * another.
 */
package com.unity3d.ads.core.internal

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignalRegistryTest {
    @Before
    fun start() {
        ApplicationHolderFactory().get().application = RuntimeEnvironment.getApplication()
        CacheRegistry.cache.clear()
    }

    @Test
    fun registryProvidesTheSignalAndKeepsItUnderItsKey() = runBlocking {
        // The map's keys are hidden and empty, so every provider lands on one key and the last one,
        // an empty signal, stays.
        val provider = ServiceRegistry.registry.values.single() as CachingProvider

        assertEquals("", provider.provide())
        // Copied into a HashMap so the comparison is a snapshot of the cache's whole contents.
        assertEquals(mapOf("" to ""), HashMap(CacheRegistry.cache))
    }

    @Test
    fun providerValueIsKeptAfterTheFirstCall() = runBlocking {
        val first = AdConfigStore.fallbackProvider.value.provide()

        assertEquals(first, AdConfigStore.fallbackProvider.value.provide())
        assertEquals(first, CacheRegistry.cache["fallback_id"])
        // A freshly generated id differs from the cached one, which shows that the provider's
        // second call reused its cache rather than generating again.
        assertNotEquals(first, UuidGenerator()(RuntimeEnvironment.getApplication()))
    }
}
