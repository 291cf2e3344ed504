/*
 * Runs the settings screen: it shows a banner ad unless the stored "status" flag is true, sends
 * taps on settings rows to other screens or external intents, and lets the user pick a currency
 * from a dialog. The banner is built after the ad container has been laid out. If the AdMob banner
 * fails to load, it is replaced with an Audience Network banner in a second container.
 * dialogCurrency loads the currency list from the database and fills the listcurrecy,
 * recyclerView, adapterCurrency and dialog_currency fields. refreshCurrencyDialog reads those
 * fields with non-null assertions, so it must only run after a dialog has been opened.
 */
package com.privobex.bluetooththermalpos.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.SettingBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.Currency
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.ui.setting.Business
import com.privobex.bluetooththermalpos.ui.setting.Tax
import com.privobex.bluetooththermalpos.ui.setting.Term
import com.privobex.bluetooththermalpos.ui.setting.adapter.AdapterCurrency
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class Setting : AppCompatActivity() {
    /**
     * Inflated on first access, which happens at setContentView in onCreate; every later access
     * reuses that same view tree.
     */
    val binding: SettingBinding by lazy { SettingBinding.inflate(layoutInflater) }


    /**
     * Cached by dialogCurrency and reused by refreshCurrencyDialog, so a refresh does not query
     * the database again.
     */
    var listcurrecy: ArrayList<Currency>? = null
    var recyclerView: RecyclerView? = null
    var adapterCurrency: AdapterCurrency? = null
    var dialog_currency: Dialog? = null


    var mAdView: com.google.android.gms.ads.AdView? = null
    var adView: AdView? = null
    /**
     * Read once in onCreate. When true, no banner is ever created, so the lifecycle methods below
     * skip every ad call.
     */
    var adsstatus = false
    var initialLayoutComplete = false

    /**
     * Either banner may still be null here: the fallback banner exists only after an AdMob load
     * failure, and the AdMob view exists only once the posted block has run. Safe calls cover both
     * cases.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            mAdView?.destroy()
            adView?.destroy()
        }
        super.onDestroy()

    }

    override fun onPause() {
        if (!adsstatus) mAdView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!adsstatus) mAdView?.resume()
    }

    /**
     * Converts the available width from pixels to dp for an adaptive banner. For example, a 1080
     * px container at density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392 dp.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer!!.width.toFloat()
            // The container reports 0 before it is laid out, so the full screen width is used
            // instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must come before readbool, which reads from the initialised preferences.
        SubscribePerrfrences.init(this)

        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus) {
            binding.adViewContainer!!.visibility = View.GONE
        } else {

            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this) {}

            // Deferred with post so the container has been measured and adSize can read a real
            // width instead of falling back to the screen width.
            binding.adViewContainer?.post {
                mAdView = com.google.android.gms.ads.AdView(this)
                mAdView?.adUnitId = getString(R.string.admobbanner)
                binding.adViewContainer?.removeAllViews()
                binding.adViewContainer?.addView(mAdView)
                // The size has to be set before loadAd is called.
                mAdView?.setAdSize(adSize)

                // Start loading the ad.
                val adRequest = AdRequest.Builder().build()
                mAdView?.loadAd(adRequest)

                mAdView?.adListener = object : AdListener() {
                    override fun onAdClosed() {
                    }

                    // Fallback path: hides the AdMob container, shows the second container and
                    // loads a 50 dp Audience Network banner into it. A failure of this second
                    // banner is ignored, so it leaves an empty visible container.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.adViewContainer!!.visibility = View.GONE
                        binding.bannerContainer!!.visibility = View.VISIBLE

                        adView = AdView(
                            this@Setting, resources.getString(R.string.fbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        binding.bannerContainer!!.addView(adView)

                        val adListener: com.facebook.ads.AdListener = object :
                            com.facebook.ads.AdListener {

                            override fun onError(ad: Ad?, adError: com.facebook.ads.AdError) {
                            }

                            // Sets the same visibility the failure handler already set. The
                            // fallback container stays visible whether or not this banner loads.
                            override fun onAdLoaded(ad: Ad?) {
                                binding.adViewContainer!!.visibility = View.GONE
                                binding.bannerContainer!!.visibility = View.VISIBLE

                            }

                            override fun onAdClicked(ad: Ad?) {}

                            override fun onLoggingImpression(ad: Ad?) {}
                        }

                        adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())

                    }

                    override fun onAdOpened() {
                    }

                    // On success the AdMob container is shown and the fallback container is
                    // hidden.
                    override fun onAdLoaded() {
                        binding.adViewContainer!!.visibility = View.VISIBLE
                        binding.bannerContainer!!.visibility = View.GONE

                    }

                    override fun onAdClicked() {
                    }
                }
            }
        }

        binding.back.setOnClickListener {
            finish()
        }

        binding.rlBusInfo.setOnClickListener {
            // The Business screen is opened with "check" set to 0 as an extra.
            startActivity(Intent(this, Business::class.java).putExtra("check", 0))
        }

        binding.rlTax.setOnClickListener {
            startActivity(Intent(this, Tax::class.java))
        }
        binding.rlTerm.setOnClickListener {
            startActivity(Intent(this, Term::class.java))
        }
        binding.rlProducts.setOnClickListener {
            startActivity(Intent(this, ShowProduct::class.java))
        }
        binding.cvBuyPro.setOnClickListener {
            startActivity(Intent(this, Payment::class.java))
        }

        binding.rlFeedback.setOnClickListener {
            // Sends an email intent through a chooser, so the user picks which app sends the
            // feedback.
            val emailIntent = Intent(Intent.ACTION_SEND)

            emailIntent.type = "text/email"

            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@developer.example"))

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")

            emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear ...,")

            startActivity(Intent.createChooser(emailIntent, "Send Feedback:"))
        }

        binding.taxtreport.setOnClickListener {
            startActivity(Intent(this, TaxManagement::class.java))
        }


        binding.invoicereport.setOnClickListener {
            startActivity(Intent(this, InvoiceManagement::class.java))
        }

        SelectedCurrency.init(this)

        // Shows the stored abbreviation and symbol joined by a space. When nothing is stored yet,
        // this reads "USD $".
        binding.txtCurrency.setText(
            SelectedCurrency.read(
                "abbrivation",
                "USD"
            ) + " " + SelectedCurrency.read("currency", "$")
        )

        binding.rlSymbols.setOnClickListener {
            dialogCurrency()
        }

        binding.rlPrivacy.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing"
                )
            )
            startActivity(browserIntent)
        }

        binding.rlRateUs.setOnClickListener {
            // Tries the store app's market scheme first. If no activity can handle it, an
            // ActivityNotFoundException is thrown and the web store page is opened instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.privobex.bluetooththermalpos")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.privobex.bluetooththermalpos")
                    )
                )
            }
        }

        binding.rlShareApp.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.privobex.bluetooththermalpos"
            )
            startActivity(Intent.createChooser(intent, "Share via"))
        }


        // Uses the same market-scheme-then-web fallback as the rate action, here for a publisher
        // search.
        binding.rlMoreapp.setOnClickListener {
            val uri =
                Uri.parse("market://search?q=pub:" + "EXAMPLE STUDIO")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=pub:" + "EXAMPLE STUDIO")
                    )
                )
            }


        }

        findViewById<TextView>(R.id.txt_app_version).text = "App Version: 1.8"

    }

    /**
     * Builds a new dialog on every call and reloads the full currency list from the database. The
     * database is opened just for the query and closed right after it.
     */
    fun dialogCurrency() {

        SelectedCurrency.init(this@Setting)

        dialog_currency = Dialog(this@Setting)
        dialog_currency!!.setContentView(R.layout.dialogcurrency)
        dialog_currency!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_currency!!.setCancelable(true)


        val databaseAccess: DatabaseAccess =
            DatabaseAccess.getInstance(this@Setting)!!
        databaseAccess.open()
        // The non-null assertion throws if the query returns null.
        this.listcurrecy = databaseAccess.getAllCuurency()!!
        databaseAccess.close()

        recyclerView = dialog_currency!!.findViewById(R.id.recyclerView)

        // The "Setting" argument tells the adapter which screen created it.
        adapterCurrency = AdapterCurrency(this.listcurrecy!!, this@Setting, "Setting")
        recyclerView!!.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this@Setting)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = adapterCurrency

        // The selected index is stored as a string with a default of "1". toInt throws
        // NumberFormatException if a non-numeric value was stored. Scrolling there brings the
        // current choice into view.
        val position = SelectedCurrency.read("position", "1")
        val pos: Int = position!!.toInt()

        recyclerView!!.scrollToPosition(pos)


        dialog_currency!!.findViewById<ImageView>(R.id.img_close).setOnClickListener { view: View? ->
            dialog_currency!!.dismiss()
        }

        if (dialog_currency != null) {
            dialog_currency!!.show()
        }

    }

    /**
     * Swaps in a new adapter over the cached list so every row redraws against the updated
     * selection. It then refreshes the label from preferences and closes the dialog. It throws if
     * dialogCurrency has not run first, because listcurrecy and recyclerView would still be null.
     */
    fun refreshCurrencyDialog() {

        adapterCurrency = null
        adapterCurrency = AdapterCurrency(this.listcurrecy!!, this@Setting, "Setting")
        recyclerView!!.adapter = adapterCurrency
        val position = SelectedCurrency.read("position", "1")
        val pos: Int = position!!.toInt()

        binding.txtCurrency.setText(
            SelectedCurrency.read(
                "abbrivation",
                "USD"
            ) + " " + SelectedCurrency.read("currency", "$")
        )

        if (dialog_currency != null) dialog_currency!!.dismiss()

    }

}
