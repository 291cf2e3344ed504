package com.privobex.bluetooththermalpos.ui

import com.android.billingclient.api.BillingClient
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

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
    fun unpaidPlanLeavesAdsOn() {
        val payment = buy { it.binding.first.performClick() }
        assertFalse(SubscribePerrfrences.readbool("status", false)!!)
        assertFalse(payment.isFinishing)
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paidPlanTurnsAdsOff() {
        BillingClient.setPaidForTest(true)
        val payment = buy { it.binding.third.performClick() }
        assertTrue(SubscribePerrfrences.readbool("status", false)!!)
        assertTrue(payment.isFinishing)
    }
}
