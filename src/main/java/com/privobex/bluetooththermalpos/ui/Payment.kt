/*
 * Connects to the billing service when the screen opens and ends that connection in onDestroy.
 * Each plan button launches the purchase flow for its own plan id. The result arrives in
 * onPurchases through the listener given to the client. onPurchases writes "status" true only when
 * the result is OK and at least one purchase is in the PURCHASED state, and then closes the
 * screen.
 */
package com.privobex.bluetooththermalpos.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.privobex.bluetooththermalpos.databinding.PaymentBinding
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences

/**
 * The three subscription plans. A paid purchase sets the "status" flag that every screen reads to
 * drop its ads; anything else leaves the flag as it was.
 */
class Payment : AppCompatActivity() {
    val binding by lazy { PaymentBinding.inflate(layoutInflater) }
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SubscribePerrfrences.init(this)

        // A pending purchase reaches onPurchases with a state other than PURCHASED, so it does not
        // set the flag.
        billingClient = BillingClient.newBuilder(this)
            .setListener { billingResult, purchases -> onPurchases(billingResult, purchases) }
            .enablePendingPurchases()
            .build()
        // Both callbacks are empty. A plan tapped before setup finishes, or after a disconnect,
        // gets a non-OK launch result and the toast in purchase.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }
        })

        binding.close.setOnClickListener {
            finish()
        }
        // Each plan is bought under the product id of its own name.
        binding.first.setOnClickListener { purchase("first") }
        binding.second.setOnClickListener { purchase("second") }
        binding.third.setOnClickListener { purchase("third") }
    }

    override fun onDestroy() {
        // billingClient is assigned in onCreate, so it is set for any activity that ran onCreate.
        billingClient!!.endConnection()
        super.onDestroy()
    }

    private fun purchase(plan: String) {
        // The SkuDetails object is built locally from a JSON that holds only productId.
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails("{\"productId\":\"$plan\"}"))
            .build()
        val launched = billingClient!!.launchBillingFlow(this, params)
        // The store answers later through onPurchases; a refused launch gets no answer at all.
        if (launched.responseCode != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(this, "Payment service not available, try again", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onPurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Several results share the "Payment not completed" branch: a user cancel, a null purchase
        // list, or purchases that are all still pending.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null
            && purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ) {
            SubscribePerrfrences.writebool("status", true)
            Toast.makeText(this, "Subscribed successfully, ads are removed", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, "Payment not completed", Toast.LENGTH_SHORT).show()
        }
    }
}
