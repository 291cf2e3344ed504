/*
 * Shows the tax entries stored in the local database in a list and lets the user add new ones
 * through a dialog. When the stored "status" preference is false, it also shows a banner ad. An
 * AdMob adaptive banner is loaded once the container is laid out, and if it fails a Facebook
 * banner is placed in a second container instead. The lifecycle callbacks pause, resume and
 * destroy those ad views only in that same no-status case. showList rebuilds the list from the
 * database and runs both at creation and after each successful insert.
 */
package com.privobex.bluetooththermalpos.ui.setting

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.TaxBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.TaxModel
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.ui.setting.adapter.TaxAdapter
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class Tax : AppCompatActivity() {

    companion object{
        /**
         * Holds the most recently created Tax so other classes can reach it through getInstance();
         * it stays null until onCreate runs, and onDestroy clears it while it still points at
         * that activity.
         */
        private var taxactivity: Tax? =null
        fun getInstance():Tax?{
            return taxactivity
        }
    }

    private var adapter: TaxAdapter? = null
    val binding  by lazy { TaxBinding.inflate(layoutInflater) }
    var mAdView: com.google.android.gms.ads.AdView? = null
    var initialLayoutComplete = false
    var adView: com.facebook.ads.AdView? = null
    /**
     * True when the "status" preference is true; then no ad views are built and every ad call in
     * the lifecycle callbacks is skipped.
     */
    var adsstatus =false
    private var taxarraylist: ArrayList<TaxModel> = ArrayList<TaxModel>()
    /**
     * Copied from the "check" intent extra (0 when absent) and handed to each TaxAdapter that
     * showList builds.
     */
    private var chek =0

    override fun onDestroy() {
        // The null checks cover the cases where the posted AdMob setup has not run yet, or AdMob
        // never failed, so no Facebook view was created.
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        // The identity check keeps an older instance that is destroyed late from clearing a newer
        // Tax registered by a later onCreate.
        if (taxactivity === this) taxactivity = null
        super.onDestroy()
    }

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

    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Before layout the container reports width 0, so the full screen width is used instead;
        // for example 1080 px at density 2.75 gives an ad width of 392 dp.
        var adWidthPixels: Float = binding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        taxactivity = this
        chek =intent.getIntExtra("check", 0)

        SubscribePerrfrences.init(this)
        // SubscribePerrfrences.init must run before readbool; the result is force-unwrapped, so a
        // null read would throw here.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            binding.adViewContainer.visibility = View.GONE
        } else {
            MobileAds.initialize(this@Tax) { }

            if (binding.adViewContainer != null) {
                // Posting delays the AdMob setup until the container has been measured, so
                // getAdSize can read its real width.
                binding.adViewContainer.post {
                    mAdView = com.google.android.gms.ads.AdView(this)
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    if (binding.adViewContainer != null) {
                        binding.adViewContainer.removeAllViews()
                    }
                    if (binding.adViewContainer != null) {
                        binding.adViewContainer.addView(mAdView!!)
                    }
                    // The size is set before loadAd is called, since the request uses the view's
                    // configured size.
                    mAdView!!.adSize = getAdSize()
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)

                    if (mAdView != null) {
                        // A successful AdMob load shows its container and hides the Facebook one;
                        // a failure swaps them and loads a Facebook banner as the fallback.
                        mAdView!!.setAdListener(object : AdListener() {
                            override fun onAdLoaded() {
                                binding.adViewContainer.setVisibility(View.VISIBLE)
                                binding.bannerContainer.setVisibility(View.GONE)
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                binding.adViewContainer.setVisibility(View.GONE)
                                binding.bannerContainer.setVisibility(View.VISIBLE)
                                adView = com.facebook.ads.AdView(
                                    this@Tax,
                                    resources.getString(R.string.fbanner),
                                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                                )
                                binding.bannerContainer.addView(adView)
                                val adListener: com.facebook.ads.AdListener =
                                    object : com.facebook.ads.AdListener {
                                        override fun onLoggingImpression(ad: Ad) {
                                            // Ad impression logged callback
                                        }

                                        override fun onError(ad: Ad, adError: AdError) {
                                            // Ad error callback
                                        }

                                        override fun onAdLoaded(ad: Ad) {
                                            binding.adViewContainer.setVisibility(View.GONE)
                                            binding.bannerContainer.setVisibility(View.VISIBLE)
                                        }

                                        override fun onAdClicked(ad: Ad) {
                                            // Ad clicked callback
                                        }
                                    }
                                // The Facebook listener only acts on a successful load, keeping
                                // the AdMob container hidden and the Facebook container shown.
                                adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())
                            }
                        })
                    }
                }
            }
        }



        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.add.setOnClickListener {
            dialog_tax()
        }
        // Loads the saved taxes once on creation; later refreshes come from the add dialog.
        showList();

    }

    fun showList(){
        // The empty-state view is hidden first and shown again only if the query returns nothing.
        binding.nolayout.visibility =View.GONE
        taxarraylist.clear()
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        // The list is replaced by the database result, so the clear above only empties the
        // previous list object.
        taxarraylist =databaseAccess.getAll_Tax()!!
        adapter = TaxAdapter(taxarraylist, this, chek)
        // The database is closed right after reading, because the adapter works from the list
        // already held in memory.
        databaseAccess.close()
        // Each call installs a new layout manager and adapter, so the view always shows the latest
        // query.
        binding.taxlist.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.taxlist.setLayoutManager(layoutManager)
        binding.taxlist.setAdapter(adapter)

        if (taxarraylist.size<1){
            binding.nolayout.visibility =View.VISIBLE
        }

    }

    private fun dialog_tax() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogtax)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back or an outside tap closes the dialog without saving anything.
        dialog.setCancelable(true)

        val tax_name = dialog.findViewById<EditText>(R.id.edt_tax_name)
        val rate = dialog.findViewById<EditText>(R.id.edt_rate)
        val save = dialog.findViewById<AppCompatButton>(R.id.btn_save)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)


        // The two fields are checked independently so both errors can show at once. Saving happens
        // only when the rate parses as a float and the name is non-empty: "VAT" with "abc" shows a
        // rate error and keeps the dialog open, while "VAT" with "5" stores 5.0.
        save.setOnClickListener {
            if (TextUtils.isEmpty(tax_name.text.toString())) {
                tax_name.isFocusable = true
                tax_name.error = "Please enter tax name"
            }
            if (rate.text.toString().toFloatOrNull() == null) {
                rate.isFocusable = true
                rate.error = "Please enter tax rate"
            } else if (!TextUtils.isEmpty(tax_name.text.toString())) {
                val databaseAccess = DatabaseAccess.getInstance(this@Tax)!!
                databaseAccess.open()
                databaseAccess.insert_newTax(
                    tax_name.text.toString(),
                    rate.text.toString().toFloat()
                )
                databaseAccess.close()
                Toast.makeText(this@Tax, "TaxManagement added", Toast.LENGTH_SHORT).show()
                // The list is refreshed before the dialog closes, so the new entry is visible
                // right away.
                showList()
                dialog.dismiss()
            }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }



        dialog.show()

    }
}
