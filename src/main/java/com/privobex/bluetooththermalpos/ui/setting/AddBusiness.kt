/*
 * Lets the user create a new business record or edit an existing one, selected by the "id" extra:
 * 0 means insert, and any other value loads that row and later updates it. onCreate reads the
 * subscription flag, and when it is false it builds an adaptive AdMob banner after layout,
 * swapping in a Facebook banner if AdMob fails to load; the lifecycle overrides pause, resume and
 * destroy those views. Saving checks the fields in order, compresses the logo shown in imgLogo to
 * JPEG bytes, writes them through DatabaseAccess, calls showList on Business.instance and
 * finishes. Tapping the logo starts the cropper, whose result replaces the image.
 */
package com.privobex.bluetooththermalpos.ui.setting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.AddbusinessBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.BusinessModel
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import java.io.ByteArrayOutputStream
import java.io.IOException

class AddBusiness : AppCompatActivity() {
    val binding: AddbusinessBinding by lazy {
        AddbusinessBinding.inflate(layoutInflater)
    }
    /**
     * Taken from the "id" extra in onCreate; 0 selects insert mode, any other value is passed as a
     * string key to getbusdata and update_Business.
     */
    var id = 0
    var list = ArrayList<BusinessModel>()
    var adView: AdView? = null
    /**
     * Read from the "status" preference; when true no ad views are created and every lifecycle
     * override skips its ad calls.
     */
    var adsstatus = false

    /**
     * Set true only after a cropped image has been decoded into imgLogo.
     */
    var logostatus = false
    var mAdView: com.google.android.gms.ads.AdView? = null
    var initialLayoutComplete = false
    /**
     * Either banner may still be null here: mAdView is created only inside the posted block, and
     * adView only after AdMob fails, so each is null-checked.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * Only the AdMob view is paused and resumed; the Facebook banner gets no lifecycle calls apart
     * from destroy.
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
     * Converts the container's pixel width to dp for an anchored adaptive banner, e.g. 1080 px at
     * density 2.75 gives (1080 / 2.75).toInt() = 392 dp, and the SDK picks the height for the
     * current orientation.
     */
    private val adSize: AdSize
        // Determine the screen width (less decorations) to use for the ad width.
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adViewContainer!!.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        id = intent.getIntExtra("id", 0)
        SubscribePerrfrences.init(this@AddBusiness)
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            binding.adViewContainer!!.visibility = View.GONE

        } else {
            // Create an ad.
            MobileAds.initialize(this@AddBusiness) {}
            // Posting defers the setup until the container has been laid out, so adSize can read a
            // nonzero width instead of falling back to the screen width.
            binding.adViewContainer?.post {
                mAdView = com.google.android.gms.ads.AdView(this@AddBusiness)
                mAdView!!.adUnitId = getString(R.string.admobbanner)
                binding.adViewContainer?.removeAllViews()
                binding.adViewContainer?.addView(mAdView)
                // The size is set before loadAd, since an AdMob banner must have its size before a
                // request is made.
                mAdView!!.setAdSize(adSize)
                // Start loading the ad in the background.
                val adRequest: AdRequest = AdRequest.Builder().build()
                mAdView!!.loadAd(adRequest)

                // Set the adListener
                mAdView?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.adViewContainer!!.visibility = View.VISIBLE
                        binding.bannerContainer!!.visibility = View.GONE
                    }

                    // On failure the AdMob container is hidden and bannerContainer shown, then a
                    // 50 dp Facebook banner using the R.string.fbanner placement is added and
                    // requested.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        binding.adViewContainer!!.visibility = View.GONE
                        binding.bannerContainer!!.visibility = View.VISIBLE
                        adView = AdView(
                            this@AddBusiness,
                            resources.getString(R.string.fbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )
                        binding.bannerContainer!!.addView(adView)
                        val listener: com.facebook.ads.AdListener =
                            object : com.facebook.ads.AdListener {
                                // Empty, so if both networks fail, bannerContainer stays visible
                                // with an unfilled banner.
                                override fun onError(ad: Ad, adError: AdError) {}
                                override fun onAdLoaded(ad: Ad) {
                                    binding.adViewContainer!!.visibility = View.GONE
                                    binding.bannerContainer!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {}
                                override fun onLoggingImpression(ad: Ad) {}
                            }

                        // Request an ad
                        adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(listener).build())
                    }

                    override fun onAdOpened() {}
                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                }
            }

        }
        // Edit mode expects getbusdata to return a non-null list with at least one row for this
        // id, and that row's logo_image to hold decodable image bytes; otherwise the !! or list[0]
        // throws.
        if (id != 0) {
            binding.txtToolbar.text = "Update Business Info"
            val db = DatabaseAccess.getInstance(this@AddBusiness)
            db!!.open()
            list = db.getbusdata(id.toString())!!
            db.close()
            val image = list[0].logo_image
            val bitmap: Bitmap =
                BitmapFactory.decodeByteArray(image, 0, image.size)
            binding.imgLogo.setImageBitmap(bitmap)
            binding.edtBusiName.setText(list[0].busi_name)
            binding.edtEmail.setText(list[0].email)
            binding.edtBusPhone.setText(list[0].phone)
            binding.edtBillAdd.setText(list[0].address)
            binding.edtBusiWeb.setText(list[0].website)
        }
        binding.imgBack.setOnClickListener { finish() }
        // The same button inserts or updates depending on whether an id was passed in.
        binding.savebusiness.setOnClickListener {
            if (id == 0) {
                saveBusinessInfo()
            } else {
                update_bussiness()
            }
        }
        binding.imgLogo.setOnClickListener {
            // The cropped result is delivered to the cropImage callback, not handled here.
            cropImage.launch(
                options {
                    setGuidelines(CropImageView.Guidelines.ON)
                }
            )
        }
    }

    /**
     * Checks name, email, address and website in that order and stops at the first empty one,
     * marking only that field; phone may be left blank.
     */
    private fun update_bussiness() {
        if (TextUtils.isEmpty(binding.edtBusiName.text.toString())) {
            binding.edtBusiName.error = "Enter Business Name."
            binding.edtBusiName.background = getDrawable(R.drawable.back_error_red)
        } else if (TextUtils.isEmpty(binding.edtEmail.text.toString())) {
            binding.edtEmail.error = "Enter Business Email."
            binding.edtEmail.background = getDrawable(R.drawable.back_error_red)
        } else if (TextUtils.isEmpty(binding.edtBillAdd.text.toString())) {
            binding.edtBillAdd.error = "Enter Business Address."
            binding.edtBillAdd.background = getDrawable(R.drawable.back_error_red)
        } else if (TextUtils.isEmpty(binding.edtBusiWeb.text.toString())) {
            binding.edtBusiWeb.error = "Enter Business Website."
            binding.edtBusiWeb.background = getDrawable(R.drawable.back_error_red)
        } else {
            // The cast relies on imgLogo holding a BitmapDrawable, which setImageBitmap provides
            // in edit mode and after a crop.
            val bitmap = (binding.imgLogo.drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            // JPEG at quality 100 re-encodes the logo on every save and drops any transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val image = stream.toByteArray()
            val name = binding.edtBusiName.text.toString()
            val mail = binding.edtEmail.text.toString()
            val phone = binding.edtBusPhone.text.toString()
            val address = binding.edtBillAdd.text.toString()
            val website = binding.edtBusiWeb.text.toString()
            val databaseAccess = DatabaseAccess.getInstance(
                this@AddBusiness
            )
            databaseAccess!!.open()
            databaseAccess.update_Business(id.toString(), image, name, mail, phone, address, website)
            Toast.makeText(this@AddBusiness, "Business Updated Successfully", Toast.LENGTH_SHORT)
                .show()
            databaseAccess.close()
            // Business.instance must be non-null when this runs; showList is called before finish
            // so the list already shows the change on return.
            Business.instance!!.showList()
            finish()
        }
    }

    /**
     * Same order of checks and encoding as update_bussiness, except the name check compares
     * against "" and uses its own message; it inserts a new row instead of updating one.
     */
    private fun saveBusinessInfo() {
        if (binding.edtBusiName.text.toString() == "") {
            binding.edtBusiName.error = "Business name is required."
            binding.edtBusiName.background = getDrawable(R.drawable.back_error_red)
        } else if (TextUtils.isEmpty(binding.edtEmail.text.toString())) {
            binding.edtEmail.error = "Enter Business Email."
            binding.edtEmail.background = getDrawable(R.drawable.back_error_red)
        } else if (TextUtils.isEmpty(binding.edtBillAdd.text.toString())) {
            binding.edtBillAdd.error = "Enter Business Address."
            binding.edtBillAdd.background = getDrawable(R.drawable.back_error_red)
        } else if (TextUtils.isEmpty(binding.edtBusiWeb.text.toString())) {
            binding.edtBusiWeb.error = "Enter Business Website."
            binding.edtBusiWeb.background = getDrawable(R.drawable.back_error_red)
        } else {
            val bitmap = (binding.imgLogo.drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val image = stream.toByteArray()
            val name = binding.edtBusiName.text.toString()
            val mail = binding.edtEmail.text.toString()
            val phone = binding.edtBusPhone.text.toString()
            val address = binding.edtBillAdd.text.toString()
            val website = binding.edtBusiWeb.text.toString()
            val databaseAccess = DatabaseAccess.getInstance(
                this@AddBusiness
            )
            databaseAccess!!.open()
            // No id is passed, so the new row's key comes from the database layer.
            databaseAccess.insert_newBusiness(image, name, mail, phone, address, website)
            Toast.makeText(this@AddBusiness, "Business Added Successfully", Toast.LENGTH_SHORT)
                .show()
            databaseAccess.close()
            Business.instance!!.showList()
            finish()
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before onCreate, as the Activity Result API requires.
     */
    private val cropImage = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent
            // The returned path is discarded; only uriContent is used below.
            result.getUriFilePath(this@AddBusiness)
            try {
                // uriContent is assumed present on a successful result; on IOException the trace
                // is printed, the old logo stays, and logostatus is left unchanged.
                val photo: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uriContent!!)
                binding.imgLogo.setImageBitmap(photo)
                logostatus = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // an error occurred
            result.error
        }
    }
}
