package com.lanmevex

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.lanmevex.ui.debug.DebugActivity
import com.lanmevex.ui.update.UpdateAppDialogFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a user would: the server is saved under KEY_BASE_URL as the debug panel saves
 * it, the manifest's launcher activity is launched, and the main looper runs until the update
 * check has led to the update dialog or to the activity finishing.
 */
fun launchApp(baseUrl: String): ActivityController<out Activity> {
    val app = RuntimeEnvironment.getApplication()
    // commit writes synchronously, so the server is stored before the launched activity reads it.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString(DebugActivity.KEY_BASE_URL, baseUrl).commit()
    // Taken from the manifest, so the test starts whatever activity the app declares as its
    // launcher.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
    val controller = Robolectric.buildActivity(launcher, launch).setup()
    val activity = controller.get()
    // The dialog's view exists only after its fragment transaction has run on the looper, so this
    // waits for the view, not just the fragment.
    idleUntil { activity.isFinishing || updateDialog(activity)?.view != null }
    return controller
}

fun updateDialog(activity: Activity): UpdateAppDialogFragment? =
    (activity as FragmentActivity).supportFragmentManager
        .findFragmentByTag(UpdateAppDialogFragment.TAG) as UpdateAppDialogFragment?

/** Runs the main looper, where network answers arrive, until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        // After 20 seconds the test fails instead of looping forever.
        check(System.currentTimeMillis() < deadline) { "timed out waiting for the app" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep lets answers from network threads be posted to the looper before the next
        // idle.
        Thread.sleep(10)
    }
}
