/*
 * Drives MainActivity's update check at launch against a MockWebServer. Each test queues one
 * answer, launches the app at the server and checks what follows. No update, or a failed check,
 * opens the web app and finishes the activity. A needed update shows UpdateAppDialogFragment,
 * whose buttons open the download link, the web app, or close the dialog.
 */
package com.lanmevex.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lanmevex.BuildConfig
import com.lanmevex.R
import com.lanmevex.idleUntil
import com.lanmevex.launchApp
import com.lanmevex.updateDialog
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /**
     * The answer is queued before launch because the check runs during launch, and launchApp
     * returns only once the dialog has a view or the activity is finishing.
     */
    private fun launchWithAnswer(answer: MockResponse): Activity {
        server.enqueue(answer)
        return launchApp(server.url("/").toString()).get()
    }

    /**
     * Both answers set need_update and differ only in force_update. The HTML in dialog_content is
     * expected to show as plain text.
     */
    private fun updateAnswer(forceUpdate: Boolean) = MockResponse().setBody(
        """{"latest_version":"2.1.0","force_update":$forceUpdate,"need_update":true,
           "dialog_content":"<b>Faster</b> start","link":"https://download.example/app.apk"}"""
    )

    /**
     * The expected address is the launch URL resource plus "&appVersion=" and the build's
     * VERSION_NAME. It must be the data of the next started activity, and the activity must be
     * finishing.
     */
    private fun assertOpenedWebApp(activity: Activity) {
        val webApp = activity.getString(R.string.crosLaunchUrlWithParams) +
            "&appVersion=" + BuildConfig.VERSION_NAME
        assertEquals(webApp, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    /**
     * Idling the main looper lets the click's effects, such as started activities or finishing,
     * happen before the assertions.
     */
    private fun click(activity: Activity, id: Int) {
        updateDialog(activity)!!.requireView().requireViewById<View>(id).performClick()
        shadowOf(activity.mainLooper).idle()
    }

    @Test
    fun updateCheckAsksTheSavedServerAndNoUpdateOpensWebApp() {
        val activity = launchWithAnswer(
            MockResponse().setBody("""{"latest_version":"2.0.0","need_update":false}""")
        )

        // This waits up to five seconds for the request, and the !! fails the test if none
        // arrived.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The app is expected to send 2.0.0 both as the v query and as the version header.
        assertEquals("/api/protools/v1/config/version?v=2.0.0&os=android&source=protools", request.path)
        assertEquals("twa", request.getHeader("protools-client-source"))
        assertEquals("2.0.0", request.getHeader("protools-client-source-version"))
        assertNull(updateDialog(activity))
        assertOpenedWebApp(activity)
    }

    @Test
    fun serverErrorOpensWebApp() {
        // A 500 carries no usable body, yet the app must still open the web app.
        assertOpenedWebApp(launchWithAnswer(MockResponse().setResponseCode(500)))
    }

    @Test
    fun neededUpdateShowsDialogWhoseButtonsOpenLinkThenWebApp() {
        val activity = launchWithAnswer(updateAnswer(forceUpdate = false))
        val dialog = updateDialog(activity)!!.requireView()

        assertEquals("Faster start", dialog.requireViewById<TextView>(R.id.updateAppMessageTextView).text.toString())
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.updateAppLaterButton).visibility)

        // The dialog must still be present after this click, since the later button is clicked on
        // it next.
        click(activity, R.id.updateAppButton)
        val update = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://download.example/app.apk", update.dataString)

        click(activity, R.id.updateAppLaterButton)
        assertOpenedWebApp(activity)
    }

    @Test
    fun closeDismissesDialogAndLeavesActivityOpen() {
        val activity = launchWithAnswer(updateAnswer(forceUpdate = false))

        click(activity, R.id.updateAppCloseTextView)

        // Dismissal may finish only after more looper work, so this waits until the fragment is
        // gone.
        idleUntil { updateDialog(activity) == null }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun forcedUpdateHidesLaterAndCloseFinishesActivity() {
        val activity = launchWithAnswer(updateAnswer(forceUpdate = true))

        // With force_update, the later button is GONE, and closing finishes the activity instead
        // of only dismissing the dialog.
        assertEquals(View.GONE, updateDialog(activity)!!.requireView().requireViewById<View>(R.id.updateAppLaterButton).visibility)
        click(activity, R.id.updateAppCloseTextView)

        assertTrue(activity.isFinishing)
    }
}
