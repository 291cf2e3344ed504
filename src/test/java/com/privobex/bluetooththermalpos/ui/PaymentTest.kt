/*
 * Buys plans on Payment with the billing client's paid flag off or on, then checks the saved
 * status preference and how Statistics and Main treat ads afterwards. buy() builds Payment, idles
 * the main looper, applies a click and idles again, so billing results have landed before the
 * assertions run. The After hook clears the paid flag so the next test starts unpaid.
 */
package com.privobex.bluetooththermalpos.ui

import android.view.View
import com.android.billingclient.api.BillingClient
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The plans, then what "status" does to a screen with a banner (Statistics) and to Main. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @After
    fun unpaidAgain() = BillingClient.setPaidForTest(false)

    private fun buy(pick: (Payment) -> Unit): Payment {
        val payment = Robolectric.buildActivity(Payment::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        pick(payment)
        ShadowLooper.idleMainLooper()
        return payment
    }

    @Test
    fun unpaidPlansLeaveTheAdsOn() {
        // All three plans are tried in turn while unpaid; each one shows a toast, three in all.
        val payment = buy { listOf(it.binding.first, it.binding.second, it.binding.third).forEach(View::performClick) }
        assertFalse(SubscribePerrfrences.readbool("status", false)!!)
        assertFalse(payment.isFinishing)
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())

        freshDatabase()
        val screen = Robolectric.buildActivity(Statistics::class.java).setup().get()
        // The ad stand-in was asked and had no ad, so the Audience Network banner took its place.
        assertEquals(screen.getString(R.string.admobbanner), screen.mAdView!!.adUnitId)
        assertEquals(View.GONE, screen.binding.adViewContainer.visibility)
        assertEquals(View.VISIBLE, screen.binding.bannerContainer.visibility)
        // The banner placed in the container is the activity's adView itself.
        assertSame(screen.adView, screen.binding.bannerContainer.getChildAt(0))
        // While unpaid, Main still holds an interstitial ad after setup.
        assertNotNull(Robolectric.buildActivity(Main::class.java).setup().get().interstitialAd)
    }

    @Test
    fun paidPlanTurnsTheAdsOff() {
        BillingClient.setPaidForTest(true)
        val payment = buy { it.binding.second.performClick() }
        assertTrue(SubscribePerrfrences.readbool("status", false)!!)
        assertTrue(payment.isFinishing)

        freshDatabase()
        val screen = Robolectric.buildActivity(Statistics::class.java).setup().get()
        // With status true, neither ad container is shown and neither banner field is set.
        assertEquals(View.GONE to View.GONE, screen.binding.adViewContainer.visibility to screen.binding.bannerContainer.visibility)
        assertNull(screen.mAdView ?: screen.adView)
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        assertNull(main.interstitialAd)
        // With no interstitial, tapping addnew shows the dialog holding clientname.
        main.binding.addnew.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.clientname))
    }
}
