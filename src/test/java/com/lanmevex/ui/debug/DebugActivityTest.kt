/*
 * Tests the debug panel's PR field. An empty field shows a toast and keeps the panel open. A PR
 * number saves a preview server URL under KEY_BASE_URL, starts MainActivity and finishes the
 * panel.
 */
package com.lanmevex.ui.debug

import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.lanmevex.R
import com.lanmevex.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    /**
     * Being lazy, the activity is built on first use inside each test, after the Robolectric
     * environment for that test exists.
     */
    private val activity by lazy { Robolectric.buildActivity(DebugActivity::class.java).setup().get() }

    @After
    fun tearDown() {
        // This clears any Koin context started with the app, so the next test's start does not
        // find one running.
        stopKoin()
    }

    @Test
    fun prWithoutNumberShowsToastAndStaysOpen() {
        activity.requireViewById<View>(R.id.debugPanelPrButton).performClick()

        assertEquals("Please enter the PR number!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun prNumberSavesPreviewServerAndOpensMainActivity() {
        activity.requireViewById<EditText>(R.id.debugPanelPrEditText).setText("123")
        activity.requireViewById<View>(R.id.debugPanelPrButton).performClick()

        // The number 123 becomes the subdomain of the preview host, with the path /pro/.
        assertEquals(
            "https://123.preview-host.example/pro/",
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(DebugActivity.KEY_BASE_URL, null)
        )
        // Only the started component's class name is compared, which is enough to show that
        // MainActivity was opened.
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }
}
