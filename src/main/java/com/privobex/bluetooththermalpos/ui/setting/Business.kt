/*
 * Lists the stored businesses in a RecyclerView and shows an adaptive banner ad unless the saved
 * "status" preference is true. onCreate publishes the activity through the companion and reads the
 * "check" extra into ck. It then either hides the ad container or builds a Google banner once
 * layout has run, falling back to a Facebook banner if that load fails. showList reads rows
 * through DatabaseAccess between open and close and passes ck to BusinessAdapter, which can call
 * passDataback to return a chosen id and finish. When ads are off, onPause, onResume and onDestroy
 * skip their ad calls.
 */
package com.privobex.bluetooththermalpos.ui.setting

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.BusinessBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.BusinessModel
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.ui.setting.adapter.BusinessAdapter
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class Business : AppCompatActivity() {


    /**
     * Replaced with a new adapter on every showList call rather than updated in place.
     */
    private var adapter: BusinessAdapter? = null
    /**
     * Created only inside the post callback, so it stays null when ads are off or before layout
     * runs; the lifecycle overrides use safe calls because of this.
     */
    var mAdView: AdView? = null
    /**
     * Fallback banner, created only in onAdFailedToLoad of the Google banner.
     */
    var adView: com.facebook.ads.AdView? = null

    val binding: BusinessBinding by lazy {
        BusinessBinding.inflate(layoutInflater)
    }

    var initialLayoutComplete = false
    /**
     * Replaced wholesale by each showList call, never appended to.
     */
    private var list = ArrayList<BusinessModel>()
    /**
     * Mode value from the "check" extra, 0 when the extra is absent, handed unchanged to the
     * adapter.
     */
    private var ck = 0
    /**
     * True when the "status" preference says ads are off; read once in onCreate and checked by
     * every lifecycle override.
     */
    var adsstatus = false
    override fun onDestroy() {
        if (!adsstatus) {
            mAdView?.destroy()
            adView?.destroy()
        }
        // Clears the static reference only if it still points here, so a newer instance that has
        // already replaced it is not wiped when an older one is destroyed.
        if (business === this) business = null
        super.onDestroy()
    }

    override fun onPause() {
        if (!adsstatus) {
            mAdView?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            mAdView?.resume()
        }
    }

    /**
     * Gives the adaptive banner a width in dp: the container width in pixels divided by density.
     * For example, 1080 px at density 2.75 gives 392 dp. Uses the full screen width when the
     * container reports width 0 because it is not yet measured.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer!!.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set early so other code can reach this activity through instance while it is alive.
        business = this

        ck = intent.getIntExtra("check", 0)

        val mPreferences = SubscribePerrfrences
        mPreferences.init(this)
        // The false default means ads are shown when the key was never written.
        adsstatus = mPreferences.readbool("status", false)!!
        if (adsstatus) {
            binding.adViewContainer!!.visibility = View.GONE
        } else {
            MobileAds.initialize(this) {}
            // post defers banner creation until the container has been laid out, so adSize can
            // read its measured width instead of 0.
            binding.adViewContainer?.let { thisView ->
                thisView.post {
                    mAdView = AdView(this)
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    // Clears the container so the new banner is its only child.
                    binding.adViewContainer?.removeAllViews()
                    binding.adViewContainer?.addView(mAdView)
                    mAdView!!.adSize = adSize
                    val adRequest = AdRequest.Builder().build()
                    // Load the adaptiveAdView.
                    mAdView!!.loadAd(adRequest)
                    mAdView?.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            // Only one of the two containers is visible at a time: a Google fill
                            // hides the fallback area.
                            binding.adViewContainer!!.visibility = View.VISIBLE
                            binding.bannerContainer!!.visibility = View.GONE
                        }

                        // On failure, switches to bannerContainer and loads a 50 dp high Facebook
                        // banner into it; that banner's onAdLoaded repeats the same visibility
                        // choice.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            binding.adViewContainer!!.visibility = View.GONE
                            binding.bannerContainer!!.visibility = View.VISIBLE
                            adView = com.facebook.ads.AdView(
                                this@Business,
                                resources.getString(R.string.fbanner),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            )
                            binding.bannerContainer!!.addView(adView)
                            // Create an ad listener to get notified when the ad is loaded.
                            val adListener: com.facebook.ads.AdListener = object :
                                com.facebook.ads.AdListener {
                                override fun onError(ad: Ad?, adError: AdError?) {
                                    // Ad error callback
                                }

                                override fun onAdLoaded(ad: Ad?) {
                                    binding.adViewContainer!!.visibility = View.GONE
                                    binding.bannerContainer!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad?) {
                                    // Ad clicked callback
                                }

                                override fun onLoggingImpression(ad: Ad?) {
                                    // Ad impression logged callback
                                }
                            }

                            // Request an ad
                            adView!!.loadAd(
                                adView!!
                                    .buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build()
                            )
                        }

                        override fun onAdOpened() {}
                        override fun onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                        }

                        override fun onAdClosed() {
                            // Code to be executed when the user is about to return
                            // to the app after tapping on an ad.
                        }
                    }
                }
            }
        }

        binding.back.setOnClickListener {
            finish()
        }


        binding.add.setOnClickListener {
            // The "ck" extra is fixed at 0 here and does not depend on the ck value read from
            // "check".
            val i = Intent(this@Business, AddBusiness::class.java)
            i.putExtra("ck", 0)
            startActivity(i)
        }
        showList()
    }

    /**
     * Public so it can be called again to reload the list. Each call reopens the database,
     * rebuilds the adapter and resets the empty-state view, which becomes visible only when no
     * rows come back.
     */
    fun showList() {
        binding.nolayout.visibility = View.GONE
        val databaseAccess = DatabaseAccess.getInstance(this@Business)!!
        databaseAccess.open()
        list = databaseAccess.getBusiness()!!
        adapter =
            BusinessAdapter(
                list,
                this@Business,
                ck, "001"
            )
        // Closed right after the read; the adapter holds the in-memory list returned by
        // getBusiness.
        databaseAccess.close()
        binding.businesslist.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this@Business)
        binding.businesslist.layoutManager = layoutManager
        binding.businesslist.adapter = adapter
        if (list.size < 1) {
            binding.nolayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the id to the starting activity under EXTRA_TEXT with RESULT_OK and then closes this
     * screen.
     */
    fun passDataback(id: String?) {
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_TEXT, id)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy; instance is a
     * read-only accessor for the same field.
     */
    companion object {
        var business: Business? = null

        val instance: Business?
            get() = business
    }

}
