/*
 * Builds and edits one invoice: business details, client details, terms, an invoice discount, and
 * lists of client item lines and taxes, with get_total_subtotal recomputing the subtotal and total
 * whenever the discount, the discount type or the lists change. The "check" intent extra picks the
 * mode: 1 loads a stored invoice by "inv_no" and shows it read-only until the edit icon is tapped,
 * and any other value starts a new invoice numbered by the database. Save reads the form and both
 * lists and writes the invoice, its lines and its taxes through DatabaseAccess, opening and
 * closing it around each use, then refreshes AllInvoice and finishes. Code that holds this screen
 * through getInstance() can change its lists and terms through the public lists and through
 * load_client_items, load_tax, refresh and set_terms. A barcode dialog scans with the Mobile
 * Vision detector and opens SelectProduct for a product found by its code.
 */
package com.privobex.bluetooththermalpos.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.binding.InvoiceItemAdapter
import com.privobex.bluetooththermalpos.binding.InvoiceTaxAdapter
import com.privobex.bluetooththermalpos.databinding.InvoiceBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.fragment.AllInvoice
import com.privobex.bluetooththermalpos.model.ClientModel
import com.privobex.bluetooththermalpos.model.InvoiceModel
import com.privobex.bluetooththermalpos.model.ItemTaxs
import com.privobex.bluetooththermalpos.peref.BusinessConst
import com.privobex.bluetooththermalpos.peref.BusinessPerefrences
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.ui.setting.Business
import com.privobex.bluetooththermalpos.ui.setting.Tax
import com.privobex.bluetooththermalpos.ui.setting.Term
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fields below are shared by the click handlers, the database helpers and the barcode
 * processor; all of them run on the main thread except receiveDetections, which posts its work
 * back through barcodeText.
 */
class Invoice : AppCompatActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate; every view below is
     * reached through it.
     */
    val binding by lazy {
        InvoiceBinding.inflate(layoutInflater)
    }
    /**
     * Both adapters are rebuilt on each load_client_items or load_tax call; refresh reads the tax
     * adapter's state and delete flags to rebuild it the same way.
     */
    private var adapter_client_item: InvoiceItemAdapter? = null
    private var adapter_client_tax: InvoiceTaxAdapter? = null
    /**
     * Filled only in update mode, by getInvoice_data_update; get_total_subtotal reads element 0
     * whenever check is 1, so this list must be loaded before any recalculation in that mode.
     */
    var modelInvoiceArrayList = ArrayList<InvoiceModel>()
    /**
     * The invoice's item lines. getClient_items_tax_data replaces the list object with one read
     * from the database, so a reference taken earlier stops tracking it; save and update loop over
     * the current list.
     */
    var client_items_list = ArrayList<ClientModel>()
    /**
     * The invoice's taxes; get_total_subtotal applies each rate to the discounted subtotal, and
     * each is saved with its amount.
     */
    var tax_list = ArrayList<ItemTaxs>()
    /**
     * Request code for the Business picker, matched in onActivityResult.
     */
    private var REQ_BUS_ID = 100
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private var REQUEST_CAMERA_PERMISSION = 201
    /**
     * Invoice number shown in the form. A new invoice takes it from getInvoice and passes it to
     * insert_inv; update mode takes it from the "invoiceno" extra.
     */
    var invoiceNo: String? = null
    /**
     * Display value of the last scanned code, set on the main thread by the barcode processor.
     */
    private var barcodeData: String? = null
    /**
     * The business email and website are not in the form; they come from the business row or the
     * stored invoice and are saved with the invoice.
     */
    private var bus_email: String? = null
    private var bus_website: String? = null
    /**
     * Mode flag from the intent: 1 edits a stored invoice, and anything else, including a missing
     * extra, creates one.
     */
    var check = 0
    /**
     * Passed unchanged as the second argument of insert_inv; nothing in this class assigns it.
     */
    private var barcode_id = "00100000000"
    /**
     * Whether leaving needs no confirmation. It is true while a stored invoice is only viewed and
     * after a save, and false once editing starts, so that onBackPressed shows the leave dialog.
     */
    private var issave = false
    /**
     * Invoice number used as the key of item and tax rows and parsed with toInt. In update mode it
     * is the stored number; a new invoice replaces it with get_last_inv_no right after insert_inv.
     */
    var inv_no = "1"
    /**
     * Stored invoice number from the "inv_no" extra, 0 for a new invoice.
     * getClient_items_tax_data, which queries by it, is reached only from update mode and from the
     * edit icon, which a new invoice hides.
     */
    private var old_inv_no = 0
    /**
     * Terms built up by set_terms for a new invoice; update mode builds from the edtTerm text
     * instead.
     */
    var terms: String = ""
    /**
     * Either "flat" or "percent"; it picks the discount branch of get_total_subtotal and is saved
     * with the invoice.
     */
    var discounttype = "flat"
    /**
     * Invoice discount last parsed from edtDiscount: an amount in flat mode, a percentage in
     * percent mode.
     */
    var inv_discount = 0.0f
    /**
     * Subtotal after the invoice discount, set by get_total_subtotal and handed to each new
     * InvoiceTaxAdapter as its base.
     */
    var subtotalafterdiscount = 0.0f
    /**
     * The camera source, detector, surface and text view are rebuilt each time the barcode dialog
     * opens and point at the newest dialog.
     */
    private var cameraSource: CameraSource? = null
    private lateinit var img_barcode: ImageView
    private var surfaceView: SurfaceView? = null
    private var barcodeDetector: BarcodeDetector? = null
    private var barcodeText: TextView? = null

    companion object {
        /**
         * Set in onCreate and reachable through getInstance(). The cancel, leave and back paths
         * set it to null before finish(); onDestroy clears it while it still holds that screen.
         */
        private var invoiceactivity: Invoice? = null

        /**
         * Returns the screen registered in onCreate, or null once it has been cleared.
         */
        fun getInstance(): Invoice? {
            return invoiceactivity
        }

        /**
         * Shared across instances. A new invoice reads it from SelectedCurrency and a stored
         * invoice sets it from its own record; onCreate then shows it in both currency labels.
         */
        var currencysymbols = ""
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered first, so getInstance() returns this screen to anything started from it.
        invoiceactivity = this
        // A missing extra gives 0, which is the new-invoice path.
        check = intent.getIntExtra("check", 0)
        Log.e("devvvvvv", "" + check)


        // Unlocks the form and reloads the lines and taxes from the database with true for both
        // adapter flags, so the stored invoice becomes editable; clearing issave makes back ask
        // before leaving.
        binding.imgEdit.setOnClickListener {
            issave = false
            enable_disable(true)
            binding.title.visibility = View.VISIBLE
            binding.invoiceno.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
            getClient_items_tax_data(state = true, delete = true)
        }

        if (check == 1) {
            issave = true
            enable_disable(false)
            binding.title.visibility = View.GONE
            binding.invoiceno.visibility = View.VISIBLE
            binding.title.text = "Update Invoice No:"
            // old_inv_no is set before getInvoice_data_update and getClient_items_tax_data,
            // because both query by it.
            old_inv_no = intent.getIntExtra("inv_no", 0)
            invoiceNo = intent.getStringExtra("invoiceno")
            binding.invoiceno.setText(invoiceNo)
            binding.businessinfo.visibility = View.VISIBLE
            binding.btnSave.text = "Update"
            binding.btnBrowsBus.visibility = View.GONE
            binding.txtAddBus.visibility = View.GONE
            // Must come before getClient_items_tax_data: the loaders call get_total_subtotal,
            // which reads modelInvoiceArrayList[0] in update mode and would fail on an empty list.
            getInvoice_data_update()
            // update_invoice inserts new lines and taxes under this number.
            inv_no = "$old_inv_no"
            getClient_items_tax_data(state = false, delete = false)
        } else {
            // A new invoice is numbered by getInvoice; the invoice row itself is written only on
            // save.
            val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            invoiceNo = databaseAccess.getInvoice()
            databaseAccess.close()
            binding.invoiceno.setText(invoiceNo)
            enable_disable(true)
            // The form is already enabled, so the edit icon is hidden but keeps its space.
            binding.imgEdit.visibility = View.INVISIBLE
            val name = intent.getStringExtra("name")
            val phone = intent.getStringExtra("phone")
            binding.edtClientName.setText("$name")
            binding.edtClientPhone.setText("$phone")
            SelectedCurrency.init(this)
            // Read with "$" as the default, so a currency that was never set shows as "$".
            currencysymbols = SelectedCurrency.read("currency", "$").toString()
        }
        binding.currencysymbols.text = "" + currencysymbols
        binding.currencysymbols2.text = "" + currencysymbols
        ///check business prefrence
        BusinessPerefrences.init(this)
        // "empty" is the marker for no remembered business. Any other stored name, even a blank
        // one, goes down the prefill branch for a new invoice; a stored invoice keeps its own
        // business.
        if (check == 1 || BusinessPerefrences.readString(
                BusinessConst.businessname, "empty"
            ) == "empty"
        ) {
            // This branch and the one below both set the check box before its listener is attached
            // further down in onCreate, so neither writes nor clears preferences.
            binding.check.isChecked = false
        } else {
            // getbusdataname and getSingleBusiness fail when no row matches the remembered name
            // (list[0] and !!). The catch then closes the database and forgets the remembered
            // business instead of crashing.
            try {
                binding.check.isChecked = true
                binding.businessinfo.visibility = View.VISIBLE
                binding.txtAddBus.visibility = View.GONE
                binding.btnBrowsBus.visibility = View.GONE
                binding.edtBusName.setText(
                    BusinessPerefrences.readString(BusinessConst.businessname, "").toString()
                )
                binding.edtBusAddress.setText(
                    BusinessPerefrences.readString(BusinessConst.businessaddress, "").toString()
                )
                binding.edtBusPhone.setText(
                    BusinessPerefrences.readString(BusinessConst.businessphone, "").toString()
                )

                val db = DatabaseAccess.getInstance(this)!!
                db.open()
                val list = db.getbusdataname(
                    BusinessPerefrences.readString(
                        BusinessConst.businessname, ""
                    ).toString()
                )!!
                // The email and website come from the first business row with the remembered name.
                bus_email = list[0].email
                bus_website = list[0].website
                val data = db.getSingleBusiness(
                    BusinessPerefrences.readString(
                        BusinessConst.businessname, ""
                    ).toString()
                )!!
                db.close()

                // The remembered business's stored logo bytes are decoded into the logo view.
                val bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
                binding.imgLogo.setImageBitmap(bmp)

            } catch (e: Exception) {
                DatabaseAccess.getInstance(this)!!.close()
                binding.check.isChecked = false
                // Clearing forgets every remembered business value, so the next new invoice starts
                // without one.
                BusinessPerefrences.clear()
            }
        }

        // Checking the box remembers the current business fields for later new invoices and shows
        // the matching stored logo; unchecking clears every remembered business value.
        binding.check.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                BusinessPerefrences.writeString(
                    BusinessConst.businessname,
                    binding.edtBusName.text.toString()
                )
                BusinessPerefrences.writeString(
                    BusinessConst.businessaddress,
                    binding.edtBusAddress.text.toString()
                )
                BusinessPerefrences.writeString(
                    BusinessConst.businessphone,
                    binding.edtBusPhone.text.toString()
                )
                // The box is already checked here, so setting it again fires no further change.
                binding.check.isChecked = true
                val db = DatabaseAccess.getInstance(this)!!
                db.open()
                try {
                    val data = db.getSingleBusiness(
                        BusinessPerefrences.readString(
                            BusinessConst.businessname, ""
                        ).toString()
                    )!!
                    val bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
                    binding.imgLogo.setImageBitmap(bmp)
                } catch (e: Exception) {
                    // No stored business has the typed name (or it is empty): the logo stays.
                }
                db.close()
            } else {
                BusinessPerefrences.clear()
            }
        }
        // The mode decides between rewriting the stored invoice and inserting a new one.
        binding.btnSave.setOnClickListener {
            if (check == 1) {
                update_invoice()
            } else {
                save_new_inv()
            }
        }
        binding.btnCancel.setOnClickListener {
            sure_dialog()
        }
        // Opens the business list with check 1; the chosen business id comes back in
        // onActivityResult under REQ_BUS_ID.
        binding.btnBrowsBus.setOnClickListener {
            val intent = Intent(this, Business::class.java)
            intent.putExtra("check", 1)
            startActivityForResult(intent, REQ_BUS_ID)
        }
        // Only hides the business panel. The fields keep their text, so a later save still uses
        // that business.
        binding.imgRemoveBus.setOnClickListener {
            binding.businessinfo.visibility = View.GONE
            binding.btnBrowsBus.visibility = View.VISIBLE
            binding.txtAddBus.visibility = View.VISIBLE
        }
        // Opens the product list with check 1; no result is read back here.
        binding.btnItems.setOnClickListener {
            val intent = Intent(this, ShowProduct::class.java)
            intent.putExtra("check", 1)
            startActivity(intent)
        }
        binding.clickbarcode!!.setOnClickListener {
            dialog_barcode()
        }
        binding.btnTax.setOnClickListener {
            val intent = Intent(this, Tax::class.java)
            intent.putExtra("check", 1)
            startActivity(intent)
        }
        binding.btnTerms.setOnClickListener {
            val intent = Intent(this, Term::class.java)
            intent.putExtra("check", 1)
            startActivity(intent)
        }
        // Each change to the discount field recomputes the totals and rebuilds the tax list on the
        // new base.
        binding.edtDiscount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                get_total_subtotal()
                refresh()
            }
        })
        // Gives the totals their first values once the listeners are attached.
        get_total_subtotal()
        // The two boxes drive each other: checking or unchecking one sets the other, which fires
        // the other listener, and both paths end with discounttype matching the checked box, so
        // the pair behaves like a radio group. The discount amount label shows only in percent
        // mode.
        binding.flat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                discounttype = "flat"
                binding.flat.isChecked = true
                binding.percent.isChecked = false
                binding.price.visibility = View.GONE
                get_total_subtotal()
                refresh()
            } else {
                discounttype = "percent"
                binding.percent.isChecked = true
                binding.flat.isChecked = false
                binding.price.visibility = View.VISIBLE
                get_total_subtotal()
                refresh()
            }
        }
        binding.percent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                discounttype = "percent"
                binding.percent.isChecked = true
                binding.flat.isChecked = false
                binding.price.visibility = View.VISIBLE
                get_total_subtotal()
                refresh()
            } else {
                discounttype = "flat"
                binding.flat.isChecked = true
                binding.percent.isChecked = false
                binding.price.visibility = View.GONE
                get_total_subtotal()
                refresh()
            }
        }
    }

    /**
     * Recomputes from client_items_list, the discount field and tax_list, then writes the subtotal
     * and total labels, and in percent mode the discount amount label, and sets
     * subtotalafterdiscount. The discount watcher, the discount boxes, both loaders and refresh
     * all call it, so one change can run it several times, and in update mode each run may write
     * the stored total.
     */
    @SuppressLint("DefaultLocale")
    fun get_total_subtotal() {
        var subtotal = 0.0f
        var tax = 0.0f
        subtotalafterdiscount = 0.0f
        // Empty text counts as 0. A lone "." is cleared and counts as 0; clearing fires the
        // discount watcher, which runs this method again on the empty field. Any other text is
        // parsed with toFloat.
        inv_discount =
            if (!TextUtils.isEmpty(binding.edtDiscount.text.toString())) {
                if (binding.edtDiscount.text.toString() == ".") {
                    binding.edtDiscount.setText("")
                    0.0f
                } else {
                    binding.edtDiscount.text.toString().toFloat()
                }
            } else {
                0.0f
            }
        Log.e("Total 0", "" + inv_discount)
        // Each line adds price × quantity minus its discount: a flat line subtracts the amount, a
        // percent line subtracts that percentage. Example: 10 × 3 with flat 5 gives 25 and 20 × 2
        // with percent 10 gives 36, so the subtotal is 61.
        if (client_items_list.size - 1 >= 0) {
            for (i in 0 until client_items_list.size) {
                val item_price = client_items_list[i].item_price
                val item_quantity = client_items_list[i].item_quantity
                val discount = client_items_list[i].discount
                subtotal = if (client_items_list[i].type == "flat") {
                    subtotal + ((item_price * item_quantity) - discount)
                } else {
                    subtotal + ((item_price * item_quantity) - ((item_price * item_quantity) * discount) / 100.0f)
                }
            }
        }
        // At most two decimals and no trailing zeros, with '.' forced as the separator so the
        // label text can be read back with toFloat in any locale; 61.0 shows as "61" and 54.9 as
        // "54.9".
        val df = DecimalFormat("#.##")
        val dfs = DecimalFormatSymbols()
        dfs.decimalSeparator = '.'
        df.decimalFormatSymbols = dfs
        var df2 = df.format(subtotal)
        binding.txtSubtotal.text = "" + df2

        if (discounttype == "flat") {
            // Flat mode: with discount 11 on subtotal 61, discountedSubtotal is 50.
            val discountedSubtotal = subtotal - inv_discount
            // Taken from the rounded label text so that it matches what the user sees: a label of
            // "61" and a discount of 11 give 50.
            subtotalafterdiscount =
                binding.txtSubtotal.text.toString().toFloat() - (inv_discount)
            for (i in 0 until tax_list.size) {
                // discountedSubtotal − (100 − t)·discountedSubtotal/100 equals
                // discountedSubtotal·t/100. Each tax is taken on the same discounted base and the
                // taxes are not compounded. Example: taxes 10 and 5 on 50 give 5 + 2.5 = 7.5, so
                // the total is 57.5.
                tax += discountedSubtotal - (((100.0f - tax_list[i].tax) * discountedSubtotal) / 100.0f)
            }
            // The flat-mode total is the discounted subtotal plus the summed taxes, formatted like
            // the subtotal.
            binding.txtTotal.text = "" + df.format(discountedSubtotal + tax)
        } else {
            Log.e("Total 1", "" + subtotal)
            // Percent mode: with discount 10 on subtotal 61, disamount is 6.1 and
            // discountedSubtotal is 54.9.
            val disamount = ((inv_discount * subtotal) / 100.0f)
            Log.e("Total 2", "" + disamount)
            val discountedSubtotal = (subtotal - disamount)
            Log.e("Total 3", "" + discountedSubtotal)
            subtotalafterdiscount = discountedSubtotal
            for (i in 0 until tax_list.size) {
                tax += discountedSubtotal - (((100.0f - tax_list[i].tax) * discountedSubtotal) / 100.0f)
            }
            Log.e("total 4 tax", "" + tax)
            val total = discountedSubtotal + tax
            Log.e("total 5", "" + total)
            df2 = df.format(total)
            binding.txtTotal.text = "" + df2
            Log.e("total 6", "" + subtotal)
            Log.e("total 7", "" + disamount)
            var df3 = df.format(disamount)
            Log.e("total 8", "" + df3)
            // With the percent example above, this label shows "6.1".
            binding.price.text = "" + df3

            // Replaces the value set above (subtotalafterdiscount = discountedSubtotal) with the
            // rounded displayed subtotal minus the rounded displayed discount.
            subtotalafterdiscount =
                binding.txtSubtotal.text.toString().toFloat() - binding.price.text.toString()
                    .toFloat()
        }
        // For a stored invoice, a recalculation with the stored discount writes the shown total
        // straight to the database, so a line or tax deleted from the stored invoice counts at
        // once. A discount or discount type not yet updated leaves the stored total to Update.
        if (check == 1 && inv_discount == modelInvoiceArrayList[0].discount &&
            discounttype == modelInvoiceArrayList[0].discounttype
        ) {
            // update_inv_total receives the formatted total, the same string shown in txtTotal.
            val db = DatabaseAccess.getInstance(this)!!
            db.open()
            db.update_inv_total(old_inv_no.toString(), binding.txtTotal.text.toString())
            db.close()
        }
    }

    /**
     * A single switch for the form's editable controls and both action buttons: false gives the
     * read-only view of a stored invoice, true the editable form. The edit icon is not among them,
     * so it stays usable while the form is locked.
     */
    private fun enable_disable(state: Boolean) {
        binding.edtClientName.isEnabled = state
        binding.edtClientPhone.isEnabled = state
        binding.edtTerm.isEnabled = state
        binding.edtDiscount.isEnabled = state
        binding.edtBusName.isEnabled = state
        binding.edtBusAddress.isEnabled = state
        binding.edtBusPhone.isEnabled = state
        binding.imgLogo.isEnabled = state
        binding.imgRemoveBus.isEnabled = state
        binding.btnBrowsBus.isEnabled = state
        binding.btnItems.isEnabled = state
        binding.btnTax.isEnabled = state
        binding.btnTerms.isEnabled = state
        binding.btnCancel.isEnabled = state
        binding.btnSave.isEnabled = state
        binding.flat.isEnabled = state
        binding.percent.isEnabled = state
        binding.check.isEnabled = state
    }

    /**
     * Asks before cancelling. "YES" clears the registered instance and finishes without saving,
     * while "CANCEL" or back only closes the dialog.
     */
    private fun sure_dialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogexit)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.title).text = "CANCEL!!!"
        dialog.findViewById<TextView>(R.id.txt_content).text = "Are you sure want to cancel?"
        val btnYes = dialog.findViewById<Button>(R.id.btn_exit)
        btnYes.text = "YES"
        val btnNo = dialog.findViewById<Button>(R.id.btn_cancel)
        btnNo.text = "CANCEL"
        btnYes.setOnClickListener {
            dialog.dismiss()
            invoiceactivity = null
            finish()
        }
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reloads the stored invoice's lines and taxes and rebuilds both lists with the given adapter
     * flags. The clear calls first empty the old list objects, so any adapter still bound to them
     * shows nothing until the loaders bind the new ones.
     */
    private fun getClient_items_tax_data(state: Boolean, delete: Boolean) {
        client_items_list.clear()
        tax_list.clear()
        // This local shadows the inv_no field and holds the stored number as text.
        val inv_no: String = "" + old_inv_no
        val db = DatabaseAccess.getInstance(this)!!
        db.open()
        client_items_list = db.getclient_items_data(inv_no)!!
        tax_list = db.getclient_tax_data(inv_no)!!
        db.close()
        // Lines are loaded before taxes. Both loaders recompute the totals, so the tax adapter
        // gets a base computed with both lists in place.
        load_client_items(client_items_list, state, delete)
        load_tax(tax_list, state, delete)
    }

    @SuppressLint("SetTextI18n")
    private fun getInvoice_data_update() {
        val db = DatabaseAccess.getInstance(this)!!
        db.open()
        // Assigned before the discount text is set below, because that text change runs
        // get_total_subtotal, which reads element 0 in update mode.
        modelInvoiceArrayList = db.get_invoice_data("$old_inv_no")!!
        val img = modelInvoiceArrayList[0].logo!!
        val bmp = BitmapFactory.decodeByteArray(img, 0, img.size)
        binding.imgLogo.setImageBitmap(bmp)
        currencysymbols = modelInvoiceArrayList[0].currency
        binding.edtBusName.setText("" + modelInvoiceArrayList[0].bus_name)
        binding.edtBusAddress.setText("" + modelInvoiceArrayList[0].bus_address)
        binding.edtBusPhone.setText("" + modelInvoiceArrayList[0].bus_phone)
        binding.edtClientName.setText("" + modelInvoiceArrayList[0].client_name)
        binding.edtClientPhone.setText("" + modelInvoiceArrayList[0].client_phone)
        binding.edtTerm.setText("" + modelInvoiceArrayList[0].terms_cond)
        // The float prints with a decimal part, so 10 shows as "10.0". Setting it fires the
        // discount watcher, which recomputes with whatever lists are loaded; onCreate recomputes
        // again after it loads the lines and taxes.
        binding.edtDiscount.setText("" + modelInvoiceArrayList[0].discount)
        // Empty stored terms show the placeholder instead of the terms field.
        if (TextUtils.isEmpty(modelInvoiceArrayList[0].terms_cond)) {
            binding.edtTerm.visibility = View.GONE
            binding.txtTerms.visibility = View.VISIBLE
        } else {
            binding.edtTerm.visibility = View.VISIBLE
            binding.txtTerms.visibility = View.GONE
            binding.edtTerm.setText(modelInvoiceArrayList[0].terms_cond)
        }
        try {
            val list = db.getbusdataname(modelInvoiceArrayList[0].bus_name)!!
            bus_email = list[0].email
            bus_website = list[0].website
        } catch (e: Exception) {
            // No business row has this name any more: the stored email and website are kept.
            bus_email = modelInvoiceArrayList[0].bus_email
            bus_website = modelInvoiceArrayList[0].bus_website
        }
        db.close()

        // These boxes are set before onCreate attaches their listeners, so the listeners do not
        // run here.
        if (modelInvoiceArrayList[0].discounttype == "flat") {
            discounttype = "flat"
            binding.flat.isChecked = true
            binding.percent.isChecked = false
            binding.price.visibility = View.GONE
        } else {
            discounttype = "percent"
            binding.percent.isChecked = true
            binding.flat.isChecked = false
            binding.price.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun save_new_inv() {
        if (TextUtils.isEmpty(binding.edtBusName.text.toString())) {
            val anim = AnimationUtils.loadAnimation(this@Invoice, R.anim.shake)
            binding.btnBrowsBus.startAnimation(anim)
            Toast.makeText(this, "Please Select Business", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(binding.edtClientName.text.toString())) {
            binding.edtClientName.error = "Please Client Name"
            return
        }
        if (!(client_items_list.size < 1)) {
            // The date is formatted as day, short month name and four-digit year in the default
            // locale.
            val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val dated = formatter.format(Date())
            // The logo is re-encoded as JPEG at quality 100; the cast holds for logos set with
            // setImageBitmap, which is how this class sets them.
            val drawable: Drawable = binding.imgLogo.drawable
            val bitmap = (drawable as BitmapDrawable).bitmap
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val bitmapLogo: ByteArray = outputStream.toByteArray()
            val name: String = binding.edtBusName.text.toString()
            val address: String = binding.edtBusAddress.text.toString()
            val phone: String = binding.edtBusPhone.text.toString()
            val cname: String = binding.edtClientName.text.toString()
            val cphone: String = binding.edtClientPhone.text.toString()
            val terms: String = binding.edtTerm.text.toString()
            val disc = if (binding.edtDiscount.text.toString() != "") {
                binding.edtDiscount.text.toString().toFloat()
            } else {
                0.0f
            }
            val db = DatabaseAccess.getInstance(this)!!
            db.open()
            SelectedCurrency.init(this)
            // The currency is read again from SelectedCurrency, not taken from currencysymbols.
            val currency = SelectedCurrency.read("currency", "$")
            // The stored total is the formatted label text, so it carries at most two decimals.
            db.insert_inv(
                invoiceNo,
                barcode_id,
                dated,
                bitmapLogo,
                name,
                bus_email,
                phone,
                address,
                bus_website,
                cname,
                cphone,
                terms,
                disc,
                discounttype,
                currency,
                binding.txtTotal.text.toString()
            )
            // The new invoice's number is read back after the insert and used as the key of its
            // lines and taxes.
            inv_no = db.get_last_inv_no()!!
            if (client_items_list.size > 0) {
                for (i in 0..(client_items_list.size - 1)) {
                    val itemname = client_items_list[i].item_name
                    val price: Float = client_items_list[i].item_price
                    val item_quantity: Float = client_items_list[i].item_quantity
                    val discount: Float = client_items_list[i].discount
                    db.insert_client_items(
                        inv_no.toInt(),
                        itemname,
                        price,
                        item_quantity,
                        discount,
                        client_items_list[i].type
                    )
                    // Stock is lowered by the quantity truncated toward zero, so 2.7 becomes 2.
                    db.productQuanityRemove(
                        client_items_list[i].item_name,
                        client_items_list[i].item_quantity.toInt()
                    )
                }
            }
            if (tax_list.size > 0) {
                for (i in 0..(tax_list.size - 1)) {
                    val taxname = tax_list[i].tax_name
                    val tax: Float = tax_list[i].tax
                    // Each tax row keeps the rate and the amount held in its model.
                    db.insert_client_tax(inv_no.toInt(), taxname, tax, tax_list[i].amount)
                }
            }
            db.close()
            // Set before finish so that onBackPressed does not ask again.
            issave = true
            try {
                Toast.makeText(this, "Invoice Saved", Toast.LENGTH_SHORT).show()
                // Refreshes the invoice list when that fragment is registered, so the new invoice
                // appears there.
                if (AllInvoice.getInstance() != null) {
                    AllInvoice.getInstance()!!.showAllInvoices()
                }
                finish()
            } catch (e: Exception) {
                Log.e("Main", e.toString())
            }
        } else {
            val anim = AnimationUtils.loadAnimation(this@Invoice, R.anim.shake)
            binding.btnItems.startAnimation(anim)
            Toast.makeText(
                this@Invoice,
                "Please add one or more products",
                Toast.LENGTH_LONG
            ).show()
            return
        }
    }

    /**
     * Runs the same three checks as save_new_inv, then writes each line and tax: rows whose id
     * already exists are updated, and the others are inserted under the stored number. Last, it
     * rewrites the invoice row, keeping its original date, and finishes.
     */
    private fun update_invoice() {
        if (TextUtils.isEmpty(binding.edtBusName.text.toString())) {
            val anim = AnimationUtils.loadAnimation(this@Invoice, R.anim.shake)
            binding.btnBrowsBus.startAnimation(anim)
            Toast.makeText(this, "Please Select Business", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(binding.edtClientName.text.toString())) {
            binding.edtClientName.error = "Please Client Name"
            return
        }
        if (!(client_items_list.size < 1)) {
            val drawable: Drawable = binding.imgLogo.drawable
            val bitmap = (drawable as BitmapDrawable).bitmap
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val bitmapLogo: ByteArray = outputStream.toByteArray()
            val name: String = binding.edtBusName.text.toString()
            val address: String = binding.edtBusAddress.text.toString()
            val phone: String = binding.edtBusPhone.text.toString()
            val cname: String = binding.edtClientName.text.toString()
            val cphone: String = binding.edtClientPhone.text.toString()
            val terms: String = binding.edtTerm.text.toString()
            val disc = if (binding.edtDiscount.text.toString() != "") {
                binding.edtDiscount.text.toString().toFloat()
            } else {
                0.0f
            }
            val db = DatabaseAccess.getInstance(this)!!
            db.open()

            if (client_items_list.size > 0) {
                for (i in 0..(client_items_list.size - 1)) {
                    val id: Int = client_items_list[i].id
                    val itemname = client_items_list[i].item_name
                    val price: Float = client_items_list[i].item_price
                    val item_quantity: Float = client_items_list[i].item_quantity
                    val discount: Float = client_items_list[i].discount
                    val itemType = client_items_list[i].type
                    val client_invice_no = inv_no.toInt()
                    // Only newly inserted lines lower stock; a changed quantity on an existing
                    // line leaves stock as it was.
                    if (db.client_item_exist(client_items_list[i].id)) {
                        db.update_client_items(
                            id, itemname, price, item_quantity, discount, itemType
                        )
                    } else {
                        db.insert_client_items(
                            client_invice_no,
                            itemname,
                            price,
                            item_quantity,
                            discount,
                            itemType
                        )

                        db.productQuanityRemove(
                            client_items_list[i].item_name,
                            client_items_list[i].item_quantity.toInt()
                        )
                    }
                }
            }
            if (tax_list.size > 0) {
                for (i in 0..(tax_list.size - 1)) {
                    val id: Int = tax_list[i].id
                    val taxname = tax_list[i].tax_name
                    val tax: Float = tax_list[i].tax
                    val client_invice_no = inv_no.toInt()
                    // Taxes follow the same rule as lines, with no stock change.
                    if (db.client_tax_exist(tax_list[i].id)) {
                        db.update_client_tax(id, taxname, tax, tax_list[i].amount)
                    } else {
                        db.insert_client_tax(client_invice_no, taxname, tax, tax_list[i].amount)
                    }
                }
            }

            SelectedCurrency.init(this)
            val currency = SelectedCurrency.read("currency", "$")
            // The invoice is rewritten under old_inv_no with its stored date, the current form
            // values and the shown total.
            db.update_inv(
                old_inv_no.toString(),
                modelInvoiceArrayList[0].date,
                bitmapLogo,
                name,
                bus_email,
                phone,
                address,
                bus_website,
                cname,
                cphone,
                terms,
                disc,
                discounttype,
                currency,
                binding.txtTotal.text.toString()
            )
            db.close()
            issave = true
            Toast.makeText(this, "Invoice Updated Successfully", Toast.LENGTH_SHORT).show()
            try {
                if (AllInvoice.getInstance() != null) {
                    AllInvoice.getInstance()!!.showAllInvoices()
                }
                finish()
            } catch (e: Exception) {
                Log.e("Main", e.toString())
            }
        } else {
            val anim = AnimationUtils.loadAnimation(this@Invoice, R.anim.shake)
            binding.btnItems.startAnimation(anim)
            Toast.makeText(this@Invoice, "Please add one or more products", Toast.LENGTH_LONG)
                .show()
            return
        }
    }

    /**
     * Once editing has started and nothing is saved, back asks through the leave dialog. While a
     * stored invoice is only viewed, or after a save, back clears the instance and closes.
     */
    override fun onBackPressed() {
        if (!issave) {
            show_exit_dialog()
        } else {
            invoiceactivity = null
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check means that a screen destroyed after a newer one registered leaves the
        // newer reference in place.
        if (invoiceactivity === this) invoiceactivity = null
    }

    /**
     * Uses the same dialog layout as sure_dialog with leave wording; the second button keeps its
     * text from the layout. "Leave" discards the unsaved form and finishes.
     */
    private fun show_exit_dialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogexit)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.title).text = "Leave!!!"
        dialog.findViewById<TextView>(R.id.txt_content).text =
            "Are you sure want to leave without save?"
        val btnYes = dialog.findViewById<Button>(R.id.btn_exit)
        btnYes.text = "Leave"
        val btnNo = dialog.findViewById<Button>(R.id.btn_cancel)
        btnYes.setOnClickListener {
            dialog.dismiss()
            invoiceactivity = null
            finish()
        }
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Handles only a successful business pick. The id arrives as text in EXTRA_TEXT; a missing
     * intent or id, or a failed lookup, throws, and the catch hides the business panel and shows
     * the browse button again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == REQ_BUS_ID && resultCode == RESULT_OK) {
                val bus_id = data!!.getStringExtra(Intent.EXTRA_TEXT)
                get_bus_data(bus_id!!)
            }
        } catch (e: Exception) {
            binding.businessinfo.visibility = View.GONE
            binding.btnBrowsBus.visibility = View.VISIBLE
            e.printStackTrace()
        }
    }

    /**
     * Loads the business with this id, shows its logo, name, phone and address, and keeps its
     * email and website for saving. The panel shows only when the name is not empty; otherwise the
     * browse controls come back.
     */
    private fun get_bus_data(busid: String) {
        val db = DatabaseAccess.getInstance(this)!!
        db.open()
        val list = db.getbusdata(busid)!!
        db.close()
        val img = list[0].logo_image
        val bus = list[0].busi_name
        bus_email = list[0].email
        val phn = list[0].phone
        val add = list[0].address
        bus_website = list[0].website
        val bmp = BitmapFactory.decodeByteArray(img, 0, img.size)
        binding.imgLogo.setImageBitmap(bmp)
        binding.edtBusName.setText(bus)
        binding.edtBusPhone.setText(phn)
        binding.edtBusAddress.setText(add)
        if (binding.edtBusName.text.toString().isNotEmpty()) {
            binding.businessinfo.visibility = View.VISIBLE
            binding.btnBrowsBus.visibility = View.GONE
            binding.txtAddBus.visibility = View.GONE
        } else {
            binding.businessinfo.visibility = View.GONE
            binding.btnBrowsBus.visibility = View.VISIBLE
            binding.txtAddBus.visibility = View.VISIBLE
        }
    }

    /**
     * Recomputes the totals, then binds a new item adapter on list with the given flags and shows
     * the add-item hint when the list is empty. The totals come from client_items_list, not from
     * the list argument.
     */
    @SuppressLint("SetTextI18n")
    fun load_client_items(
        list: ArrayList<ClientModel>, state: Boolean, delete: Boolean
    ) {
        get_total_subtotal()
        adapter_client_item =
            InvoiceItemAdapter(this, list, state, delete)
        binding.recyclerViewCItems.setHasFixedSize(true)
        val layoutmanager = LinearLayoutManager(this)
        binding.recyclerViewCItems.layoutManager = layoutmanager
        binding.recyclerViewCItems.adapter = adapter_client_item
        if (list.size < 1) {
            binding.txtAddItem.visibility = View.VISIBLE
        } else {
            binding.txtAddItem.visibility = View.GONE
        }
    }

    /**
     * Notifies both adapters and rebuilds the tax adapter with its own flags, because that adapter
     * takes subtotalafterdiscount only when it is built. Before both adapters exist the !! throws,
     * and the empty catch turns the call into a no-op.
     */
    fun refresh() {
        try {
            adapter_client_item!!.notifyDataSetChanged()
            adapter_client_tax!!.notifyDataSetChanged()
            load_tax(tax_list, adapter_client_tax!!.state, adapter_client_tax!!.delete)
        } catch (e: Exception) {
        }
    }

    /**
     * Recomputes first so the new tax adapter receives the current discounted subtotal as its
     * base, then binds it and shows the tax hint when list_tax is empty.
     */
    fun load_tax(list_tax: ArrayList<ItemTaxs>, state: Boolean, delete: Boolean) {
        get_total_subtotal()
        adapter_client_tax = InvoiceTaxAdapter(this, list_tax, state, delete, subtotalafterdiscount)
        binding.recyclerViewTax.setHasFixedSize(true)
        val layoutmanager = LinearLayoutManager(this)
        binding.recyclerViewTax.layoutManager = layoutmanager
        binding.recyclerViewTax.adapter = adapter_client_tax
        if (list_tax.size < 1) {
            binding.txtTax.visibility = View.VISIBLE
        } else {
            binding.txtTax.visibility = View.GONE
        }
    }

    /**
     * Appends ter on a new line. In update mode the base is the text now in edtTerm; for a new
     * invoice it is the terms field, which keeps growing across calls. Example: base "Net 30" and
     * ter "No refunds" give "Net 30\nNo refunds", and an empty base gives a leading line break.
     */
    @SuppressLint("SetTextI18n")
    fun set_terms(ter: String?) {
        if (check == 1) {
            terms = (binding.edtTerm.text).toString() + "\n" + ter
            if (TextUtils.isEmpty(terms)) {
                binding.txtTerms.visibility = View.VISIBLE
                binding.edtTerm.visibility = View.GONE
            } else {
                binding.txtTerms.visibility = View.GONE
                binding.edtTerm.setText(terms)
                binding.edtTerm.visibility = View.VISIBLE
            }
        } else {
            terms += "\n" + ter
            if (TextUtils.isEmpty(terms)) {
                binding.txtTerms.visibility = View.VISIBLE
                binding.edtTerm.visibility = View.GONE
            } else {
                binding.txtTerms.visibility = View.GONE
                binding.edtTerm.setText(terms)
                binding.edtTerm.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Completes a camera request made from surfaceCreated: when access is granted the camera
     * starts on the newest dialog's surface, and when it is refused a toast asks for access. Other
     * request codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    cameraSource!!.start(surfaceView!!.holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(
                    this, "Please allow camera access permission", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Each opening builds a new detector and camera source for this dialog's surface; both are
     * released when the dialog goes away.
     */
    private fun dialog_barcode() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogbarcode)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        // surfaceView and barcodeText now point at this dialog, and both the permission callback
        // and the processor use them.
        surfaceView = dialog.findViewById(R.id.surface_view)
        barcodeText = dialog.findViewById(R.id.barcode_text)
        val txt_title = dialog.findViewById<TextView>(R.id.txt_title)
        val txt_content = dialog.findViewById<TextView>(R.id.txt_content)
        // The surface callback is registered here, before show(), so it is in place when the
        // dialog's surface is created.
        initialiseDetectorsAndSources(dialog, txt_title, txt_content)
        val btnok = dialog.findViewById<AppCompatButton>(R.id.btn_ok)
        val btncancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
        // Both buttons only dismiss the dialog; the dismiss listener does the releasing.
        btnok.setOnClickListener {
            dialog.dismiss()
        }
        btncancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener { cameraSource?.release(); barcodeDetector?.release() }
        dialog.show()
    }

    /**
     * Builds a detector for every barcode format and a camera source that feeds it, asking for a
     * 1920 × 1080 preview with autofocus. It ties the camera to the dialog's surface and installs
     * the processor for scanned codes, capturing the dialog and the two text views so that results
     * show in that dialog.
     */
    private fun initialiseDetectorsAndSources(
        dialog: Dialog, txt_title: TextView, txt_content: TextView
    ) {
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS).build()
        // The camera starts only once the surface exists, and it stops when the surface goes away
        // as the dialog closes; the dialog's dismiss listener then releases it.
        cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080).setAutoFocusEnabled(true)
            .build()
        surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
            // Starts the camera when permission is already granted; otherwise it asks for
            // permission, and onRequestPermissionsResult starts the camera later.
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                try {
                    if (ActivityCompat.checkSelfPermission(
                            this@Invoice, Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraSource!!.start(surfaceView!!.holder)
                    } else ActivityCompat.requestPermissions(
                        this@Invoice, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int, height: Int
            ) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

                cameraSource!!.stop()

            }
        })
        barcodeDetector!!.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            // Runs on the detector's thread, and again for every frame that holds a code. The UI
            // work is posted to the main thread, only the first code found is used, and the sound
            // plays each time while the dialog is showing; a frame posted after it closed does
            // nothing. Each sound's player is released when it has played.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                // The detections are keyed in a sparse array; the posted block uses valueAt(0) to
                // take the first entry.
                val qrcodes = detections.detectedItems
                if (qrcodes.size() != 0) {
                    barcodeText!!.post {
                        if (!dialog.isShowing) return@post
                        barcodeData = qrcodes.valueAt(0).displayValue
                        if (qrcodes.toString() == null) {
                            Toast.makeText(this@Invoice, "Error", Toast.LENGTH_SHORT).show()
                        } else {
                            // A code already on one of this invoice's lines is reported in the
                            // dialog instead of opening the product again; the match ignores case.
                            if (exist(barcodeData!!)) {
                                txt_title.visibility = View.VISIBLE
                                txt_content.visibility = View.VISIBLE
                                txt_title.text = "Already Added"
                                txt_content.text = "This product already added for current client"
                            } else {
                                get_product(barcodeData!!, dialog, txt_title, txt_content)
                            }
                        }
                        val mp = MediaPlayer.create(
                            this@Invoice,
                            R.raw.barcode
                        )
                        mp.setOnCompletionListener { it.release() }
                        mp.start()
                    }
                }
            }
        })
    }

    /**
     * Looks the code up among products. A match closes the dialog, which releases the camera, and
     * opens SelectProduct with check 1 and the product's id, name, quantity, price and the scanned
     * code, all as strings. With no match, a message shows in the dialog and scanning goes on.
     */
    @SuppressLint("SetTextI18n")
    private fun get_product(
        barcodeData: String,
        dialog: Dialog,
        txt_title: TextView,
        txt_content: TextView
    ) {
        val db = DatabaseAccess.getInstance(this)!!
        db.open()
        val allbarcode = db.get_product_by_barcode(barcodeData)!!
        db.close()
        if (allbarcode.size > 0) {
            dialog.dismiss()
            val intent = Intent(this, SelectProduct::class.java)
            intent.putExtra("check", 1)
            intent.putExtra("id", "" + allbarcode[0].id)
            intent.putExtra("name", allbarcode[0].item_name)
            val price = allbarcode[0].item_price.toString()
            intent.putExtra("quantity", "" + allbarcode[0].item_quantity)
            intent.putExtra("price", price)
            intent.putExtra("barcode_id", barcodeData)
            startActivity(intent)
        } else {
            txt_title.visibility = View.VISIBLE
            txt_content.visibility = View.VISIBLE
            txt_title.text = "No Item Found"
            txt_content.text = "No any product found against this '$barcodeData' barcode id"
        }
    }

    /**
     * Returns true when any line's barcode equals the code, ignoring case, and false for an empty
     * list.
     */
    private fun exist(barcode: String): Boolean {
        for (i in 0 until client_items_list.size) {
            val model = client_items_list[i]
            val pro_barcode = model.barcode.toString()
            if (barcode.equals(pro_barcode, true)) {
                return true
            }
        }
        return false
    }
}
