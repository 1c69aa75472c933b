/*
 * Drives the PDF loading screen by moving the main looper's virtual clock forward. The first test
 * lets the wait run out while the native ad fails, then checks for an OK result at 100%. The
 * second presses back early and checks that only a cancel result comes out, even after the point
 * where the timer would have fired.
 */
package com.daldalor.App.PaperPreview

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PdfLoadingProgressTest {

    @Test
    fun finishesOkAfterItsWaitThoughTheNativeAdFails() {
        val activity = Robolectric.buildActivity(PdfLoadingProgress::class.java).setup().get()
        // At 9 seconds the screen must still be open with the ad container empty. Another 10
        // seconds (19 in all) carries it past its wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertFalse(activity.isFinishing)
        assertEquals(0, activity.binding.nativeAdContainer.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("100%", activity.binding.preparationProgressText.text.toString())
    }

    @Test
    fun backCancelsAndTheTimerNoLongerFinishesOk() {
        val activity = Robolectric.buildActivity(PdfLoadingProgress::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.onBackPressed()
        // Twenty more seconds cover any pending timer. The result must stay RESULT_CANCELED and
        // must not be overwritten with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
