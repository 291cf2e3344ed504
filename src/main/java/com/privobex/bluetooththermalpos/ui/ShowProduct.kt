/*
 * Shows the product table from DatabaseAccess in a list, lets the user add a product through a
 * dialog, and writes the current list to a PDF report that can be opened in an external viewer. In
 * the add dialog, a product code can be filled by a camera barcode scanner, which runs in its own
 * dialog. Unless the "status" preference is true, an AdMob banner is loaded, and a Facebook banner
 * is loaded if AdMob fails. showList refills the shared list that both the adapter and the PDF
 * export read. Each scanner dialog replaces surfaceView, cameraSource and barcodeDetector, and the
 * permission callback also reads them.
 */
package com.privobex.bluetooththermalpos.ui

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.binding.ProductAdapter
import com.privobex.bluetooththermalpos.databinding.ShowproductBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ItemModel
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.utils.PdfGenerate
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.gms.vision.CameraSource
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ShowProduct : AppCompatActivity() {
    @Suppress("DEPRECATION")

    val binding: ShowproductBinding by lazy {
        ShowproductBinding.inflate(layoutInflater)
    }
    private var adapter: ProductAdapter? = null
    /**
     * Replaced by each showList call with the rows read from the database; the PDF export writes
     * whatever this holds when the button is tapped.
     */
    var list = ArrayList<ItemModel>()
    /**
     * Points at the surface of the most recently opened scanner dialog; onRequestPermissionsResult
     * starts the camera on this surface after a grant.
     */
    private var surfaceView: SurfaceView? = null
    private var barcodeText: TextView? = null
    private var barcodeData: String? = null
    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null
    /**
     * Request code that onRequestPermissionsResult matches before it acts on a camera permission
     * result.
     */
    private val REQUEST_CAMERA_PERMISSION = 201
    /**
     * Taken from the "check" intent extra (0 if absent) and passed unchanged to every
     * ProductAdapter built by showList.
     */
    private var check = 0
    var mAdView: AdView? = null
    var adView: com.facebook.ads.AdView? = null
    /**
     * True when the "status" preference is set; then no ad views are created and the lifecycle
     * methods skip all ad calls.
     */
    var adsstatus = false
    /**
     * Path of the last PDF written; the open button of the report dialog reads it when tapped.
     */
    var outPath: String? = null

    /**
     * Ad views only exist when ads are enabled, so they are destroyed only in that case.
     */
    override fun onDestroy() {

        if (!adsstatus) {

            mAdView?.destroy()
            adView?.destroy()
        }
        // Clears the static reference only if it still points at this activity, so destroying an
        // older instance does not clear a newer one.
        if (showProductsActivity === this) showProductsActivity = null

        super.onDestroy()

    }

    /**
     * Only the AdMob view is paused; the Facebook banner gets no pause or resume calls here.
     */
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
     * Converts the container width to dp for the adaptive banner, e.g. a 1080 px container at
     * density 2.75 gives 392 dp; if the container has not been laid out yet (width 0), the full
     * screen width is used instead.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.adViewContainer!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    var initialLayoutComplete = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Holds the most recently created instance for getInstance() until it is destroyed.
        showProductsActivity = this
        check = intent.getIntExtra("check", 0)

        SubscribePerrfrences.init(this)
        // readbool returns a nullable value, hence the non-null assertion; the default false means
        // ads are shown until the preference is set.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!

        if (adsstatus) {
            binding.adViewContainer!!.visibility = View.GONE
        } else {
            MobileAds.initialize(this) { }

            // Posting defers ad creation until the container has been laid out, so getAdSize can
            // read a real width instead of falling back to the screen width.
            binding.adViewContainer?.post {

                // Create a new ad view.
                mAdView = AdView(this)
                mAdView!!.adUnitId = getString(R.string.admobbanner)

                // Replace ad container with new ad view.
                binding.adViewContainer?.removeAllViews()
                binding.adViewContainer?.addView(mAdView)

                // Calculate the adaptive ad size.
                val adSize = getAdSize()

                mAdView!!.setAdSize(adSize)

                // Start loading the ad in the background.
                val adRequest = AdRequest.Builder().build()
                mAdView!!.loadAd(adRequest)
                // AdMob success shows its container and hides the Facebook one; failure swaps the
                // two and loads the Facebook fallback.
                mAdView?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.adViewContainer!!.visibility = View.VISIBLE
                        binding.bannerContainer!!.visibility = View.GONE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.adViewContainer!!.visibility = View.GONE
                        binding.bannerContainer!!.visibility = View.VISIBLE
                        // The Facebook banner is created only inside the AdMob failure callback,
                        // so at most one network's banner ends up visible.
                        adView = com.facebook.ads.AdView(
                            this@ShowProduct,
                            this@ShowProduct.resources.getString(R.string.fbanner),
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50
                        )

                        binding.bannerContainer!!.addView(adView)

                        val adListener: com.facebook.ads.AdListener =
                            object : com.facebook.ads.AdListener {
                                override fun onLoggingImpression(ad: Ad) {}
                                override fun onError(ad: Ad, error: AdError) {}
                                override fun onAdLoaded(ad: Ad) {
                                    binding.adViewContainer!!.visibility = View.GONE
                                    binding.bannerContainer!!.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad) {}
                            }

                        // request a banner ad.
                        adView!!.loadAd(
                            adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                        )
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClicked() {
                    }


                    override fun onAdClosed() {
                    }
                }

            }
        }

        binding.add.setOnClickListener {
            dialog_new_product()
        }

        binding.imgBack.setOnClickListener {

            finish()
        }

        /////Code to Generate a PDF report of the product list//////
        binding.generatepdf.setOnClickListener {

            // On API levels above Q the report goes to a Product folder under the public Documents
            // directory; on older levels it goes to a Product folder at the root of external
            // storage. Exceptions are logged.
            val dirPath: String = try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ).toString() + "/Product"
                    ).absolutePath
                } else {
                    File(Environment.getExternalStorageDirectory().toString() + "/Product").absolutePath
                }
            } catch (e: Exception) {
                Log.e("tomas", e.toString())
                ""
            }
            val projDir = File(dirPath)
            // mkdirs also creates any missing parent directories.
            if (!projDir.exists()) projDir.mkdirs()

            // Files are named yyyyMMdd_HHmmss.pdf from the current local time.
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

            // A4 page with all four margins set to zero, so the tables start at the page edges.
            val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)


            outPath = projDir.absolutePath + "/" + timeStamp + ".pdf"
            // The writer must be attached before document.open(); it streams everything added to
            // the document into outPath.
            PdfWriter.getInstance(
                document,
                FileOutputStream(outPath)
            )
            document.open()
            // RGB colours passed to both table builders: a blue for headers and a light cyan for
            // cell backgrounds.
            val blueColor = BaseColor(30, 136, 229)
            val cyenColor = BaseColor(225, 245, 254)
            // The header must be added before the items table because iText lays content out in
            // the order it is added.
            PdfGenerate.initTableHeader(document, blueColor, cyenColor)
            PdfGenerate.initItemsTable(document, list, blueColor, cyenColor)
            // close() finishes the PDF and closes the output stream; the file is not a complete
            // PDF before this call.
            document.close()
            // Prompt the user to open the generated PDF

            Toast.makeText(this, "Report Generated Successfully", Toast.LENGTH_SHORT).show()

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialogpdfopen)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)

            // In this dialog layout, the button with id btn_delete acts as the "open report"
            // button.
            val ok = dialog.findViewById<AppCompatButton>(R.id.btn_delete)
            val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
            ok.setOnClickListener {
                val file = File(outPath!!)
                // FileProvider turns the file path into a content URI under the given authority;
                // it throws IllegalArgumentException if the file lies outside the provider's
                // configured paths.
                val path: Uri = FileProvider.getUriForFile(
                    applicationContext,
                    "com.privobex.bluetooththermalpos.provider",
                    file
                )
                try {
                    val pdfIntent = Intent(Intent.ACTION_VIEW)
                    pdfIntent.setDataAndType(path, "application/pdf")
                    // Gives the receiving viewer temporary read access to the content URI; without
                    // it, the viewer cannot read the file.
                    pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(pdfIntent)
                } catch (e: ActivityNotFoundException) {
                }
                dialog.dismiss()
            }
            cancel.setOnClickListener { dialog.dismiss() }
            dialog.show()

        }

        showList()
    }

    /**
     * Opens the insert dialog and writes a product row only after name, price and quantity pass
     * validation, then refreshes the list.
     */
    private fun dialog_new_product() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogproductupdate)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        val title = dialog.findViewById<TextView>(R.id.title)
        title.text = "Insert Product"
        val edt_item_name = dialog.findViewById<EditText>(R.id.edt_item_name)
        val edt_item_price = dialog.findViewById<EditText>(R.id.edt_item_price)
        val edt_item_quantity = dialog.findViewById<EditText>(R.id.edt_item_quantity)
        val img_barcode = dialog.findViewById<ImageView>(R.id.img_barcode)
        val txt_barcode_id = dialog.findViewById<TextView>(R.id.txt_barcode_id)
        val save = dialog.findViewById<AppCompatButton>(R.id.btn_save)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        // The scanner writes the scanned code straight into txt_barcode_id in this dialog.
        img_barcode.setOnClickListener {
            dialog_barcode(txt_barcode_id)
        }
        save.setOnClickListener {
            // Fields are checked in order, and only the first empty or non-numeric one is flagged.
            // Its background stays red until the dialog is reopened.
            if (TextUtils.isEmpty(edt_item_name.text.toString())) {
                edt_item_name.error = "Enter Product Name"
                edt_item_name.background = getDrawable(R.drawable.back_error_red)
            } else if (edt_item_price.text.toString().toFloatOrNull() == null) {
                edt_item_price.error = "Enter Product Price"
                edt_item_price.background = getDrawable(R.drawable.back_error_red)
            } else if (edt_item_quantity.text.toString().toIntOrNull() == null) {
                edt_item_quantity.error = "Enter Product Quantity"
                edt_item_quantity.background = getDrawable(R.drawable.back_error_red)
            } else {
                val name = edt_item_name.text.toString()
                val price =
                    if (edt_item_price.text.toString() != "") edt_item_price.text.toString()
                        .toFloat() else 0f
                val quantity =
                    if (edt_item_quantity.text.toString() != "") edt_item_quantity.text.toString()
                        .toInt() else 0
                // The product code is whatever the text view holds, which is the scanned value
                // after a successful scan.
                val id = txt_barcode_id.text.toString()

                // The database is opened only for the insert and closed right after; showList then
                // reloads the table so the new row appears.
                val databaseAccess = DatabaseAccess.getInstance(this)!!
                databaseAccess.open()
                databaseAccess.insert_newItem(name, price, quantity, id)
                databaseAccess.close()
                Toast.makeText(this, "New item added successfully", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                showList()
            }


        }


        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Each call rebuilds the camera and detector and overwrites surfaceView and barcodeText; the
     * dismiss listener releases both camera and detector, however the dialog closes.
     */
    private fun dialog_barcode(txt_barcode_id: TextView) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogbarcode)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById(R.id.barcode_text)
        initialiseDetectorsAndSources(dialog, txt_barcode_id)

        val ok = dialog.findViewById<AppCompatButton>(R.id.btn_ok)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        ok.setOnClickListener {
            dialog.dismiss()
        }

        cancel.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { cameraSource?.release(); barcodeDetector?.release() }

        dialog.show()

    }

    /**
     * Builds a detector for every barcode format and a camera source feeding it. The camera starts
     * once the surface exists, and detections are handed to the UI thread.
     */
    private fun initialiseDetectorsAndSources(dialog: Dialog, txt_barcode_id: TextView) {
        barcodeDetector =
            BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        // 1920x1080 is only a requested preview size; CameraSource picks the closest size the
        // device supports.
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true).build()
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // Without permission, the camera is not started here; it is started from
                    // onRequestPermissionsResult after the user grants access.
                    if (ActivityCompat.checkSelfPermission(this@ShowProduct, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else ActivityCompat.requestPermissions(
                        this@ShowProduct,
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA_PERMISSION
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Stops frame capture when the dialog's surface goes away; release happens
                // separately in the dismiss listener.
                cameraSource!!.stop()
            }
        })
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}
            // Called on the detector's background thread, so UI work is posted to barcodeText's
            // thread.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() != 0) {
                    barcodeText!!.post {
                        // Frames still queued after the scanner closed are dropped.
                        if (!dialog.isShowing) return@post
                        if (barcodes.toString() == null)
                            Toast.makeText(this@ShowProduct, "Error", Toast.LENGTH_SHORT)
                                .show() else {
                            // When a frame contains several barcodes, only the one at index 0 is
                            // used.
                            barcodeData = barcodes.valueAt(0).displayValue

                            txt_barcode_id.text = barcodeData
                            // Plays a confirmation sound; the player releases itself when playback
                            // completes.
                            val mediaPlayer = MediaPlayer.create(
                                this@ShowProduct,
                                R.raw.barcode
                            )
                            mediaPlayer.setOnCompletionListener { it.release() }
                            mediaPlayer.start()
                            // Closing the dialog triggers the dismiss listener, which releases the
                            // camera and detector, so no further scans reach this field.
                            dialog.dismiss()
                        }
                    }
                }
            }
        })
    }


    /**
     * Reads all items, builds a new adapter and layout manager on each call, and shows the
     * empty-state view when no rows are returned.
     */
    fun showList() {
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        list = databaseAccess.getItems()!!
        adapter = ProductAdapter(list, check, this)
        databaseAccess.close()
        binding.productlist.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.productlist.layoutManager = layoutManager
        binding.productlist.adapter = adapter
        if (list.size < 1) {
            binding.nolayout.visibility = View.VISIBLE
        } else {
            binding.nolayout.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers an empty grantResults array when the request is interrupted, so the
        // size check prevents indexing an empty array.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.size > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Uses the surface of the scanner dialog that made the request, since
                    // surfaceView holds the latest one.
                    cameraSource!!.start(surfaceView!!.holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else Toast.makeText(this, "Please allow camera access permission", Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        /**
         * Static reference to the live activity, set in onCreate and cleared in onDestroy;
         * getInstance returns null when no instance is alive.
         */
        private var showProductsActivity: ShowProduct? = null
        fun getInstance(): ShowProduct? {
            return showProductsActivity
        }
    }
}
