/*
 * Shows the stored terms-and-conditions entries in a list and lets the user add new ones through a
 * dialog, reloading the list from the database after each save. When the "status" preference is
 * false, it loads an AdMob adaptive banner once its container is laid out, and shows a Facebook
 * banner in a second container if that load fails. The same flag decides whether the lifecycle
 * methods pause, resume and destroy the banners. The "check" intent extra is handed unchanged to
 * the adapter, and onCreate stores the activity in a static field that getInstance returns.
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
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.TermBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.TermModel
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.ui.setting.adapter.TermAdapter
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class Term : AppCompatActivity() {
    val binding: TermBinding by lazy {
        TermBinding.inflate(layoutInflater)
    }
     /**
      * Facebook banner, created only inside the AdMob banner's onAdFailedToLoad, so it stays null
      * when AdMob loads or ads are off.
      */
     var adView:AdView?=null
    private var adapter: TermAdapter? = null
    private var temrs_list = ArrayList<TermModel>()
    /**
     * Read from the "check" intent extra in onCreate (0 when absent) and passed to each new
     * TermAdapter.
     */
    private var check = 0
    var mAdView: com.google.android.gms.ads.AdView? = null
    var initialLayoutComplete = false
    /**
     * True when the "status" preference is set; every ad step is then skipped and the AdMob
     * container is hidden.
     */
    var adsstatus:Boolean=false
    /**
     * Releases both banners only when ads were enabled, before the activity itself is torn down.
     */
    override fun onDestroy() {
        if(!adsstatus){
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            adView?.destroy()
        }

        super.onDestroy()
    }

    override fun onPause() {
        if(!adsstatus){
            if (mAdView != null) {
                mAdView!!.pause()
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if(!adsstatus){
            if (mAdView != null) {
                mAdView!!.resume()
            }
        }
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner; if the container has
     * not been measured yet (width 0), the full screen width is used instead. Example: 1080 px at
     * density 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    companion object{
        /**
         * Set to the latest created Term in onCreate and not cleared in this class, so getInstance
         * returns that activity even after it is destroyed.
         */
        private var termactivity: Term?=null
        fun getInstance():Term?{
            return termactivity
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        termactivity=this
        check = intent.getIntExtra("check", 0)

        SubscribePerrfrences.init(this)
        adsstatus= SubscribePerrfrences.readbool("status",false)!!
        if(adsstatus){
            binding.adViewContainer.visibility=View.GONE
        }else{
            MobileAds.initialize(
                this
            ) { }
            // Posting delays banner creation until the container has been laid out, so getAdSize
            // can read its real width rather than 0.
            binding.adViewContainer?.post(Runnable {
                mAdView = com.google.android.gms.ads.AdView(this@Term)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                binding.adViewContainer?.removeAllViews()
                binding.adViewContainer?.addView(mAdView)
                mAdView!!.setAdSize(getAdSize())
                val adRequest: AdRequest = AdRequest.Builder().build()
                mAdView!!.loadAd(adRequest)
                mAdView?.adListener = object : AdListener() {
                    // AdMob success shows its container and hides the Facebook one.
                    override fun onAdLoaded() {
                        binding.adViewContainer.visibility = View.VISIBLE
                        binding.bannerContainer.visibility = View.GONE
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // On AdMob failure, the AdMob container is hidden and a new 50-dp-high
                        // Facebook banner is added to the other container and loaded.
                        binding.adViewContainer.visibility = View.GONE
                        binding.bannerContainer.visibility = View.VISIBLE
                        adView = AdView(
                            this@Term,
                            resources.getString(R.string.fbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )

// Add the ad view to your activity layout
                        binding.bannerContainer.addView(adView)

// Request an ad
                        adView?.loadAd(adView!!.buildLoadAdConfig().withAdListener(object : com.facebook.ads.AdListener {
                            override fun onError(ad: Ad, adError: AdError) {
                                // Ad error callback

                            }

                            override fun onAdLoaded(ad: Ad) {
                                // A Facebook load keeps the AdMob container hidden and the
                                // Facebook one visible; errors are ignored, so the container
                                // simply stays empty.
                                binding.adViewContainer.visibility = View.GONE
                                binding.bannerContainer.visibility = View.VISIBLE
                            }

                            override fun onAdClicked(ad: Ad) {
                                // Ad clicked callback
                            }

                            override fun onLoggingImpression(ad: Ad) {
                                // Ad impression logged callback
                            }
                        }).build())
                    }
                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                }
            })
        }


        binding.add.setOnClickListener { dialog_input_terms_and_condition() }
        binding.imgBack.setOnClickListener { view ->
            finish()
        }
        showList()
    }

    /**
     * Re-reads every entry from the database and builds a new adapter on each call; the
     * empty-state layout is hidden first and shown again only when no entries come back.
     */
    fun showList() {
        val layout = findViewById<RelativeLayout>(R.id.nolayout)
        layout.visibility = View.GONE
        temrs_list.clear()
        // The database is opened just for this query and closed right after, the same pattern the
        // save handler uses.
        val dbAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
        dbAccess.open()
        temrs_list = dbAccess.getAll_Terms_Condition()!!
        dbAccess.close()
        adapter = TermAdapter(temrs_list, check, this)
        binding.termlist.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.termlist.setLayoutManager(layoutManager)
        binding.termlist.setAdapter(adapter)
        if (temrs_list.size < 1) {
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * An empty entry shows an inline error and keeps the dialog open. Otherwise the text is
     * inserted, the dialog closes, a toast confirms, and showList reloads the list so the new
     * entry appears.
     */
    private fun dialog_input_terms_and_condition() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogterm)
        // A transparent window background leaves only the dialog layout's own background visible.
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        val edttermsandc = dialog.findViewById<EditText>(R.id.edt_termsc)
        val btnSave = dialog.findViewById<AppCompatButton>(R.id.btn_save)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
        btnSave.setOnClickListener {
            if (TextUtils.isEmpty(edttermsandc.text.toString())) {
                edttermsandc.isFocusable = true
                edttermsandc.error = "Please enter terms and condition"
            } else {
                val dbAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
                dbAccess.open()
                dbAccess.insert_terms(edttermsandc.text.toString())
                dbAccess.close()
                dialog.dismiss()
                Toast.makeText(this, "New terms and conditions added", Toast.LENGTH_SHORT).show()
                showList()
            }
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
