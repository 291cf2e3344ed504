/*
 * Checks, under Robolectric, the dialog Main shows once it is set up and the one a Back press
 * raises. main() empties the database before building each Main, and back() sends a Back down and
 * up and returns the newest dialog. Each test then reads its outcomes from the intents that were
 * started, from whether the dialog is showing and from whether Main is finishing.
 */
package com.privobex.bluetooththermalpos.ui

import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Main's subscribe dialog on start and its exit dialog on Back. */
@RunWith(RobolectricTestRunner::class)
class LeavingTest {

    private fun main(): Main {
        freshDatabase()
        return Robolectric.buildActivity(Main::class.java).setup().get()
    }

    private fun back(main: Main): Dialog {
        // Both the down and the up event are sent, so the press is complete whichever one Main
        // reacts to.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun subscribeDialogClosesOrOpensPayment() {
        val main = main()
        val dialog = ShadowDialog.getLatestDialog()
        // Back and close must each dismiss the dialog. It is shown again after each one so the
        // next button, and finally subcribe, meet a showing dialog.
        for (button in listOf(R.id.back, R.id.close)) {
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
            dialog.show()
        }
        dialog.findViewById<View>(R.id.subcribe).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Payment::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOpensTheExitDialog() {
        val main = main()
        val dialog = back(main)
        val started = shadowOf(main)
        val apps = listOf(R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5).map {
            dialog.findViewById<View>(it).performClick()
            started.nextStartedActivity.also { intent -> assertEquals(Intent.ACTION_VIEW, intent.action) }.dataString!!
        }
        // There must be five distinct Play Store detail links, one per layout. toSet drops
        // duplicates, so a repeated link fails the count.
        assertEquals(5, apps.filter { it.startsWith("https://play.google.com/store/apps/details?id=") }.toSet().size)
        dialog.findViewById<View>(R.id.rate).performClick()
        assertEquals("market://details?id=${main.packageName}", started.nextStartedActivity.dataString)
        dialog.findViewById<View>(R.id.more).performClick()
        assertTrue(started.nextStartedActivity.dataString!!.startsWith("market://search?q=pub:"))
        // The store buttons leave Main running; only close, checked next, makes it finish.
        assertFalse(main.isFinishing)
        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)

        // A second Main checks that closeb also finishes the activity.
        val other = main()
        back(other).findViewById<View>(R.id.closeb).performClick()
        assertTrue(other.isFinishing)
    }
}
