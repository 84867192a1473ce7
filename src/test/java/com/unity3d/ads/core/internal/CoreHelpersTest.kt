/*
 * Robolectric tests of small core helpers: the stub authenticator's shared instance and empty
 * answers, a back callback that consumes the back press, the coroutine exception handlers and the
 * crypto helper's empty results.
 */
package com.unity3d.ads.core.internal

import androidx.activity.OnBackPressedDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreHelpersTest {
    @Test
    fun authenticatorFactoryGivesOneInstanceAnsweringEmptyBundles() {
        val context = RuntimeEnvironment.getApplication()
        val authenticator = AuthenticatorFactory().getInstance(context)

        // Both factory paths must hand out the same authenticator instance.
        assertSame(authenticator, StubAuthenticator.factory.getInstance(context))
        assertTrue(authenticator.addAccount(null, "type", null, null, null).isEmpty)
        assertTrue(authenticator.getAuthToken(null, null, "token", null).isEmpty)
    }

    @Test
    fun backCallbackIsEnabledAndTakesTheBackPress() {
        var fallbackRan = false
        // The dispatcher's fallback runs only when no enabled callback takes the press, so
        // fallbackRan staying false shows the callback consumed it.
        val dispatcher = OnBackPressedDispatcher { fallbackRan = true }
        val callback = NoopBackCallback()
        dispatcher.addCallback(callback)

        dispatcher.onBackPressed()

        assertTrue(callback.isEnabled)
        assertFalse(fallbackRan)
    }

    @Test
    fun exceptionHandlersKeepAFailingCoroutineFromTheThread() = runBlocking {
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // The current thread's uncaught handler is swapped for a collector and restored in
        // finally, so later tests keep the original.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val key = CoroutineExceptionHandler.Key
            for (handler in listOf(IgnoringExceptionHandler(key), NoopExceptionHandler(key), QuietExceptionHandler(key),
                    SilentExceptionHandler(key), SwallowingExceptionHandler(key))) {
                // Unconfined runs each failing coroutine on this thread; every handler must take
                // the error so nothing reaches the collector.
                CoroutineScope(Dispatchers.Unconfined + handler).launch { error("failed") }.join()
            }
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun cryptoAnswersEmptyWhileTheCipherNameIsHidden() {
        val crypto = CryptoUtil()
        val key = ByteArray(16)

        // Both encryption and decryption are expected to give an empty array.
        assertArrayEquals(ByteArray(0), crypto.encrypt("text".toByteArray(), key, ByteArray(16)))
        assertArrayEquals(ByteArray(0), crypto.decrypt(ByteArray(32), key))
    }
}
