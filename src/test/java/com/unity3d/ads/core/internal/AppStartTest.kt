/*
 * Robolectric tests of app start-up in the core internals: application holding, work scheduling,
 * activity tracking, preferences, the analytics worker, the key-value HTTP report and the install
 * loggers. Each test gets a WorkManager that runs work synchronously and a freshly initialized
 * application holder. Teardown closes the work database, stops any local server and clears the
 * endpoint property, so no test sees another test's endpoint.
 */
package com.unity3d.ads.core.internal

import android.app.Activity
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.sun.net.httpserver.HttpServer
import com.unity3d.services.analytics.core.UnityAnalytics
import java.net.InetSocketAddress
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var context: Context
    private var server: HttpServer? = null

    @Before
    fun start() {
        context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        ApplicationHolderFactory().get().holderInitialize(context)
    }

    @After
    fun stop() {
        WorkManagerTestInitHelper.closeWorkDatabase()
        server?.stop(0)
        System.clearProperty(HttpHelper.ENDPOINT_PROPERTY)
    }

    private fun uniqueWork(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun holderInitializeJoinsTrackerConfigRefreshAndAnalytics() {
        assertSame(context, ApplicationHolder.instance.application)
        assertEquals(1, uniqueWork(ConfigRefresher.WORK_NAME).size)
        // The periodic work is polled every 50 ms for up to 10 seconds, since it can be enqueued
        // after holderInitialize returns.
        val deadline = System.currentTimeMillis() + 10_000
        while (uniqueWork(AnalyticsInitializer.PERIODIC_WORK_NAME).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(1, uniqueWork(AnalyticsInitializer.PERIODIC_WORK_NAME).size)

        // Building an activity through setup resumes it, and the registered tracker records it as
        // current.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, ActivityReferenceTracker.instance.currentActivity?.get())
    }

    @Test
    fun preferencesStoreAndReadThroughSharedPreferences() {
        // A plain preference that was never set answers its default; after setValue it reads the
        // stored value.
        val plain = PlainPreference("plain_key", "fallback")
        assertEquals("fallback", plain.get())
        plain.setValue("stored")
        assertEquals("stored", plain.get())

        // The hidden cipher name is empty, so encryption fails and the value is stored empty.
        val encrypted = EncryptedPreference("encrypted_key", "")
        encrypted.setValue("secret")
        assertEquals("", encrypted.get())
    }

    @Test
    fun analyticsWorkEvaluatesTheEnabledKeys() = runBlocking {
        val worker = TestListenableWorkerBuilder<UnityAnalytics>(context).build()

        // An empty enabled-keys value makes the worker fail and a non-empty one makes it succeed;
        // the worker leaves the stored value as it was.
        AdConfigStore.enabledKeys.setValue("")
        assertEquals(ListenableWorker.Result.failure(), worker.doWork())
        AdConfigStore.enabledKeys.setValue("abc")
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("abc", AdConfigStore.enabledKeys.get())
    }

    private fun serve(code: Int, bodies: MutableList<String>) {
        // Port 0 lets the system choose a free port. The handler records each request body and
        // answers the given code with no body, and the endpoint property then points at this
        // server.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/report") { exchange ->
                bodies += exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(code, -1)
                exchange.close()
            }
            start()
        }
        System.setProperty(HttpHelper.ENDPOINT_PROPERTY, "http://localhost:${server!!.address.port}/report")
    }

    private fun report() = runBlocking {
        // Runs the key-value request on input k=v inside a scope and waits for its Boolean result.
        coroutineScope { with(AsyncKeyValueRequest(workDataOf("k" to "v"))) { start() } }.await()
    }

    @Test
    fun keyValueReportPostsThePayloadAsJson() {
        val bodies = mutableListOf<String>()
        serve(204, bodies)

        // 204 lies in 200..299, so the report counts as sent.
        assertTrue(report())
        // The payload's keys are hidden and empty, so they collapse into one entry.
        assertEquals(setOf(""), JSONObject(bodies.single()).keys().asSequence().toSet())
    }

    @Test
    fun keyValueReportFailsOnAClientErrorOrNoEndpoint() {
        // With no endpoint property the report answers false; a 400 answer also fails, being
        // outside 200..299.
        assertFalse(report())
        serve(400, mutableListOf())
        assertFalse(report())
    }

    @Test
    fun installConversionLoggersHandTheDataOn() = runBlocking {
        // The conversion logger is expected to answer 2 for this two-field JSON, and the install
        // logger -1 for text that is not JSON.
        assertEquals(2, AppsFlyerConversionLogger("""{"af_status":"Organic","is_first_launch":true}""")())
        assertEquals(-1, AppsFlyerInstallLogger("not json")())
    }
}
