/*
 * Runs the app's home screen. It gathers ad consent, loads interstitials unless the stored
 * "status" flag is set, shows today's, this week's and this month's sales totals, and hosts the
 * invoice and product lists in one frame that the bottom navigation swaps. Starting a new invoice
 * goes through displayIntrestial, which either shows a ready interstitial and opens the client
 * dialog once it closes, or opens the dialog at once; the dialog then starts Invoice with a name
 * and phone. A barcode dialog reads a code with the camera, matches its invoice number against the
 * list held by the AllInvoice instance and opens that invoice. The camera, detector and view
 * fields are shared by barcodeDialog, initialiseDetectorsAndSources and the permission callback,
 * so each new scan dialog replaces them.
 */
package com.privobex.bluetooththermalpos.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.MainBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.fragment.AllInvoice
import com.privobex.bluetooththermalpos.fragment.Product
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class Main : AppCompatActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate; later reads return the same
     * binding, so the totals and listeners act on the views on screen.
     */
    val binding: MainBinding by lazy {
        MainBinding.inflate(layoutInflater)
    }
    /**
     * True when the stored "status" flag is set; then no interstitials are loaded and the add
     * button opens the client dialog directly. It is read once, in onCreate.
     */
    var adsstatus = false
    /**
     * Second interstitial source, created and loaded only when adsstatus is false;
     * displayIntrestial shows it only when no AdMob ad is held and this one is loaded and not
     * invalidated.
     */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null
    /**
     * Holds a loaded AdMob interstitial or null; each load callback sets it, and it is cleared
     * once the ad shows or fails to show, so the same ad is never shown twice.
     */
    var admobIntrestial: InterstitialAd? = null
    /**
     * Assigned at the start of onCreate, before any read.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Guards initializeMobileAdsSdk so the SDK is initialised once, although both the consent
     * callback and the direct check in onCreate may call it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)


    /**
     * Replaces the frame's fragment with a new instance for the tapped tab, so a tab's state is
     * not kept across switches. Returning true for every item, including ids not handled, marks
     * the tapped item as selected.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.allinvoice -> {
                    val manager = supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.framelayout, AllInvoice())
                    transaction.commit()
                }

                R.id.products -> {
                    val manager = supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.framelayout, Product())
                    transaction.commit()
                }
            }
            true
        }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)



        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // After a successful update a consent form is shown if one is required, and ads are
        // initialised once consent allows it. A failed update is ignored, which leaves only the
        // check below it.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError -> // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        // Runs after the form closes or when none was needed; loadAndShowError is
                        // not read, and only canRequestAds decides.
                        initializeMobileAdsSdk()
                    }
                }
            }, {
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }



        // init must run before readbool; a missing "status" value reads as false, which means ads
        // are loaded.
        SubscribePerrfrences.init(this)
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (!adsstatus) {

            val adRequest = AdRequest.Builder().build()
            // Starts loading the first AdMob interstitial so that displayIntrestial has one to
            // show when the add button is tapped.
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The admobIntrestial reference will be null until
                        // an ad is loaded.
                        admobIntrestial = interstitialAd

                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error

                        admobIntrestial = null
                    }
                })

            interstitialAd = com.facebook.ads.InterstitialAd(
                this,
                resources.getString(R.string.fintrestial)
            )
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial displayed callback

                }

                // Closing this interstitial leads into the client dialog, as the AdMob path does
                // in displayIntrestial; the other callbacks do nothing.
                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback

                    addclientDialog()

                }

                override fun onError(ad: Ad?, adError: com.facebook.ads.AdError?) {

                    // Ad error callback

                }

                override fun onAdLoaded(ad: Ad) {

                }

                override fun onAdClicked(ad: Ad) {

                    // Ad clicked callback
                }

                override fun onLoggingImpression(ad: Ad) {

                    // Ad impression logged callback
                }
            }

            // The listener is attached as part of the load, so the dismissal hook is in place
            // before the ad can be shown.
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }

        binding.barcode.setOnClickListener { barcodeDialog() }
        binding.statistics.setOnClickListener {
            startActivity(
                Intent(
                    this@Main,
                    Statistics::class.java
                )
            )
        }

        // The subscribe offer opens on each creation of this activity, whatever adsstatus holds.
        // Back and close only dismiss it; subscribe opens Payment and then dismisses it.
        val dialog = Dialog(this@Main)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.subscribedialog)
        val back = dialog.findViewById<ImageView>(R.id.back)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val subcribe = dialog.findViewById<AppCompatButton>(R.id.subcribe)

        back.setOnClickListener { dialog.dismiss() }

        close.setOnClickListener { dialog.dismiss() }

        subcribe.setOnClickListener {
            val intent = Intent(this@Main, Payment::class.java)
            startActivity(intent)
            dialog.dismiss()

        }

        dialog.show()


        // framelayout fragment
        val manager = supportFragmentManager
        // AllInvoice is the starting fragment; the navigation listener replaces it afterwards.
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.framelayout, AllInvoice())
        transaction.commit()
        binding.apply {
            bottomNavigationView.background = null
            bottomNavigationView.setOnNavigationItemSelectedListener(
                mOnNavigationItemSelectedListener
            )

            // A user with adsstatus true goes straight to the client dialog; otherwise the
            // interstitial path runs and decides when the dialog opens.
            addnew.setOnClickListener {

                if (adsstatus) {
                    addclientDialog()


                } else {

                    displayIntrestial()
                }
            }
            setting.setOnClickListener {
                startActivity(
                    Intent(
                        this@Main,
                        Setting::class.java
                    )
                )
            }
        }



        // sales amount show
        val databaseAccess = DatabaseAccess.getInstance(this@Main)!!
        // The database is opened, read for the three totals and closed before any text is set.
        // onResume, which follows onCreate, runs the same reads, so on first start they run twice.
        databaseAccess.open()
        val dailyamount = databaseAccess.todaySale()
        val monthlyamount = databaseAccess.monthlySale()
        val weeklyamount = databaseAccess.weeklySaleall()
        databaseAccess.close()
        // The currency defaults to "$"; each label is the currency, a space and the amount, so a
        // currency of "€" and an amount of 120 give "€ 120".
        SelectedCurrency.init(this@Main)
        val currency = SelectedCurrency.read("currency", "$")
        binding.dailyamount.text = "$currency $dailyamount"
        binding.monthlyamount.text = "$currency $monthlyamount"
        binding.weekamount.text = "$currency $weeklyamount"
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first caller sees false and initialises;
        // every later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }

    /**
     * Three cases, tried in order. A loaded AdMob ad is shown, and the client dialog waits for it
     * to close. Otherwise a loaded, valid second ad is shown, and its dismissal listener opens the
     * dialog. Otherwise neither is ready: a new AdMob load starts for the next tap and the dialog
     * opens at once.
     */
    fun displayIntrestial() {
        if (admobIntrestial != null) {
            admobIntrestial!!.show(this@Main)
            val adRequest = AdRequest.Builder().build()
            admobIntrestial!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                // On close, a fresh ad is requested for the next tap while the client dialog
                // opens; the load finishes later and only fills admobIntrestial.
                override fun onAdDismissedFullScreenContent() {

                    InterstitialAd.load(
                        this@Main,
                        resources.getString(R.string.admobintrestial),
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                // The admobIntrestial reference will be null until
                                // an ad is loaded.
                                admobIntrestial = interstitialAd


                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // Handle the error
                                admobIntrestial = null
                            }
                        })
                    addclientDialog()
                }

                // An ad that fails to show is dropped and the client dialog opens at once.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    admobIntrestial = null
                    addclientDialog()
                }
                // Clearing here keeps this ad from being shown again; the next one comes from the
                // reload in the dismissal callback.
                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.

                    admobIntrestial = null
                }
            })


        } else if (interstitialAd != null && interstitialAd!!.isAdLoaded &&
            !interstitialAd!!.isAdInvalidated
        ) {
            interstitialAd!!.show()
        } else {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                resources.getString(R.string.admobintrestial),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The admobIntrestial reference will be null until
                        // an ad is loaded.
                        admobIntrestial = interstitialAd


                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error
                        admobIntrestial = null
                    }
                })
            addclientDialog()
        }
    }

    /**
     * Builds the new-invoice form: a client name with suggestions from stored clients, a phone
     * field, and a checkbox to store the entered client. Save needs a non-empty name and passes
     * name and phone to Invoice.
     */
    private fun addclientDialog() {
        //setup the add-client dialog
        val dialog = Dialog(this@Main)

        dialog.setContentView(R.layout.dialogaddclient)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        //          Accept Dialog Layout .....................................

        val databaseAccess = DatabaseAccess.getInstance(this@Main)!!
        databaseAccess.open()
        // Clients are read once per dialog, so a client added with the checkbox appears in the
        // suggestions only from the next dialog on.
        val clienttlist = databaseAccess.client


        databaseAccess.close()

        // clients holds each name at the same index as its entry in clienttlist, which lets the
        // item listener map a chosen name back to its phone.
        val clients: MutableList<String> = ArrayList()

        for (i in clienttlist.indices) {
            clients.add(clienttlist[i].name)
        }
        val clientname: MaterialAutoCompleteTextView = dialog.findViewById(R.id.clientname)

        val adapter = ArrayAdapter(
            this@Main, android.R.layout.simple_list_item_1, clients
        )

        clientname.setAdapter(adapter)

        val phone: EditText = dialog.findViewById(R.id.clientphone)
        // Looks the phone up by the chosen text rather than by position, since the position refers
        // to the filtered suggestion list. When names repeat, the first stored client's phone is
        // used.
        clientname.setOnItemClickListener { parent, view, position, id ->
            for (i in clients.indices) {
                if (clientname.text.toString() == clients[i]) {
                    phone.setText(clienttlist[i].phone)
                    break
                }
            }
        }

        val save: AppCompatButton = dialog.findViewById(R.id.save)
        val addcheck: CheckBox = dialog.findViewById(R.id.addcheck)
        val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
        save.setOnClickListener {
            // Only an exactly empty name is refused; a name made of spaces passes. The phone is
            // never checked, so it can be empty.
            if ("" == clientname.text.toString()) {
                clientname.error = "Please enter client name"
            } else {
                // The client is inserted only when the box is checked, and before Invoice starts;
                // when the box is unchecked, the name and phone go to this invoice alone.
                if (addcheck.isChecked) {
                    val databaseAccess1 = DatabaseAccess.getInstance(this@Main)!!
                    databaseAccess1.open()
                    databaseAccess1.insertClient(
                        clientname.text.toString(),
                        phone.text.toString()
                    )
                    databaseAccess1.close()
                }
                val intent = Intent(this@Main, Invoice::class.java)
                intent.putExtra("name", clientname.text.toString())
                intent.putExtra("phone", phone.text.toString())
                startActivity(intent)
                dialog.dismiss()
            }
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Exit dialog shown on back. The close icon finishes this activity, five rows open store
     * pages, rate and more open the store, and the close button ends all activities of the task.
     * Touching outside does not cancel it, but back does.
     */
    private fun exitPos() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.closedialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)


        val close = dialog.findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        val layout1 = dialog.findViewById<RelativeLayout>(R.id.layout1)
        // Each row opens its store page in a new task, with the top cleared and no animation.
        layout1.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.invoicemaker")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }

        val layout2 = dialog.findViewById<RelativeLayout>(R.id.layout2)
        layout2.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.teleprompterforvideoaudio")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }

        val layout3 = dialog.findViewById<RelativeLayout>(R.id.layout3)
        layout3.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.pdfscanner")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }

        val layout4 = dialog.findViewById<RelativeLayout>(R.id.layout4)
        layout4.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.offlinealllanguagetranslaterdictionary")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }

        val layout5 = dialog.findViewById<RelativeLayout>(R.id.layout5)
        layout5.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.livemicrophonemic")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        }

        val rate = dialog.findViewById<AppCompatButton>(R.id.rate)
        val more = dialog.findViewById<AppCompatButton>(R.id.more)
        val closeb = dialog.findViewById<AppCompatButton>(R.id.closeb)

        // The market scheme is tried first; when no app handles it, the ActivityNotFoundException
        // branch opens the store's web page for this package instead.
        rate.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (_: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=$packageName"
                        )
                    )
                )
            }
        }

        more.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:" + "Example Developer")
                    )
                )
            } catch (_: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/developer?id=" + "Example Developer"
                        )
                    )
                )
            }
        }

        closeb.setOnClickListener {
            // finishAffinity closes this activity and all activities below it with the same
            // affinity, ending the app's task rather than just this screen.
            finishAffinity()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Back never leaves directly; leaving goes through the exit dialog's buttons.
     */
    override fun onBackPressed() {
        exitPos()
    }

    //    Barcode code start ...............................................................................................................
    private var surfaceView: SurfaceView? = null
    /**
     * These scanning fields are set by barcodeDialog and initialiseDetectorsAndSources and read by
     * the permission callback; each new scan dialog overwrites them.
     */
    private var barcodeText: TextView? = null
    /**
     * Holds the value of the last code read, which is also shown in barcodeText.
     */
    private var barcodeData: String? = null
    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null
    /**
     * Request code that onRequestPermissionsResult matches before starting the camera after a
     * grant.
     */
    private val REQUEST_CAMERA_PERMISSION = 201

    /**
     * Connects a detector for all barcode formats to an autofocusing camera source that previews
     * into the dialog's surface. Precondition: surfaceView and barcodeText must already point at
     * the dialog's views, since both are dereferenced with !!; barcodeDialog assigns them first.
     */
    private fun initialiseDetectorsAndSources(
        dialog: Dialog,
        txtTitle: TextView,
        txtContent: TextView
    ) {
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                try {
                    // The camera starts when the surface is created and permission is already
                    // granted. Otherwise permission is asked for, and a grant starts it in
                    // onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(
                            this@Main,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@Main,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA_PERMISSION
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {}
            // Stops the preview when the surface goes away, for example when the dialog closes;
            // release is left to the dismiss listener in barcodeDialog.
            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                cameraSource!!.stop()
            }
        })

        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            // Called for each processed frame. A frame with no codes does nothing; a frame with
            // codes posts to barcodeText so that the views are changed on the UI thread.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() != 0) {
                    barcodeText!!.post {
                        // Repeated frames post several updates; only those while the dialog
                        // still shows act.
                        if (!dialog.isShowing) return@post
                        if (barcodes.toString() == null) {

                            txtTitle.visibility = View.VISIBLE
                            txtTitle.text = "No Record"
                            txtContent.visibility = View.VISIBLE
                            txtContent.text = "No record found please try again"

                        } else {

                            txtTitle.visibility = View.INVISIBLE
                            txtContent.visibility = View.INVISIBLE
                            barcodeText!!.removeCallbacks(null)
                            // When a frame holds several codes, only the first is used.
                            barcodeData = barcodes.valueAt(0).displayValue
                            barcodeText!!.text = barcodeData
                            // On a match, searchInvoice dismisses the dialog, and the isShowing
                            // check then stops any further posted updates.
                            searchInvoice(dialog, barcodeData!!, txtTitle, txtContent)


                        }
                    }
                }
            }
        })
    }

    /**
     * Compares the scanned text with each invoice id written as text, so "42" matches id 42 but
     * "042" does not. Precondition: the AllInvoice instance must exist, which searchInvoice checks
     * before calling.
     */
    fun exist(inv_id: String): Boolean {

        for (invoice in AllInvoice.getInstance()!!.invoicemodellist) {
            if (inv_id.equals(invoice.inv_id.toString(), ignoreCase = true)) {
                return true
            }
        }

        return false
    }

    /**
     * Checks the first part of the scan against the invoice list, then either opens that invoice
     * or shows the not-found texts in the dialog. For example, "4200100017" splits into "42" and
     * "017", so invoice 42 is looked up; a code without the separator is compared whole.
     */
    private fun searchInvoice(
        dialog: Dialog,
        barcodeData: String,
        txtTitle: TextView,
        txtContent: TextView
    ) {
        var inv: Int
        var order: Array<String>? = null
        try {
            // the invoice number is the part before the "00100" separator
            order = barcodeData.split("00100".toRegex()).toTypedArray()
        } catch (e: Exception) {
            txtTitle.visibility = View.VISIBLE
            txtTitle.text = "No Record Found"
            txtContent.visibility = View.VISIBLE
            txtContent.text = "Record not found, Try again"
            e.printStackTrace()
        }
        // With no AllInvoice instance nothing happens: no sound, no message, and the dialog stays
        // open.
        if (AllInvoice.getInstance() != null) {

            // The scan sound plays on every lookup. It stops and is released at once on a match,
            // or 200 ms later on a miss.
            val mp = MediaPlayer.create(this@Main, R.raw.barcode)
            mp.start()



            if (exist(order!![0])) {
                // toInt is reached only after exist has matched the text to an integer id, so it
                // parses; first below then finds that same invoice to read its invoice number.
                inv = order[0].toInt()
                txtTitle.text = "Success"

                // The dialog is dismissed before Invoice starts, so its dismiss listener releases
                // the camera and detector.
                dialog.dismiss()
                mp.stop()
                mp.release()
                val intent = Intent(this@Main, Invoice::class.java)
                // Invoice receives "check" = 1 together with "inv_no" and "invoiceno", as from a
                // row of the list, whereas the client dialog sends "name" and "phone" instead.
                intent.putExtra("check", 1)
                intent.putExtra("inv_no", inv)
                intent.putExtra("invoiceno", AllInvoice.getInstance()!!.invoicemodellist.first { it.inv_id == inv }.invoiceno)
                startActivity(intent)
            } else {

                // On a miss the dialog stays open and scanning continues, so the next frame with a
                // code tries again.
                txtTitle.visibility = View.VISIBLE
                txtTitle.text = "No Record Found"
                txtContent.visibility = View.VISIBLE
                txtContent.text = "Record not found, Try again"

                Handler().postDelayed({ mp.stop(); mp.release() }, 200)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /** A camera grant asked for by the scanner dialog starts its camera. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera starts only for this activity's camera request code with a first result of
        // granted; the safe call does nothing if no scan dialog has built a camera source. A
        // denial leaves the camera off.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource?.start(surfaceView!!.holder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        // Refreshes the totals each time the screen comes back, for example on return from
        // Invoice; any exception leaves the previous texts unchanged.
        super.onResume()
        try {
            // sales amount show
            val databaseAccess = DatabaseAccess.getInstance(this@Main)!!
            databaseAccess.open()
            val dailyamount = databaseAccess.todaySale()
            val monthlyamount = databaseAccess.monthlySale()
            val weeklyamount = databaseAccess.weeklySaleall()
            databaseAccess.close()

            SelectedCurrency.init(this@Main)
            val currency = SelectedCurrency.read("currency", "$")


            binding.apply {
                this.dailyamount.text = "$currency $dailyamount"
                this.monthlyamount.text = "$currency $monthlyamount"
                weekamount.text = "$currency $weeklyamount"

            }
        } catch (_: Exception) {
        }
    }

    /**
     * Builds a fresh scanning dialog on each call. Its views are stored in the fields before
     * initialiseDetectorsAndSources runs, because that method needs them; ok and cancel only
     * dismiss.
     */
    @SuppressLint("MissingInflatedId")
    private fun barcodeDialog() {
        val dialog = Dialog(this)
        //setting custom layout to dialog
        dialog.setContentView(R.layout.dialogbarcode)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById(R.id.barcode_text)
        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)
        val txt_content = dialog.findViewById<TextView>(R.id.txt_content)
        initialiseDetectorsAndSources(dialog, txt_title, txt_content)
        val ok = dialog.findViewById<AppCompatButton>(R.id.btn_ok)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        ok.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }
        // Every way of dismissing (buttons, back, a match) releases the camera and detector; the
        // next dialog builds new ones.
        dialog.setOnDismissListener { cameraSource?.release(); barcodeDetector?.release() }

        dialog.show()
    }


}
