/*
 * Loads one stored invoice and prints it as a receipt on an ESC/POS thermal printer over
 * Bluetooth, USB or TCP, and can also open a cash drawer over TCP. onCreate reads the invoice, its
 * items and its taxes through DatabaseAccess, then works out the discount, tax total and grand
 * total into fields that every print template reads later. Those fields must therefore be set
 * before any print button is used. Each receipt is one formatted string built from the first
 * invoice record plus getitems and getclient_tax_str. Bluetooth on/off state lives in check and is
 * kept current by a state-change receiver, while USB printing waits for a permission broadcast
 * before printIt runs. A Google banner ad, with a Facebook banner as fallback, is shown unless a
 * stored flag turns ads off.
 */
package com.privobex.bluetooththermalpos.ui

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.PrintBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ClientModel
import com.privobex.bluetooththermalpos.model.InvoiceModel
import com.privobex.bluetooththermalpos.model.ItemTaxs
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.privobex.bluetooththermalpos.printer.EscPosPrinter
import com.privobex.bluetooththermalpos.printer.connection.bluetooth.BluetoothPrintersConnections
import com.privobex.bluetooththermalpos.printer.connection.tcp.TcpConnection
import com.privobex.bluetooththermalpos.printer.connection.usb.UsbConnection
import com.privobex.bluetooththermalpos.printer.connection.usb.UsbPrintersConnections
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosBarcodeException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosEncodingException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosParserException
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Expects an "inv_no" Int extra; every template reads invoiceArrayList[0], so an invoice number
 * with no matching row makes onCreate fail on the first index.
 */
class Prints : AppCompatActivity() {
    /**
     * Set once in onCreate from the default adapter; it is null on a device without Bluetooth, and
     * then check stays false.
     */
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Inflated lazily on first use, which is setContentView in onCreate; every later view access
     * goes through this same instance.
     */
    val binding by lazy {
        PrintBinding.inflate(layoutInflater)
    }

    /**
     * Request code sent with ACTION_REQUEST_ENABLE from the icon handler; PERMISSION_BLUETOOTH is
     * the code onRequestPermissionsResult compares against. Both equal 1.
     */
    val REQUESTENABLEBT = 1
    private val PERMISSION_BLUETOOTH = 1

    /**
     * Filled once in onCreate from the database; only element 0 is ever read.
     */
    private var invoiceArrayList: ArrayList<InvoiceModel> = ArrayList()
    private var client_items_list: ArrayList<ClientModel> = ArrayList()
    /**
     * Set from getclient_items_amount and printed as-is; it is the base for both discount
     * branches.
     */
    private var subtotal = 0f          //inv Subtotal
    /**
     * Ends as discounted subtotal plus every tax, rounded to at most two decimals.
     */
    private var total = 0f             // inv Total with tax

    private var inv_no = 0          //inv number

    private var taxArrayList: ArrayList<ItemTaxs> = ArrayList()
    /**
     * True while Bluetooth is known to be on; the icon click reads it to decide between the
     * turn-on and the turn-off path.
     */
    var check: Boolean = false
    /**
     * Only ever added to, once per tax, inside onCreate.
     */
    private var total_tax=0f
    /**
     * printBluetooth picks the narrow layout only for the exact text "2 Inch Print"; any other
     * value gives the wider one.
     */
    var inches="3 Inch Print"
    /**
     * Read from the "status" preference; when true no ad view is created, and the lifecycle
     * methods skip the ad calls.
     */
    var adsstatus=false
    /**
     * Google banner, created inside the post block in onCreate, so it stays null until after the
     * first layout.
     */
    var mAdView: com.google.android.gms.ads.AdView?= null
    /**
     * Facebook banner, created only after the Google banner fails to load.
     */
    var adView: com.facebook.ads.AdView?= null
    /**
     * Discount as an amount of money on the Bluetooth receipts: the stored value for "flat", or
     * the percentage turned into an amount and rounded.
     */
    var pricediscount=0f
    /**
     * Printed as an EAN-13 barcode on the USB and TCP receipts.
     */
    private var barcode_id=""

    /**
     * Base that getclient_tax_str applies each tax rate to.
     */
    var subtotalafterdiscount=0f
    var initialLayoutComplete = false

    override fun onDestroy() {
        // Both views may still be null here, for example if the post block never ran or the Google
        // ad loaded, so the calls are null-safe.
        if (!adsstatus) {
            mAdView?.destroy()
            adView?.destroy()
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is swallowed.
        try {
            unregisterReceiver(bluetoothBroadcastReciever)
        }catch (e:Exception){}
        super.onDestroy()
    }


    override fun onPause() {
        // Only the Google banner is paused and resumed; the Facebook view is only destroyed.
        if (!adsstatus) {
            mAdView?.pause()
        }
        super.onPause()
    }

    /** Called when returning to the activity  */
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            mAdView?.resume()
        }
    }
    /**
     * Results are only logged; nothing is printed or retried from this callback.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                Log.d("test006", "${it.key} = ${it.value}")
            }
        }
    /**
     * Registered in onCreate and again from the icon's turn-on path, and unregistered in
     * onDestroy.
     */
    private val bluetoothBroadcastReciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // Only the final ON and OFF states change the icon and check; the turning states
                // and the ERROR default leave both as they are.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> {
                        binding.imgBluetooth
                            .setImageDrawable(
                                resources
                                    .getDrawable(R.drawable.bluetooth_connected)
                            )
                        check = true
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        binding.imgBluetooth
                            .setImageDrawable(
                                resources
                                    .getDrawable(R.drawable.bluetooth_disabled)
                            )
                        check = false
                    }
                }
            }
        }
    }

    /**
     * The result code is read and discarded, so refusing to turn Bluetooth on has no effect here.
     */
    private val requestBluetooth =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.resultCode
        }
    /**
     * Gives the width in dp as pixels divided by density. For example, a container not yet
     * measured on a 1080 px screen at density 2.625 falls back to 1080 / 2.625 = 411 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        // Here, an anchored adaptive ad is created.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Order matters: the view is set first, ads and permissions are started, the switch and button
     * listeners are attached, the invoice is loaded and totals computed, and the state receiver is
     * registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SubscribePerrfrences.init(this)
        // The default false means ads are shown when the preference was never written.
        adsstatus=SubscribePerrfrences.readbool("status",false)!!
        if (adsstatus) {
            binding.adViewContainer.visibility = View.GONE
        } else {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this) {}
            if (binding.adViewContainer != null)  {
                // Runs after the container is laid out, so getAdSize can read its real width
                // rather than falling back to the screen width.
                binding.adViewContainer.post {
                    mAdView = com.google.android.gms.ads.AdView(this)
                    mAdView!!.adUnitId = getString(R.string.admobbanner)
                    binding.adViewContainer?.removeAllViews()
                    binding.adViewContainer?.addView(mAdView)

                    // Set an AdSize for the AdView. This is the adaptive one
                    mAdView!!.adSize = getAdSize()
                    // Start loading the ad in the background.
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    mAdView?.adListener= object : AdListener() {
                        override fun onAdLoaded() {
                            binding.adViewContainer.visibility=View.VISIBLE
                            binding.bannerContainer.visibility=View.GONE
                        }

                        // Google failure hides its container and loads a 50 dp Facebook banner
                        // into bannerContainer; errors from that banner are ignored, so both may
                        // stay empty.
                        override fun onAdFailedToLoad(adError : LoadAdError) {

                            binding.adViewContainer.visibility=View.GONE
                            binding.bannerContainer.visibility=View.VISIBLE
                            adView = com.facebook.ads.AdView(this@Prints, resources.getString(R.string.fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            binding.bannerContainer.addView(adView)
                            val adListener: com.facebook.ads.AdListener  = object: com.facebook.ads.AdListener{
                                override fun onError(p0: Ad?, p1: AdError?) {
                                }

                                // A Facebook load keeps the Google container hidden and shows the
                                // fallback container.
                                override fun onAdLoaded(p0: Ad?) {
                                    binding.adViewContainer.visibility=View.GONE
                                    binding.bannerContainer.visibility=View.VISIBLE
                                }

                                override fun onAdClicked(p0: Ad?) {
                                }

                                override fun onLoggingImpression(p0: Ad?) {
                                }
                            }
                            adView!!.loadAd(
                                adView!!.buildLoadAdConfig().withAdListener(adListener).build()
                            )
                        }

                        override fun onAdClosed() {
                        }

                        /** Called when an ad clicked.  */
                        override fun onAdClicked() {
                        }


                        override fun onAdOpened() {
                        }
                    }
                }
            }
        }
        // On Android 12 and later the runtime SCAN and CONNECT permissions are requested; earlier
        // versions instead ask the user to turn Bluetooth on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        } else {
            val bluetoothIntent =
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            requestBluetooth.launch(bluetoothIntent)
        }
        // The two switches mirror each other. Checking inch3 sets inch2 to false, whose listener
        // sets inches back to "3 Inch Print" and sets both switches to values they already hold.
        // That fires no further callback, so the pair settles with inches = "3 Inch Print".
        binding.inch3.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                inches="3 Inch Print"
                binding.inch3.isChecked=true
                binding.inch2.isChecked=false
            }else{
                inches="2 Inch Print"
                binding.inch3.isChecked=false
                binding.inch2.isChecked=true
            }
        }
        binding.inch2.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                inches="2 Inch Print"
                binding.inch3.isChecked=false
                binding.inch2.isChecked=true
            }else{
                inches="3 Inch Print"
                binding.inch3.isChecked=true
                binding.inch2.isChecked=false
            }
        }

        // Defaults to 0 when the extra is missing; the number is passed to every query as a
        // String.
        inv_no = intent.getIntExtra("inv_no", 0)
        // The database is opened for all five reads and closed right after, so nothing later
        // touches it.
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        invoiceArrayList = databaseAccess.get_invoice_data(inv_no.toString())!!
        client_items_list = databaseAccess.getclient_items_data(inv_no.toString())!!
        taxArrayList = databaseAccess.getclient_tax_data(inv_no.toString())!!
        subtotal = databaseAccess.getclient_items_amount(inv_no.toString())
        // This later getclient_tax result replaces the list read two lines earlier, and is what
        // the totals and tax lines use.
        taxArrayList = databaseAccess.getclient_tax(inv_no.toString())!!
        databaseAccess.close()

        // The discount is either a flat amount ("flat") or, for any other type, a percentage of
        // the subtotal.
        var dis=invoiceArrayList[0].discount
        if(invoiceArrayList[0].discounttype.equals("flat")){

            pricediscount=dis
            total = subtotal - dis
            Log.e("Dis Cut A Total", "" + total)
            subtotalafterdiscount=subtotal.minus(dis)
            for (i in taxArrayList.indices) {
                // Each pass adds total * tax / 100 to total_tax. For example, with a subtotal of
                // 200 and a flat discount of 20, total is 180. A 10% tax gives
                // untaxedAmount = 90 * 180 / 100 = 162, so total_tax grows by 18 and total
                // becomes 198.
                val untaxedAmount=(100f-taxArrayList[i].tax)*total/100f
                total_tax += total-untaxedAmount
            }
            total=total.plus(total_tax)
            // The '.' separator makes the formatted text parse with toFloat in locales that use a
            // comma; "#.##" drops trailing zeros, so 198.0 becomes "198".
            var decim = DecimalFormat("#.##")
            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.decimalSeparator = '.'
            decim.decimalFormatSymbols = otherSymbols
            total=decim.format(total).toFloat()
        }else{
            // Percentage case: with subtotal 80 and discount 15, total = 80 - 15 * 80 / 100 = 68.
            total = subtotal - dis * subtotal / 100

            Log.e("Dis Cut A Total", "" + total)
            subtotalafterdiscount=total
            // Each tax is taken on the same discounted total, not on a total that already holds
            // earlier taxes. With 5% and 10% on 68: 3.4 + 6.8 = 10.2, so the grand total is 78.2.
            for (i in taxArrayList.indices) {
                val untaxedAmount=(100f-taxArrayList[i].tax)*total/100f
                total_tax += total-untaxedAmount
            }
            total=total.plus(total_tax)
            var decim = DecimalFormat("#.##")
            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.decimalSeparator = '.'
            decim.decimalFormatSymbols = otherSymbols
            total=decim.format(total).toFloat()
            // Turns the percentage into an amount: 80 - 68 = 12, rounded to at most two decimals,
            // so pricediscount is 12.
            val discountAmount=subtotal.toDouble()-subtotalafterdiscount.toDouble()
            val decim2 = DecimalFormat("#.##")
            val otherSymbols2 = DecimalFormatSymbols()
            otherSymbols2.decimalSeparator = '.'
            decim2.decimalFormatSymbols = otherSymbols2
            pricediscount=decim2.format(discountAmount).toFloat()
            // Recomputed from the rounded pricediscount, so this base matches the printed
            // discount: 80 - 12 = 68.
            subtotalafterdiscount=subtotal.minus(pricediscount)

        }
        // Read from the first invoice row and printed as is; the barcode check happens in the
        // printer's parser.
        barcode_id=invoiceArrayList[0].barcode_id

        binding!!.imgBack.setOnClickListener { finish() }
        binding!!.openCashBox.setOnClickListener {
            // A port field that does not parse as an Int (empty, non-numeric or too long) gets
            // the same toast as an empty address.
            if (binding!!.edittextTcpIp.text.toString().isNotEmpty() && binding!!.edittextTcpPort.text.toString().toIntOrNull() != null) {
                openCashBox(
                    binding!!.edittextTcpIp.text.toString(),
                    Integer.parseInt(binding!!.edittextTcpPort.text.toString())
                )
            } else
                Toast.makeText(this, "IP or Port is In-Correct!", Toast.LENGTH_LONG)
                    .show()
        }
        // On Android 12 and later the click prints only when both Bluetooth permissions are
        // already granted; otherwise it does nothing.
        binding!!.buttonBluetooth.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (bluetoothPermissionChecking()) {
                    printBluetooth()
                }
            } else {
                printBluetooth()
            }
        }
        // USB printing is asynchronous: this only asks for permission, and the receipt is printed
        // when usbReceiver gets a grant.
        binding!!.buttonUsb.setOnClickListener {
            // With no USB printer attached selectFirstConnected throws; that shows as a broken
            // connection, as printIt's failures do.
            try {
                printUsb()
            } catch (e: EscPosConnectionException) {
                android.app.AlertDialog.Builder(this).setTitle("Broken connection").setMessage(e.message).show()
            }
        }
        binding!!.buttonTcp.setOnClickListener {
            if (binding!!.edittextTcpIp.text.toString().isNotEmpty() && binding!!.edittextTcpPort.text.toString().toIntOrNull() != null) {
                printTcp(
                    binding!!.edittextTcpIp.text.toString(),
                    Integer.parseInt(binding!!.edittextTcpPort.text.toString())
                )
            } else Toast.makeText(this, "IP or Port is In-Correct!", Toast.LENGTH_LONG)
                .show()
        }
        // Sets the icon and check from the adapter's current state; after this the state receiver
        // keeps them in step.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            check = false
        } else {
            if (!mBluetoothAdapter!!.isEnabled) {
                binding.imgBluetooth
                    .setImageDrawable(
                        resources
                            .getDrawable(R.drawable.bluetooth_disabled)
                    )
                check = false
            } else {
                binding.imgBluetooth
                    .setImageDrawable(
                        resources
                            .getDrawable(R.drawable.bluetooth_connected)
                    )
                check = true
            }
        }
        // With check false the click asks the user to enable Bluetooth; with it true the click
        // turns the adapter off. On Android 12 and later either path first needs both permissions,
        // and is replaced by a permission request when they are missing.
        binding.imgBluetooth.setOnClickListener {
            if (!check) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (bluetoothPermissionChecking()) {
                        if (!mBluetoothAdapter!!.isEnabled) {
                            startActivityForResult(
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                REQUESTENABLEBT
                            )
                            // The toast is shown as soon as the enable request starts, before the
                            // user answers it.
                            Toast.makeText(
                                applicationContext,
                                "Bluetooth Turned On" + "\nThanks for Using our Product",
                                Toast.LENGTH_SHORT
                            ).show()
                            val intentFilter =
                                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                            registerReceiver(bluetoothBroadcastReciever, intentFilter)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestMultiplePermissions.launch(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        )
                    } else {
                        val bluetoothIntent =
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        requestBluetooth.launch(bluetoothIntent)
                    }
                } else {
                    if (!mBluetoothAdapter!!.isEnabled) {
                        startActivityForResult(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            REQUESTENABLEBT
                        )
                        Toast.makeText(
                            applicationContext,
                            "Bluetooth Turned On" + "\nThanks for Using our Product",
                            Toast.LENGTH_SHORT
                        ).show()
                        val intentFilter =
                            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                        registerReceiver(bluetoothBroadcastReciever, intentFilter)
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (bluetoothPermissionChecking()) {
                        if (mBluetoothAdapter!!.isEnabled) {
                            // Turning off calls disable directly with no dialog; the receiver then
                            // gets STATE_OFF and clears check.
                            mBluetoothAdapter!!.disable()
                            Toast.makeText(
                                applicationContext,
                                "Bluetooth Turned Off" + "\nThanks for Using our Product",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        requestMultiplePermissions.launch(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        )
                    }
                } else {
                    if (mBluetoothAdapter!!.isEnabled) {
                        mBluetoothAdapter!!.disable()
                        Toast.makeText(
                            applicationContext,
                            "Bluetooth Turned Off" + "\nThanks for Using our Product",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        // The receiver is registered on every onCreate (and again from the icon's "turn on" path)
        // and stays registered until onDestroy, so it also gets the OFF that follows "turn off".
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothBroadcastReciever, intentFilter)
    }

    /**
     * Runs on a new thread, as socket work may not run on the main thread. Failures are only
     * logged, so the user sees nothing when the drawer does not open.
     */
    fun openCashBox(iP: String, portNumber: Int) {
        Thread {
            try {
                // Connects, sends the drawer command and disconnects, all within one call.
                val printer =
                    EscPosPrinter(TcpConnection(iP, portNumber), 203, 65f, 42)
                printer.openCashBox()
                printer.disconnectPrinter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Runs on the calling thread, which is the main thread for the button and for the permission
     * result. It returns with a toast when the adapter is off.
     */
    fun printBluetooth() {
        if(!mBluetoothAdapter!!.isEnabled){
            Toast.makeText(this,"Please on Bluetooth"+"\n"+"Connect your Bluetooth Printer",Toast.LENGTH_SHORT).show()
            return
        }
        try {
            var dis=""
            // Label example: a 10 percent discount prints "Discount 10.0 %" when discount is a
            // Float, while a flat one prints just "Discount Flat".
            if(invoiceArrayList[0].discounttype.equals("flat")){
                dis="Discount Flat"}else{
                dis="Discount "+invoiceArrayList[0].discount+" %"
            }
            val img: ByteArray = invoiceArrayList[0].logo!!
            val ConvertBmp: Bitmap = BitmapFactory.decodeByteArray(img, 0, img.size)
            val logo: Drawable = BitmapDrawable(
                resources,
                Bitmap.createScaledBitmap(ConvertBmp, 40, 40, true)
            )
            // The narrow layout passes 48f and 32 to the printer against 68f and 47 for the wide
            // one. Its header uses shortened names such as "Des" and "P" for the smaller line.
            if(inches.equals("2 Inch Print")){
            // Prints to the first paired Bluetooth printer, so the printer has to be paired
            // beforehand.
            val printer = EscPosPrinter(
                BluetoothPrintersConnections.selectFirstPaired(),
                203,
                48f,
                32
            )
            // [L], [C] and [R] set each column's alignment, and <b> and <u> set bold and
            // underline; printFormattedTextAndCut parses the markup, prints it and cuts the paper.
            printer.printFormattedTextAndCut(
                "[C]<b>" + invoiceArrayList[0].bus_name + "</b>\n" +
                        "[C]Address: " + invoiceArrayList[0].bus_address + "\n" +
                        "[C]Website: " + invoiceArrayList[0].bus_website + "\n" +
                        "[L]Em : " + invoiceArrayList[0].bus_email + "[R]Ph : " + invoiceArrayList[0].bus_phone + "\n\n" +
                        "[L]<u><b>Invoice No: " + invoiceArrayList[0].invoiceno + "</b></u>" +
                        "\n[L]DATE: " + invoiceArrayList[0].date +
                        "\n[L]To :" + invoiceArrayList[0].client_name + "  Ph :" + invoiceArrayList[0].client_phone +
                        "\n\n[L]Des        QTY * P"+invoiceArrayList[0].currency+" [R]AM"+invoiceArrayList[0].currency+"" +
                        "\n[L]--------------------------------\n" + getitems() +
                        "[L]________________________________\n" +
                        "[L]SubTotal :[R]" + subtotal+" "+invoiceArrayList[0].currency + "\n" +
                        "[L]" +dis+" : [R]" + pricediscount +" "+invoiceArrayList[0].currency + "\n" +
                        getclient_tax_str() + "[R] <b> Total Amount: " + total +" "+invoiceArrayList[0].currency+ "</b>" +
                        "\n[L]<u><b>Terms and Conditions:</b></u>\n" + "[L]" + invoiceArrayList[0].terms_cond + "\n[L]________________________________\n"
            )
                printer.disconnectPrinter()
            }
            else{
                val printer = EscPosPrinter(
                    BluetoothPrintersConnections.selectFirstPaired(),
                    203,
                    68f,
                    47
                )
                printer.printFormattedTextAndCut(
                    "[C]<b>" + invoiceArrayList[0].bus_name + "</b>\n" +
                            "[C]Address: " + invoiceArrayList[0].bus_address + "\n" +
                            "[C]Website: " + invoiceArrayList[0].bus_website + "\n" +
                            "[L]Em : " + invoiceArrayList[0].bus_email + "[R]Ph : " + invoiceArrayList[0].bus_phone + "\n\n" +
                            "[L]<u><b>Invoice No: " + invoiceArrayList[0].invoiceno + "</b></u>" +
                            "\n[L]DATE: " + invoiceArrayList[0].date +
                            "\n[L]To :" + invoiceArrayList[0].client_name + "  Ph :" + invoiceArrayList[0].client_phone +
                            "\n\n[L]Description       QTY    Price "+invoiceArrayList[0].currency+" [R]Amount "+invoiceArrayList[0].currency+"" +
                            "\n[L]-----------------------------------------------\n" + getitems() +
                            "[L]______________________________________________\n" +
                            "[L]    SubTotal :[R]" + subtotal+" "+invoiceArrayList[0].currency + "\n" +
                            "[L]    " +dis+" : [R]" + pricediscount +" "+invoiceArrayList[0].currency + "\n" +
                            getclient_tax_str() + "[R] <b> Total Amount: " + total +" "+invoiceArrayList[0].currency+ "</b>" +
                            "\n[L]<u><b>Terms and Conditions:</b></u>\n" + "[L]" + invoiceArrayList[0].terms_cond + "\n[L]______________________________________________\n"
                )
                printer.disconnectPrinter()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AlertDialog.Builder(this@Prints)
                .setTitle("Broken connection")
                .setMessage(e.message)
                .show()
        }
    }
    /**
     * One line per tax, each on subtotalafterdiscount. With base 68 and a 10% tax, untaxedAmount =
     * 90 * 68 / 100 = 61.2, and the line shows 6.8 followed by the currency.
     */
    private fun getclient_tax_str(): String {
        var s = ""

        for (i in taxArrayList.indices) {

            val untaxedAmount=(100f-taxArrayList[i].tax)*subtotalafterdiscount/100f
            var decim = DecimalFormat("#.##")
            val otherSymbols = DecimalFormatSymbols()
            otherSymbols.decimalSeparator = '.'
            decim.decimalFormatSymbols = otherSymbols
            // The same two-decimal rounding as the totals, so the tax lines agree with the
            // total_tax that onCreate added in.
            val totals = decim.format(subtotalafterdiscount-untaxedAmount)
            s = s + "[L]" +taxArrayList[i].tax_name + ' ' +taxArrayList[i].tax + " % : [R]"+totals +' '+invoiceArrayList[0].currency+"\n"

        }
        return s
    }

    /**
     * One line per item: name left, "quantity*price" centred and price times quantity right. The
     * quantity column is cut to an Int, so 2.5 units at 4.0 prints "2*4.0" with an amount of 10.0.
     */
    private fun getitems(): String {
        var s = ""
        for (i in client_items_list.indices) {
            s =
                s + "[L]" + client_items_list[i].item_name+ "[C]" + client_items_list[i].item_quantity
                    .toInt().toString() + "*" + client_items_list[i].item_price + " [R]" +
                        (client_items_list[i].item_price
                                * client_items_list[i].item_quantity) + "\n"
        }
        return s
    }
    /**
     * Prints over Bluetooth only when the request code is PERMISSION_BLUETOOTH and the first
     * permission was granted; the other entries in grantResults are not checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) if (requestCode == PERMISSION_BLUETOOTH) {
            printBluetooth()
        }
    }
    // using broadcast receiver
    private val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"

    /**
     * Picks the first connected USB printer, registers usbReceiver and asks the user for USB
     * permission; the reply arrives as an ACTION_USB_PERMISSION broadcast.
     */
    private fun printUsb() {
        val selectedDevice: UsbConnection = UsbPrintersConnections.selectFirstConnected(this)
        val usbManager = getSystemService(USB_SERVICE) as UsbManager

        // FLAG_MUTABLE lets the system add the device and grant result that usbReceiver reads; a
        // mutable PendingIntent needs an explicit intent (API 34), hence the package.
        val permissionIntent = PendingIntent.getBroadcast(
            this, 0,
            Intent(ACTION_USB_PERMISSION).setPackage(packageName), PendingIntent.FLAG_MUTABLE
        )
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        // The receiver is registered before the permission request, so the reply broadcast is not
        // missed. A registration left by an earlier call is dropped first, so a reply prints once.
        try {
            unregisterReceiver(usbReceiver)
        } catch (_: Exception) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(usbReceiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(usbReceiver, filter)
        // When permission was already granted the system still sends the broadcast, so printing
        // always goes through usbReceiver.
        usbManager.requestPermission(selectedDevice.device, permissionIntent)
    }
    /**
     * Registered by printUsb and not unregistered in onDestroy, only at the start of the next
     * printUsb call.
     */
    private val usbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_USB_PERMISSION == action) {
                // Locks on the receiver object itself, so two permission replies cannot run
                // printIt at the same time.
                synchronized(this) {
                    val usbManager = getSystemService(USB_SERVICE) as UsbManager
                    val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    // A denial or a missing device or manager prints nothing and shows nothing.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbManager != null && usbDevice != null) {
                            printIt(usbManager, usbDevice)
                        }
                    }
                }
            }
        }
    }

    /**
     * Prints on the calling thread, which is the main thread when called from usbReceiver.
     */
    fun printIt(usbManager: UsbManager?, usbDevice: UsbDevice?) {
        try {
            val printer = EscPosPrinter(
                UsbConnection(usbManager, usbDevice),
                203,
                65f,
                42
            )
            // Unlike the Bluetooth receipts, this one shows no currency, puts "0000" before inv_id
            // and prints the stored discount value after a minus sign rather than pricediscount.
            // It also ends with the EAN-13 barcode.
            printer.printFormattedTextAndCut(
                "[C]<b>" + invoiceArrayList[0].bus_name + "</b>\n" +
                        "[C]Address: " + invoiceArrayList[0].bus_address + "\n" +
                        "[C]Website: " + invoiceArrayList[0].bus_website + "\n" +
                        "[L]Email: " + invoiceArrayList[0].bus_email + "[R]Phone: " + invoiceArrayList[0].bus_phone + "\n\n" +
                        "[L]<u><b>INVOICE: 0000" + invoiceArrayList[0].inv_id + "</b></u>" +
                        "\n[L]ISSUE DATE: " + invoiceArrayList[0].date +
                        "\n[C]<b>To " + invoiceArrayList[0].client_name+"</b>" +
                        "\n\n[L] <b>Description</b>       [C] <b>QTY</b>   <b>  Price</b> [R]<b>Amount</b>" +
                        "\n[L] -----------------------------------------------\n" + getitems() +
                        "[L] ______________________________________________\n" +
                        "[R] SubTotal: " + subtotal + "\n" +
                        "[R] Discount: -" + invoiceArrayList[0].discount + "\n" +
                        "[R]" + getclient_tax_str() + "[R] <b> Total Amount: " + total + "</b>" +
                        "\n[L] <b> Terms and Conditions: </b>\n" + "[L]" + invoiceArrayList[0].terms_cond + "\n\n" +
                        "[L] <barcode type='ean13' height='8'>" + barcode_id + "</barcode>" + "\n\n\n"
            )
            printer.disconnectPrinter()
        } catch (e: EscPosConnectionException) {
            e.printStackTrace()
            android.app.AlertDialog.Builder(this).setTitle("Broken connection").setMessage(e.message)
                .show()
        } catch (e: EscPosParserException) {
            e.printStackTrace()
            android.app.AlertDialog.Builder(this).setTitle("Invalid formatted text")
                .setMessage(e.message).show()
        } catch (e: EscPosEncodingException) {
            e.printStackTrace()
            android.app.AlertDialog.Builder(this).setTitle("Bad selected encoding").setMessage(e.message)
                .show()
        } catch (e: EscPosBarcodeException) {
            e.printStackTrace()
            android.app.AlertDialog.Builder(this).setTitle("Invalid barcode").setMessage(e.message)
                .show()
        }
    }

    /**
     * Same receipt as printIt, but it is sent over TCP on a new thread so the socket work stays
     * off the main thread.
     */
    fun printTcp(iP: String, portNumber: Int) {
        Thread {
            try {
                val printer =
                    EscPosPrinter(TcpConnection(iP, portNumber), 203, 65f, 42)
                printer.printFormattedTextAndCut(
                    "[C]<b>" + invoiceArrayList[0].bus_name + "</b>\n" +
                            "[C]Address: " + invoiceArrayList[0].bus_address + "\n" +
                            "[C]Website: " + invoiceArrayList[0].bus_website + "\n" +
                            "[L]Email: " + invoiceArrayList[0].bus_email + "[R]Phone: " + invoiceArrayList[0].bus_phone + "\n\n" +
                            "[L]<u><b>INVOICE: 0000" + invoiceArrayList[0].inv_id + "</b></u>" +
                            "\n[L]ISSUE DATE: " + invoiceArrayList[0].date +
                            "\n[C]<b>To " + invoiceArrayList[0].client_name+"</b>" +
                            "\n\n[L] <b>Description</b>       [C] <b>QTY</b>   <b>  Price</b> [R]<b>Amount</b>" +
                            "\n[L] -----------------------------------------------\n" + getitems() +
                            "[L] ______________________________________________\n" +
                            "[R] SubTotal: " + subtotal + "\n" +
                            "[R] Discount: -" + invoiceArrayList[0].discount + "\n" +
                            "[R]" + getclient_tax_str() + "[R] <b> Total Amount: " + total + "</b>" +
                            "\n[L] <b> Terms and Conditions: </b>\n" + "[L]" + invoiceArrayList[0].terms_cond + "\n\n" +
                            "[L] <barcode type='ean13' height='8'>" + barcode_id + "</barcode>" + "\n\n\n"
                )
                // Disconnect runs only after a successful print; on an exception the flow goes
                // straight to the matching catch.
                printer.disconnectPrinter()
            } catch (e: EscPosConnectionException) {
                e.printStackTrace()
                // dialogs must be shown on the main thread
                runOnUiThread {
                    android.app.AlertDialog.Builder(this@Prints).setTitle("Broken connection")
                        .setMessage(e.message)
                        .show()
                }
            } catch (e: EscPosParserException) {
                e.printStackTrace()
                runOnUiThread {
                    android.app.AlertDialog.Builder(this@Prints).setTitle("Invalid formatted text")
                        .setMessage(e.message).show()
                }
            } catch (e: EscPosEncodingException) {
                e.printStackTrace()
                runOnUiThread {
                    android.app.AlertDialog.Builder(this@Prints).setTitle("Bad selected encoding")
                        .setMessage(e.message)
                        .show()
                }
            } catch (e: EscPosBarcodeException) {
                e.printStackTrace()
                runOnUiThread {
                    android.app.AlertDialog.Builder(this@Prints).setTitle("Invalid barcode")
                        .setMessage(e.message)
                        .show()
                }
            }
        }.start()
    }
    /**
     * True only when both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are granted; called only on the
     * Android 12 and later paths, where these runtime permissions apply.
     */
    fun bluetoothPermissionChecking(): Boolean {
        val scanPermission =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_SCAN
            )
        val connectPermission =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        return scanPermission == PackageManager.PERMISSION_GRANTED &&
                connectPermission == PackageManager.PERMISSION_GRANTED
    }

}
