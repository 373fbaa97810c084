/*
 * Checks that starting the app sets up both its dependency wiring and AdTrace. One update check
 * must reach the mock server, and AdTrace must hold the token from resources, the production
 * environment and the ASSERT log level. Pausing and resuming the activity must clear and then set
 * AdTrace.resumed.
 */
package com.lanmevex

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.LogLevel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Stopping Koin clears any context that the app's start created, so the next test's
        // application can start it again.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun startWiresKoinAndAdTrace() {
        // A 500 makes the update check fail, so the activity finishes, which lets launchApp stop
        // waiting.
        server.enqueue(MockResponse().setResponseCode(500))

        val controller = launchApp(server.url("/").toString())

        // MainActivity's view model reached the server through Koin's two modules.
        assertEquals(1, server.requestCount)
        val app = controller.get().application
        assertTrue(app is MainApplication)
        assertEquals(app.getString(R.string.adtraceKey), AdTrace.config.appToken)
        assertEquals("production", AdTrace.config.environment)
        assertEquals(LogLevel.ASSERT, AdTrace.config.logLevel)
        controller.pause()
        assertFalse(AdTrace.resumed)
        controller.resume()
        assertTrue(AdTrace.resumed)
    }
}
