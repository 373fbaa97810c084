package com.lanmevex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanmevex.server.UpdateServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start on Robolectric, its host here (see README):
 *   mvn -q test -Dtest=StartApp -Dserver="--latest 2.1.0"
 * starts the update server stand-in with the settings in -Dserver, points the app at it, launches
 * the app and prints what it then shows or opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Empty pieces from blank or repeated spaces are dropped, so an empty -Dserver starts the
        // server with its defaults.
        val settings = System.getProperty("server", "").split(" ").filter { it.isNotEmpty() }
        val server = UpdateServer.start(*settings.toTypedArray())
        try {
            val activity = launchApp(UpdateServer.baseUrl(server)).get()
            val dialog = updateDialog(activity)
            if (dialog != null) {
                println("Update dialog:")
                val root = dialog.view as ViewGroup
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    // Only the root's direct children are read, and hidden ones are skipped.
                    if (child is TextView && child.visibility == View.VISIBLE) println("  " + child.text.trim())
                }
            } else {
                // With no dialog, the activity is expected to have started the web app; null means
                // nothing was started.
                println("Opened the web app: " + shadowOf(activity).nextStartedActivity?.data)
            }
        } finally {
            // Delay 0 stops the server at once; stopKoin frees the global context for later tests
            // in the same JVM.
            server.stop(0)
            stopKoin()
        }
    }
}
