package com.lanmevex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.adtrace.sdk.AdTrace

/**
 * Tells AdTrace when an activity comes to the front and when it leaves it; the other lifecycle
 * events are of no interest to it.
 */
class AdTraceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Runs for each activity of the application it is registered on, so AdTrace follows the app as
     * a whole rather than one screen.
     */
    override fun onActivityResumed(activity: Activity) {
        AdTrace.onResume()
    }

    /**
     * Android pauses one activity before resuming the next, so pause and resume alternate here
     * even when screens change.
     */
    override fun onActivityPaused(activity: Activity) {
        AdTrace.onPause()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
