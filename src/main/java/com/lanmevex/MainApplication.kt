/*
 * Sets up the process when it starts. Koin dependency injection is started first with the app and
 * network modules. After that, the AdTrace SDK is configured from a key kept in string resources.
 */
package com.lanmevex

import android.app.Application
import com.lanmevex.di.appModule
import com.lanmevex.di.networkModule
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {

    /**
     * Runs once per process, before any activity is created.
     */
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(
                listOf(
                    appModule,
                    networkModule
                )
            )
        }

        initAdtrace()
    }

    private fun initAdtrace() {
        // The production environment with log level ASSERT keeps SDK logging at its quietest.
        val appToken = getString(R.string.adtraceKey)
        val config =
            AdTraceConfig(this, appToken, "production").apply {
                setLogLevel(LogLevel.ASSERT)
            }
        AdTrace.onCreate(config)
        // Registered only after AdTrace.onCreate, so the SDK is configured before any activity
        // callback reaches it.
        registerActivityLifecycleCallbacks(AdTraceLifecycleCallbacks())
    }

}
