/*
 * Lets the user enter one invoice line (name, unit price, quantity and a flat or percent
 * discount), shows its total as they type, and appends it to the shared Invoice instance on save.
 * onCreate first reads the stored "status" flag to decide whether to load a banner: AdMob first,
 * and a Facebook banner only after AdMob fails. It then fills fields from intent extras, wires the
 * stepper buttons, discount toggles and text watchers, and runs calculate() once. Every input
 * change recomputes txtAmount from the current text of the three fields and from discounttype,
 * which picks the formula. Saving validates the fields, builds a ClientModel, and has Invoice
 * reload its list and totals before finishing.
 */
package com.privobex.bluetooththermalpos.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.SelectproductBinding
import com.privobex.bluetooththermalpos.model.ClientModel
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.ui.Invoice.Companion.currencysymbols
import com.privobex.bluetooththermalpos.ui.Invoice.Companion.getInstance
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Screen for adding one item to the invoice: it sets quantity, a flat or percent discount and a
 * live total, then appends a ClientModel to Invoice.getInstance().
 */
class SelectProduct : AppCompatActivity() {
    /**
     * Inflated on first access; onCreate touches it first in setContentView, so every later use
     * works on that one view tree.
     */
    val binding by lazy {
        SelectproductBinding.inflate(layoutInflater)
    }
    /**
     * Stock limit for the add button, taken from the "quantity" extra when check is 1; it stays 0
     * otherwise.
     */
    var quantity = 0
    /**
     * Last value written by the stepper buttons; totals are read back from edtQuantity, not from
     * here.
     */
    var sum = 0
    var product_id = ""
    var barcode_id = ""
    /**
     * "flat" subtracts the discount once from price × quantity, and "percent" takes that share of
     * it. The radio listeners switch it, calculate() and the watchers branch on it, and it is
     * stored on the saved ClientModel.
     */
    var discounttype: String = "flat"
    /**
     * Set from the "check" extra; only 1 makes onCreate read the product extras.
     */
    private var check = 0
    /**
     * True when the stored "status" preference is set; then no banner is created and the lifecycle
     * methods below skip the ad calls.
     */
    var adsstatus = false
    /**
     * AdMob banner, created inside a post() in onCreate, so it stays null until that runnable
     * runs.
     */
    var mAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Facebook banner, created only after the AdMob banner reports a load failure.
     */
    var adView: com.facebook.ads.AdView? = null
    var initialLayoutComplete = false
    /**
     * Releases whichever banners were created; the null checks cover a banner that was never
     * built, such as the Facebook one when AdMob loaded.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) adView!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Only the AdMob banner is paused and resumed with the activity; the Facebook banner gets no
     * calls here.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
    }

    /**
     * Turns the container's pixel width into dp and asks AdMob for an anchored adaptive banner of
     * that width in the current orientation; for example, a 1080 px container at density 3.0 gives
     * 360 dp.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // The conversion truncates toward zero, so 1000 px at density 2.625 gives 380 dp rather
        // than 381.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The preference helper is initialised with this context before readbool is called; the !!
        // throws if readbool returns null.
        val preferences = SubscribePerrfrences
        preferences.init(this)
        adsstatus = preferences.readbool("status", false)!!
        if (adsstatus) {
            binding.adViewContainer.visibility = View.GONE
        } else {
            // The completion callback is empty, and the banner request below is posted without
            // waiting for it.
            MobileAds.initialize(this) {}
            if (binding.adViewContainer != null) {
                // The banner is built inside post() so it runs after the container has been laid
                // out and getAdSize() can read a real width instead of falling back to the screen
                // width.
                binding.adViewContainer.post {
                    mAdView = com.google.android.gms.ads.AdView(this)
                    mAdView!!.setAdUnitId(getString(R.string.admobbanner))
                    // Clears the container before adding, so it holds a single AdMob view.
                    binding.adViewContainer.removeAllViews()
                    binding.adViewContainer.addView(mAdView)

                    mAdView!!.setAdSize(getAdSize())

                    // Create an AdRequest to load an ad.
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    // On success the fallback container is hidden. On failure the AdMob container
                    // is hidden and a Facebook banner is built into bannerContainer instead.
                    mAdView!!.setAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                            binding.adViewContainer.visibility = View.VISIBLE
                            binding.bannerContainer.visibility = View.GONE
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                            adView = com.facebook.ads.AdView(
                                this@SelectProduct,
                                getString(R.string.fbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            binding.bannerContainer.addView(adView)
                            val listener: com.facebook.ads.AdListener =
                                object : com.facebook.ads.AdListener {
                                    override fun onAdLoaded(ad: Ad) {
                                        binding.adViewContainer.visibility = View.GONE
                                        binding.bannerContainer.visibility = View.VISIBLE
                                    }

                                    // A Facebook load error is ignored, so bannerContainer stays
                                    // visible with no ad in it.
                                    override fun onError(ad: Ad, adError: AdError) {}
                                    override fun onAdClicked(ad: Ad) {}
                                    override fun onLoggingImpression(ad: Ad) {}
                                }
                            // The listener is attached through the load config, which is then
                            // passed to loadAd.
                            val loadAdConfig: AdView.AdViewLoadConfig =
                                adView!!.buildLoadAdConfig()
                                    .withAdListener(listener)
                                    .build()
                            adView!!.loadAd(loadAdConfig)
                        }

                        override fun onAdOpened() {}
                        override fun onAdClicked() {}
                        override fun onAdClosed() {}
                    })
                }
            }
        }
        // When check is 1, all five string extras must be present and "quantity" must parse as an
        // Int, otherwise the !! or toInt() throws during onCreate.
        check = intent.getIntExtra("check", 0)
        if (check == 1) {
            product_id = intent.getStringExtra("id")!!
            val name = intent.getStringExtra("name")!!
            val price = intent.getStringExtra("price")!!
            barcode_id = intent.getStringExtra("barcode_id")!!
            quantity = intent.getStringExtra("quantity")!!.toInt()
            binding.edtItemName.setText("" + name)
            binding.edtItemPrice.setText("" + price)
            // Shows stock from the quantity extra, while edtQuantity holds the amount being added.
            binding.stock.text = "Stock : $quantity"
        }
        // currencysymbols is read from Invoice's companion object when the screen is created and
        // is not updated later here.
        binding.txtCurrency.text = "" + currencysymbols
        binding.currencysymbols2.text = "" + currencysymbols
        // Steps quantity up by one while it stays below stock: with stock 5, a field holding 4
        // becomes 5, and a field holding 5 shows the toast instead. Setting the text fires the
        // quantity watcher, which recomputes the total.
        binding.btnAdd.setOnClickListener {
            // An empty quantity counts as 0, so add gives 1.
            val qty = binding.edtQuantity.text.toString().toIntOrNull() ?: 0
            // With no stock passed in, every press shows out of stock.
            if (qty >= quantity) {
                Toast.makeText(this@SelectProduct, "Product is out of Stock", Toast.LENGTH_SHORT)
                    .show()
            } else {
                sum = qty + 1
                binding.edtQuantity.setText("" + sum)
            }
        }
        // Steps quantity down but never below 1: 3 becomes 2, while 1, 0, empty or non-integer
        // text shows the toast.
        binding.btnRemove.setOnClickListener {
            val qty = binding.edtQuantity.text.toString().toIntOrNull() ?: 0
            if (qty <= 1) {
                Toast.makeText(
                    this@SelectProduct,
                    "Quantity is Not less then 1",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                sum = qty - 1
                binding.edtQuantity.setText("" + sum)
            }
        }
        // Each radio listener also sets the other button's state. When unchecking it changes that
        // button, its listener runs nested with isChecked false and sets the same discounttype and
        // visibility, so calculate() runs twice. Setting a button to the state it already has
        // fires no listener, so the nesting stops after one level.
        binding.flat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                discounttype = "flat"
                binding.flat.isChecked = true
                binding.percent.isChecked = false
                // The price view is shown only in percent mode, where it displays the discount
                // amount.
                binding.price.visibility = View.GONE
                calculate()
            } else {
                discounttype = "percent"
                binding.percent.isChecked = true
                binding.flat.isChecked = false
                binding.price.visibility = View.VISIBLE
                calculate()
            }
        }
        binding.percent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                discounttype = "percent"
                binding.percent.isChecked = true
                binding.flat.isChecked = false
                binding.price.visibility = View.VISIBLE
                calculate()
            } else {
                discounttype = "flat"
                binding.flat.isChecked = true
                binding.percent.isChecked = false
                binding.price.visibility = View.GONE
                calculate()
            }
        }
        // Runs once so txtAmount matches any price filled from the intent.
        calculate()
        // Watchers are attached after the intent text is set, so filling the fields in onCreate
        // does not trigger them.
        call_text_changeListner()
        binding.saveproduct.setOnClickListener(View.OnClickListener { insert_client_item() })
        binding.imgBack.setOnClickListener(View.OnClickListener { finish() })
    }

    /**
     * Recomputes txtAmount from the current text of price, quantity and discount, with empty
     * fields counted as 0. Flat: price 10, quantity 3 and discount 5 give 10 × 3 − 5 = 25, shown
     * as "25". Percent: 10 × 3 = 30, and 10 % of that is 3, so the total is "27" and the price
     * view shows 30 − 27 = 3.0 as the discount amount.
     */
    private fun calculate() {
        var prices = 0f
        var enteredQuantity = 0f
        var edtquantity = 0f
        var discounts = 0f
        var items = 0f
        val priceText = binding.edtItemPrice.text.toString()
        if (priceText != "") {
            // A price that does not parse, such as a lone ".", counts as 0 here rather than
            // throwing.
            prices = binding.edtItemPrice.text.toString().toFloatOrNull() ?: 0f
        }
        val quantityText = binding.edtQuantity.text.toString()
        if (quantityText != "") {
            // A quantity of exactly "0" is rewritten to "1", which fires the quantity watcher;
            // "00" does not match and is used as 0.
            if (binding.edtQuantity.text.toString() == "0") {
                binding.edtQuantity.setText("1")
                enteredQuantity = 1f
            } else {
                enteredQuantity = binding.edtQuantity.text.toString().toFloat()
            }
        }
        var edtItemDiscount = binding.edtDiscount.text.toString()
        if (edtItemDiscount != "") {
            if (edtItemDiscount != ".") {
                discounts = binding.edtDiscount.text.toString().toFloat()
                edtquantity = enteredQuantity
            } else {
                // A lone "." is cleared and the amount is computed as with no discount
                edtItemDiscount = ""
                binding.edtDiscount.setText(edtItemDiscount)
                edtquantity = enteredQuantity
            }
        } else {
            edtquantity = enteredQuantity
        }
        // DecimalFormat("#.##") with a '.' separator keeps at most two decimals and drops trailing
        // zeros, so 25.0 prints as "25" and 12.5 as "12.5" whatever the device locale; the pattern
        // rounds half-even by default.
        if (discounttype == "flat") {
            val df = DecimalFormat("#.##")
            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.decimalSeparator = '.'
            df.decimalFormatSymbols = otherSymbols
            // The flat discount comes off the whole line once, not off each unit: price 2,
            // quantity 3 and discount 1 give 5.
            items = prices * edtquantity - discounts
            val amount = df.format(items.toDouble())
            binding.txtAmount.text = "" + amount
        } else {
            items = prices * edtquantity
            var dis = discounts
            dis = dis * items / 100
            val df = DecimalFormat("#.##")
            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.decimalSeparator = '.'
            df.decimalFormatSymbols = otherSymbols
            val amount = df.format((items - dis).toDouble())
            binding.txtAmount.text = "" + amount
            // The discount amount is taken from the rounded total, so it absorbs the rounding. For
            // example, 9.99 × 1 at 10 % gives 8.991, shown as "8.99", and the price view shows a
            // value close to 1.0 with float digits trailing.
            val pricees = items - amount.toDouble()
            binding.price.setText("" + pricees)
        }
    }

    /**
     * Three watchers run the same total calculation when the price, quantity or discount text
     * changes, and calculate() when it is cleared. Apart from setting an empty price to "" and
     * calculate()'s rewrites of a "0" quantity and a lone "." discount, none of them writes to a
     * watched field, so they do not call each other in a loop.
     */
    private fun call_text_changeListner() {
        binding.edtItemPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // A field cleared to empty is worked out by calculate(), which counts it as 0.
                if (s.isNotEmpty()) {
                    // Repeats calculate()'s formula without its "0" and "." rewrites, so a typed
                    // quantity of "0" totals 0 here, or minus the discount in flat mode, instead
                    // of being reset to 1. A parse failure, such as a lone "." in any field, is
                    // caught and logged and leaves the previous total on screen.
                    try {
                        var prices = 0f
                        var edtquantity = 0f
                        var discounts = 0f
                        var items = 0f
                        // The price watcher reaches this code only with non-empty price text, so
                        // this else branch can run only from the quantity and discount watchers.
                        if (binding.edtItemPrice.text.toString().length > 0) {
                            if (binding.edtItemPrice.text.toString() != "") {
                                prices = binding.edtItemPrice.text.toString().toFloat()
                            }
                        } else {
                            // Setting "" here fires the price watcher, which then only runs
                            // calculate(); that sets no price, so they do not loop.
                            if (binding.edtItemPrice.text.toString() == "") binding.edtItemPrice.setText(
                                ""
                            )
                        }
                        if (binding.edtQuantity.text.toString().length > 0) {
                            edtquantity = binding.edtQuantity.text.toString().toFloat()
                        }
                        // A discount of any size is used as entered; in percent mode, 10 × 1 at
                        // 150 % shows "-5".
                        if (binding.edtDiscount.text.toString().length > 0) {
                            discounts = binding.edtDiscount.text.toString().toFloat()
                        }
                        if (discounttype == "flat") {
                            val df = DecimalFormat("#.##")
                            val otherSymbols = DecimalFormatSymbols()
                            otherSymbols.decimalSeparator = '.'
                            df.decimalFormatSymbols = otherSymbols
                            items = prices * edtquantity - discounts
                            val amount = df.format(items.toDouble())
                            binding.txtAmount.text = "" + amount
                        } else {
                            items = prices * edtquantity
                            var dis = discounts
                            dis = dis * items / 100
                            val df = DecimalFormat("#.##")
                            val otherSymbols = DecimalFormatSymbols()
                            otherSymbols.decimalSeparator = '.'
                            df.decimalFormatSymbols = otherSymbols
                            val amount = df.format((items - dis).toDouble())
                            binding.txtAmount.text = "" + amount
                            val pricees = items - amount.toDouble()
                            binding.price.setText("" + pricees)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else calculate()
            }
        })
        // Same computation as the price watcher; the stepper buttons reach it too, since they
        // rewrite this field.
        binding.edtQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // An emptied quantity goes to calculate(), which counts it as 0 and shows the
                // discounted total of zero units, for example "-5" for a flat discount of 5.
                if (s.isNotEmpty()) {
                    try {
                        var prices = 0f
                        var edtquantity = 0f
                        var discounts = 0f
                        var items = 0f
                        if (binding.edtItemPrice.text.toString().length > 0) {
                            if (binding.edtItemPrice.text.toString() != "") {
                                prices = binding.edtItemPrice.text.toString().toFloat()
                            }
                        } else {
                            if (binding.edtItemPrice.text.toString() == "") binding.edtItemPrice.setText(
                                ""
                            )
                        }
                        if (binding.edtQuantity.text.toString().length > 0) {
                            edtquantity = binding.edtQuantity.text.toString().toFloat()
                        }
                        if (binding.edtDiscount.text.toString().length > 0) {
                            discounts = binding.edtDiscount.text.toString().toFloat()
                        }
                        if (discounttype == "flat") {
                            val df = DecimalFormat("#.##")
                            val otherSymbols = DecimalFormatSymbols()
                            otherSymbols.decimalSeparator = '.'
                            df.decimalFormatSymbols = otherSymbols
                            items = prices * edtquantity - discounts
                            val amount = df.format(items.toDouble())
                            binding.txtAmount.text = "" + amount
                        } else {
                            items = prices * edtquantity
                            var dis = discounts
                            dis = dis * items / 100
                            val df = DecimalFormat("#.##")
                            val otherSymbols = DecimalFormatSymbols()
                            otherSymbols.decimalSeparator = '.'
                            df.decimalFormatSymbols = otherSymbols
                            val amount = df.format((items - dis).toDouble())
                            binding.txtAmount.text = "" + amount
                            val pricees = items - amount.toDouble()
                            binding.price.setText("" + pricees)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else calculate()
            }
        })
        // Same computation, driven by edits to the discount. A lone "." typed here fails to parse
        // and is only logged; it is cleared when calculate() next runs, and that setText("")
        // re-enters this watcher's empty branch.
        binding.edtDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    try {
                        var prices = 0f
                        var edtquantity = 0f
                        var discounts = 0f
                        var items = 0f
                        if (binding.edtItemPrice.text.toString().length > 0) {
                            if (binding.edtItemPrice.text.toString() != "") {
                                prices = binding.edtItemPrice.text.toString().toFloat()
                            }
                        } else {
                            if (binding.edtItemPrice.text.toString() == "") binding.edtItemPrice.setText(
                                ""
                            )
                        }
                        if (binding.edtQuantity.text.toString().length > 0) {
                            edtquantity = binding.edtQuantity.text.toString().toFloat()
                        }
                        if (binding.edtDiscount.text.toString().length > 0) {
                            discounts = binding.edtDiscount.text.toString().toFloat()
                        }
                        if (discounttype == "flat") {
                            val df = DecimalFormat("#.##")
                            val otherSymbols = DecimalFormatSymbols()
                            otherSymbols.decimalSeparator = '.'
                            df.decimalFormatSymbols = otherSymbols
                            items = prices * edtquantity - discounts
                            val amount = df.format(items.toDouble())
                            binding.txtAmount.text = "" + amount
                        } else {
                            items = prices * edtquantity
                            var dis = discounts
                            dis = dis * items / 100
                            val df = DecimalFormat("#.##")
                            val otherSymbols = DecimalFormatSymbols()
                            otherSymbols.decimalSeparator = '.'
                            df.decimalFormatSymbols = otherSymbols
                            val amount = df.format((items - dis).toDouble())
                            binding.txtAmount.text = "" + amount
                            val pricees = items - amount.toDouble()
                            binding.price.setText("" + pricees)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else calculate()
            }
        })
    }

    /**
     * Validates the name, that a quantity is present, that the quantity is not "0" and that the
     * price parses, stopping at the first failure with an error and a red background on that
     * field. It then parses the fields and builds a ClientModel with the raw discount and
     * discounttype rather than the computed total. The model is appended to the Invoice list, and
     * Invoice redraws and re-totals before this screen closes.
     */
    private fun insert_client_item() {
        if (TextUtils.isEmpty(binding.edtItemName.text.toString())) {
            binding.edtItemName.error = "Item name is required."
            binding.edtItemName.background = getDrawable(R.drawable.back_error_red)
            return
        }
        if (TextUtils.isEmpty(binding.edtQuantity.text.toString())) {
            binding.edtQuantity.error = "Item quantity is required."
            binding.edtQuantity.background = getDrawable(R.drawable.back_error_red)
            return
        } else if (binding.edtQuantity.text.toString() == "0") {
            binding.edtQuantity.error = "Item quantity greater then 0."
            binding.edtQuantity.background = getDrawable(R.drawable.back_error_red)
            return
        } else if (binding.edtItemPrice.text.toString().toFloatOrNull() == null) {
            binding.edtItemPrice.error = "Item price is required."
            binding.edtItemPrice.background = getDrawable(R.drawable.back_error_red)
            return
        }
        val ItemName = binding.edtItemName.text.toString()
        var ItemPrice = 0f
        if (!TextUtils.isEmpty(binding.edtItemPrice.text.toString())) {
            ItemPrice = binding.edtItemPrice.text.toString().toFloat()
        }
        var ItemQuantity = 0
        if (!TextUtils.isEmpty(binding.edtQuantity.text.toString())) {
            // toInt() throws for quantity text that is not a whole number, such as "1.5"; only
            // empty text and exactly "0" are rejected above.
            ItemQuantity = binding.edtQuantity.text.toString().toInt()
        }
        var Discount = 0f
        if (!TextUtils.isEmpty(binding.edtDiscount.text.toString())) {
            // An unparseable discount such as "." is saved as 0.
            Discount = binding.edtDiscount.text.toString().toFloatOrNull() ?: 0f
        }
        // With no Invoice instance, nothing is saved and the screen stays open without any
        // message.
        if (getInstance() != null) {
            val clientModel = ClientModel(
                0,
                ItemName,
                ItemPrice,
                ItemQuantity.toFloat(),
                Discount,
                barcode_id,
                discounttype
            )
            // The item goes into the list held by Invoice, and that same list is passed to
            // load_client_items; get_total_subtotal and refresh then run in that order.
            getInstance()!!.client_items_list.add(clientModel)
            if (getInstance() != null) {
                getInstance()!!.load_client_items(getInstance()!!.client_items_list, true, false)
                getInstance()!!.get_total_subtotal()
                getInstance()!!.refresh()
            }
            // finish() is reached only after the item was added, while imgBack closes the screen
            // without saving.
            finish()
        }
    }
}
