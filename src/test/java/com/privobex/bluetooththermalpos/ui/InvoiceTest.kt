/*
 * Drives the invoice screen under Robolectric from each way in: Main's add button and client
 * dialog, a tapped invoice row, Main's barcode search, and a plain intent carrying a name and a
 * phone. Pickers such as Business, ShowProduct, SelectProduct, Tax and Term are checked through
 * the intent the invoice starts, then built from a hand-made intent or answered with a result.
 * Totals are read from the bound views, and what a save or an update wrote is read back through
 * the database helper, opened and closed around each check. A scan is a ScannerShadow.scan call
 * followed by idling the main looper.
 */
package com.privobex.bluetooththermalpos.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.ScannerShadow
import com.privobex.bluetooththermalpos.binding.InvoiceItemAdapter
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.model.ClientModel
import com.privobex.bluetooththermalpos.model.ItemTaxs
import com.privobex.bluetooththermalpos.peref.BusinessConst
import com.privobex.bluetooththermalpos.peref.BusinessPerefrences
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.ui.setting.Business
import com.privobex.bluetooththermalpos.ui.setting.Tax
import com.privobex.bluetooththermalpos.ui.setting.Term
import com.privobex.bluetooththermalpos.ui.setting.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScannerShadow::class], instrumentedPackages = ["com.google.android.gms.vision"])
class InvoiceTest {
    /**
     * The application context is used to build intents and to start the preference stores.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Today's date in the dd-MMM-yyyy form the inserted invoices use, so Main counts them as
     * today's and a stored date compares as text.
     */
    private val today = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())

    @After
    fun forgetInvoice() {
        // Invoice's static invoiceactivity field is set to null by reflection after each test, so
        // a screen from one test cannot be reached through it in the next.
        Invoice::class.java.getDeclaredField("invoiceactivity").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun newInvoiceFromMainIsSavedListedAndRemembersItsBusiness() {
        val db = freshDatabase()
        db.open()
        db.insertClient("Ann", "555")
        db.insert_newBusiness(logo(), "Shop", "s@shop", "123", "Road 1", "shop.test")
        db.insert_newItem("Tea", 10f, 5, "")
        db.insert_newItem("Cake", 20f, 4, "")
        db.close()
        SelectedCurrency.init(app)
        SelectedCurrency.write("currency", "€")
        val mainRun = Robolectric.buildActivity(Main::class.java).setup()
        val main = mainRun.get()

        // Ann is completed from the typed A, with the add box ticked, so the phone comes from the
        // picked client and the first number is INV00001.
        val invoice = clientDialog(main, "A", pickAndSave = true)
        assertEquals("INV00001", invoice.binding.invoiceno.text.toString())
        assertEquals("€", invoice.binding.currencysymbols.text.toString())
        assertEquals("555", invoice.binding.edtClientPhone.text.toString())
        pickBusiness(invoice)
        assertEquals(View.VISIBLE, invoice.binding.businessinfo.visibility)
        assertTrue(invoice.binding.imgLogo.drawable is BitmapDrawable)
        // Ticking check remembers the business, which the second invoice below shows filled in and
        // ticked.
        invoice.binding.check.performClick()

        // Two presses raise Tea from one to three: 3 × 10 − 5 flat = 25; one press makes two Cake,
        // 40 less 25 percent = 30.
        assertEquals("25", addProduct(invoice, 1, "Tea", "10.0", 5, presses = 2, discount = "5", percent = false))
        assertEquals("30", addProduct(invoice, 2, "Cake", "20.0", 4, presses = 1, discount = "25", percent = true))
        addTax(invoice, "VAT", 10f)
        invoice.binding.btnTerms.performClick()
        assertPick(invoice, Term::class.java)
        // set_terms is called as Term would hand the text back; the stored terms begin with a
        // newline before it.
        invoice.set_terms("Pay in 7 days")
        invoice.binding.percent.performClick()
        invoice.binding.edtDiscount.setText("20")
        ShadowLooper.idleMainLooper()
        assertEquals("55", invoice.binding.txtSubtotal.text.toString())
        assertEquals("11", invoice.binding.price.text.toString())
        // Subtotal 25 + 30 = 55; 20 percent off is 11, leaving 44; VAT at 10 percent is 4.4,
        // giving 48.4.
        assertEquals("48.4", invoice.binding.txtTotal.text.toString())

        invoice.binding.btnSave.performClick()
        assertEquals("Invoice Saved", ShadowToast.getTextOfLatestToast())
        assertTrue(invoice.isFinishing)
        db.open()
        val stored = db.get_invoice_data("1")[0]
        assertEquals(listOf("INV00001", "Shop", "Ann", "555", "\nPay in 7 days", "percent", "€", "48.4", today),
            listOf(stored.invoiceno, stored.bus_name, stored.client_name, stored.client_phone, stored.terms_cond,
                stored.discounttype, stored.currency, stored.amount, stored.date))
        assertEquals(20f, stored.discount)
        // Each item keeps its quantity, its own discount and that discount's type.
        assertEquals(listOf("Tea 3.0 5.0 flat", "Cake 2.0 25.0 percent"),
            db.getclient_items_data("1").map { "${it.item_name} ${it.item_quantity} ${it.discount} ${it.type}" })
        assertEquals(listOf("VAT 10.0 4.4"), db.getclient_tax_data("1").map { "${it.tax_name} ${it.tax} ${it.amount}" })
        // Stock drops by what was sold: Tea 5 − 3 = 2 and Cake 4 − 2 = 2; getItems lists Cake
        // first.
        assertEquals(listOf("Cake 2", "Tea 2"), db.getItems().map { "${it.item_name} ${it.item_quantity}" })
        // The client inserted at the start plus the one the ticked add box stored make two rows.
        assertEquals(2, db.client.size)
        db.close()

        // Pausing and resuming Main reloads today's amount and the invoice list with the new
        // invoice.
        mainRun.pause().resume()
        assertEquals("€ 48.4", main.findViewById<TextView>(R.id.dailyamount).text.toString())
        assertEquals("€ 48.4", row(main.findViewById(R.id.invoicelist), 0).findViewById<TextView>(R.id.txt_item_total).text.toString())

        // The next invoice gets INV00002 and opens with the remembered business filled in and the
        // box ticked.
        val next = clientDialog(main, "Bob", pickAndSave = false)
        assertEquals("INV00002", next.binding.invoiceno.text.toString())
        assertEquals("Shop", next.binding.edtBusName.text.toString())
        assertTrue(next.binding.check.isChecked)
    }

    @Test
    fun rowTapReopensReadOnlyAndEditUpdatesIt() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 10f, 5, "")
        db.insert_newItem("Bun", 4f, 6, "")
        db.insert_newBusiness(logo(), "Shop", "s@shop", "123", "Road 1", "shop.test")
        db.insert_inv("INV00001", "00100000000", today, logo(), "Shop", "", "123", "Road 1", "", "Ann", "555",
            "Pay soon", 10f, "percent", "€", "54.45")
        // The stored lines give Tea 3 × 10 − 5 = 25 and Cake 40 less 25 percent = 30, subtotal 55;
        // 10 percent off leaves 49.5, plus VAT 4.95 = 54.45.
        db.insert_client_items(1, "Tea", 10f, 3f, 5f, "flat")
        db.insert_client_items(1, "Cake", 20f, 2f, 25f, "percent")
        db.insert_client_tax(1, "VAT", 10f, "4.95")
        db.insert_newTax("GST", 5f)
        db.close()
        val mainRun = Robolectric.buildActivity(Main::class.java).setup()
        val main = mainRun.get()
        // Tapping the row starts Invoice with an intent that is kept, so the same invoice can be
        // opened again at the end.
        row(main.findViewById(R.id.invoicelist), 0).performClick()
        val opened = shadowOf(main).nextStartedActivity
        val invoice = Robolectric.buildActivity(Invoice::class.java, opened).setup().get()

        assertEquals("INV00001", invoice.binding.invoiceno.text.toString())
        assertEquals("Update", invoice.binding.btnSave.text.toString())
        // Opened from a row, the invoice is read-only: Update is disabled and so is each row's
        // remove icon.
        assertFalse(invoice.binding.btnSave.isEnabled)
        assertEquals("€", invoice.binding.currencysymbols.text.toString())
        assertEquals("Pay soon", invoice.binding.edtTerm.text.toString())
        assertEquals("10.0", invoice.binding.edtDiscount.text.toString())
        assertTrue(invoice.binding.percent.isChecked)
        assertTrue(invoice.binding.imgLogo.drawable is BitmapDrawable)
        assertEquals(2, invoice.binding.recyclerViewCItems.adapter!!.itemCount)
        assertEquals(1, invoice.binding.recyclerViewTax.adapter!!.itemCount)
        assertEquals("54.45", invoice.binding.txtTotal.text.toString())
        assertFalse(row(invoice.binding.recyclerViewCItems, 0).findViewById<View>(R.id.img_remove).isEnabled)

        // The edit icon turns the screen editable and enables Update.
        invoice.binding.imgEdit.performClick()
        assertTrue(invoice.binding.btnSave.isEnabled)
        // Removing row 0 drops Tea, and adding Bun with no presses adds one at 4.
        row(invoice.binding.recyclerViewCItems, 0).findViewById<View>(R.id.img_remove).performClick()
        addProduct(invoice, 2, "Bun", "4.0", 6, presses = 0, discount = "", percent = false)
        // GST is ticked in the Tax picker; the stored VAT removed after that still leaves the database.
        val picker = open(invoice, R.id.btn_tax, Tax::class.java)
        row(picker.findViewById(R.id.taxlist), 0).findViewById<CheckBox>(R.id.chk_select).isChecked = true
        row(invoice.binding.recyclerViewTax, 0).findViewById<View>(R.id.img_remove).performClick()
        ShadowLooper.idleMainLooper()
        // Cake 30 + Bun 4 = 34; 10 percent off is 30.6; GST at 5 percent adds 1.53, for 32.13.
        assertEquals("32.13", invoice.binding.txtTotal.text.toString())
        invoice.binding.btnSave.performClick()
        assertEquals("Invoice Updated Successfully", ShadowToast.getTextOfLatestToast())

        db.open()
        assertEquals("32.13", db.get_invoice_data("1")[0].amount)
        assertEquals(listOf("Cake", "Bun"), db.getclient_items_data("1").map { it.item_name })
        assertEquals(listOf("GST 1.53"), db.getclient_tax_data("1").map { "${it.tax_name} ${it.amount}" })
        // Bun goes from 6 to 5 for the one sold, and the removed Tea's 3 go back to stock: 5 + 3 =
        // 8.
        assertEquals(listOf("Bun 5", "Tea 8"), db.getItems().map { "${it.item_name} ${it.item_quantity}" })
        db.close()
        mainRun.pause().resume()
        // No currency is chosen in this test, so only the amount after the space is checked.
        assertTrue(main.findViewById<TextView>(R.id.dailyamount).text.endsWith(" 32.13"))
        assertTrue(row(main.findViewById(R.id.invoicelist), 0).findViewById<TextView>(R.id.txt_item_total).text.endsWith(" 32.13"))

        // Opened read-only, back closes at once.
        val again = Robolectric.buildActivity(Invoice::class.java, opened).setup().get()
        // A screen opened read-only and not edited finishes on back without a dialog.
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun deleteIconAsksThenRemovesTheInvoiceWithItsLines() {
        val db = freshDatabase()
        db.open()
        db.insert_inv("INV00001", "00100000000", today, null, "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", "9")
        db.insert_client_items(1, "Tea", 3f, 3f, 0f, "flat")
        db.insert_client_tax(1, "VAT", 10f, "0.9")
        db.close()
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        // The row's delete icon opens a confirm dialog, and its btn_delete removes the invoice.
        row(main.findViewById(R.id.invoicelist), 0).findViewById<View>(R.id.img_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()

        assertEquals("Invoice deleted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(0, main.findViewById<RecyclerView>(R.id.invoicelist).adapter!!.itemCount)
        db.open()
        // The invoice, its item lines and its tax lines are all gone, so the three counts sum to
        // zero.
        assertEquals(0, db.get_all_invoice().size + db.getclient_items_data("1").size + db.getclient_tax_data("1").size)
        db.close()
    }

    @Test
    fun scanInInvoiceOpensTheProductOrSaysAlreadyAddedOrNotFound() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 10f, 5, "T1")
        db.close()
        val invoice = newInvoice("Ann")

        invoice.binding.clickbarcode.performClick()
        ScannerShadow.scan("T1")
        ShadowLooper.idleMainLooper()
        val select = shadowOf(invoice).nextStartedActivity
        assertEquals(SelectProduct::class.java.name, select.component!!.className)
        // The scanned product's id, name, price, stock and barcode are passed to SelectProduct as
        // string extras.
        assertEquals(listOf("1", "Tea", "10.0", "5", "T1"),
            listOf("id", "name", "price", "quantity", "barcode_id").map { select.getStringExtra(it) })
        // Saving in SelectProduct puts the product on the invoice's item list with its barcode.
        Robolectric.buildActivity(SelectProduct::class.java, select).setup().get().binding.saveproduct.performClick()
        assertEquals("T1", invoice.client_items_list[0].barcode)

        // A second scan of the same barcode is refused as already added, and an unknown code gets
        // No Item Found.
        assertEquals("Already Added", scanInDialog(invoice, "T1"))
        assertEquals("No Item Found", scanInDialog(invoice, "Z9"))
    }

    @Test
    fun framesOfOneScanOpenTheProductOnceAndEverySoundIsReleased() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 10f, 5, "T1")
        db.close()
        val players = ArrayList<ShadowMediaPlayer>()
        // Each shadow player is collected as it is created, so all scan sounds can be checked at
        // the end.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        val invoice = newInvoice("Ann")

        invoice.binding.clickbarcode.performClick()
        ScannerShadow.scan("T1")
        ScannerShadow.scan("T1")
        // Two frames of the same code arrive before the looper runs, yet SelectProduct is started
        // once; the second lookup finds no other start.
        ShadowLooper.idleMainLooper()
        assertEquals(SelectProduct::class.java.name, shadowOf(invoice).nextStartedActivity.component!!.className)
        assertNull(shadowOf(invoice).nextStartedActivity)
        assertEquals("No Item Found", scanInDialog(invoice, "Z9"))
        ScannerShadow.scan("Z9")
        // Five seconds of looper time let every sound finish; the four scans made three players,
        // all in END.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(3, players.size)
        assertTrue(players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun scanInMainOpensTheInvoiceWhoseIdPrecedes00100() {
        val db = freshDatabase()
        db.open()
        db.insert_inv("INV00001", "00100000000", today, null, "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", "9")
        db.close()
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        main.findViewById<View>(R.id.barcode).performClick()
        val dialog = ShadowDialog.getLatestDialog()

        // Both codes end in the stored 00100000000 and differ in the first digit; with 2 nothing
        // is found, the dialog stays open and nothing starts.
        ScannerShadow.scan("200100000000")
        ShadowLooper.idleMainLooper()
        assertEquals("No Record Found", dialog.findViewById<TextView>(R.id.txt_title).text.toString())
        assertNull(shadowOf(main).nextStartedActivity)

        ScannerShadow.scan("100100000000")
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Invoice::class.java.name, opened.component!!.className)
        // With 1, Main starts Invoice with check 1, inv_no 1 and the stored number, then closes
        // the scan dialog.
        assertEquals(listOf(1, 1), listOf(opened.getIntExtra("check", 0), opened.getIntExtra("inv_no", 0)))
        assertEquals("INV00001", opened.getStringExtra("invoiceno"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun saveIsRefusedInOrderAndUnsavedWorkAsksBeforeLeaving() {
        val db = freshDatabase()
        db.open()
        db.insert_newBusiness(logo(), "Shop", "", "", "", "")
        db.close()
        val invoice = newInvoice("")
        // Saves are refused in this order: no business picked, then no client name, then no
        // products; each time the field or button at fault is marked.
        invoice.binding.btnSave.performClick()
        assertEquals("Please Select Business", ShadowToast.getTextOfLatestToast())
        // A refused save sets an animation on the browse button, so it is no longer null.
        assertTrue(invoice.binding.btnBrowsBus.animation != null)
        pickBusiness(invoice)
        invoice.binding.btnSave.performClick()
        assertEquals("Please Client Name", invoice.binding.edtClientName.error)
        invoice.binding.edtClientName.text = "Ann"
        invoice.binding.btnSave.performClick()
        assertEquals("Please add one or more products", ShadowToast.getTextOfLatestToast())
        assertTrue(invoice.binding.btnItems.animation != null)

        invoice.binding.btnCancel.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("CANCEL!!!", dialog.findViewById<TextView>(R.id.title).text.toString())
        // The cancel dialog's btn_cancel keeps the unsaved invoice open.
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(invoice.isFinishing)
        invoice.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals("Leave!!!", dialog.findViewById<TextView>(R.id.title).text.toString())
        // Exit from the Leave dialog finishes the screen and clears Invoice's static instance, and
        // no invoice was written.
        dialog.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(invoice.isFinishing)
        assertNull(Invoice.getInstance())
        db.open()
        assertEquals(0, db.get_all_invoice().size)
        db.close()
    }

    @Test
    fun totalsTakeItemDiscountsThenTheInvoiceDiscountThenEachTaxOnThatBase() {
        freshDatabase()
        val invoice = newInvoice("Ann")
        // Items and taxes go straight onto the invoice's lists; setting the discount text
        // recomputes the totals at once, without idling.
        invoice.client_items_list.add(ClientModel(0, "Tea", 10f, 3f, 5f, "", "flat"))
        invoice.client_items_list.add(ClientModel(0, "Cake", 20f, 2f, 25f, "", "percent"))
        invoice.tax_list.add(ItemTaxs(0, "VAT", 10f, "0"))
        invoice.tax_list.add(ItemTaxs(0, "GST", 5f, "0"))
        val b = invoice.binding
        b.edtDiscount.setText("5")
        // Tea 30 − 5 = 25 and Cake 40 less 25 percent = 30, subtotal 55; 5 flat off leaves 50; VAT
        // 5 + GST 2.5 gives 57.5.
        assertEquals(listOf("55", "57.5"), listOf(b.txtSubtotal.text.toString(), b.txtTotal.text.toString()))
        // Picking percent unticks flat and shows the discount amount in price.
        b.percent.performClick()
        assertEquals("percent", invoice.discounttype)
        assertTrue(!b.flat.isChecked && b.price.visibility == View.VISIBLE)
        b.edtDiscount.setText("20")
        // 20 percent of 55 is 11, leaving 44; VAT 4.4 + GST 2.2 gives 50.6.
        assertEquals(listOf("11", "50.6", 44f), listOf(b.price.text.toString(), b.txtTotal.text.toString(), invoice.subtotalafterdiscount))
    }

    @Test
    fun itemRowTotalsShowAtMostTwoDecimals() {
        freshDatabase()
        val invoice = newInvoice("Ann")
        invoice.client_items_list.add(ClientModel(0, "Tea", 1.1f, 3f, 0f, "", "flat"))
        invoice.client_items_list.add(ClientModel(0, "Cake", 1.1f, 3f, 10f, "", "percent"))
        // Each row is bound through a fresh view holder from the adapter, so no layout pass is
        // needed.
        invoice.load_client_items(invoice.client_items_list, true, false)
        val list = invoice.binding.recyclerViewCItems
        val adapter = list.adapter as InvoiceItemAdapter
        // Tea is 1.1 × 3 = 3.3, and Cake is 3.3 less 10 percent = 2.97; neither shows more than
        // two decimals.
        assertEquals(listOf("3.3", "2.97").map { "${Invoice.currencysymbols} . $it" },
            (0..1).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) }.txt_item_total.text.toString() })
    }

    @Test
    fun rememberBoxTickedForABusinessNotStoredKeepsTheScreen() {
        freshDatabase()
        val invoice = newInvoice("Ann")
        invoice.binding.edtBusName.setText("Nowhere")
        // No business of this name is stored, yet ticking the box keeps the screen open and
        // checked.
        invoice.binding.check.performClick()
        assertTrue(invoice.binding.check.isChecked)
        // The typed name is written to BusinessPerefrences anyway.
        assertEquals("Nowhere", BusinessPerefrences.readString(BusinessConst.businessname, ""))
    }

    @Test
    fun storedInvoiceKeepsItsBusinessAndStoredTotalUntilUpdate() {
        val db = freshDatabase()
        db.open()
        db.insert_newBusiness(logo(), "Shop", "s@shop", "123", "Road 1", "shop.test")
        db.insert_inv("INV00001", "00100000000", today, logo(), "Other", "o@other", "9", "Lane 2", "other.test",
            "Ann", "555", "", 0f, "flat", "$", "30")
        db.insert_client_items(1, "Tea", 10f, 3f, 0f, "flat")
        db.close()
        BusinessPerefrences.init(app)
        // The remembered business is Shop, while the stored invoice was made for Other.
        BusinessPerefrences.writeString(BusinessConst.businessname, "Shop")
        val intent = Intent(app, Invoice::class.java).putExtra("check", 1).putExtra("inv_no", 1).putExtra("invoiceno", "INV00001")
        val invoice = Robolectric.buildActivity(Invoice::class.java, intent).setup().get()
        // A stored invoice shows its own business, not the remembered one.
        assertEquals("Other", invoice.binding.edtBusName.text.toString())

        invoice.binding.imgEdit.performClick()
        invoice.binding.edtDiscount.setText("5")
        // A 5 flat discount takes the stored 3 × 10 = 30 down to 25 on screen only.
        assertEquals("25", invoice.binding.txtTotal.text.toString())
        invoice.binding.btnCancel.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(invoice.isFinishing)
        db.open()
        // Leaving through cancel and exit keeps the stored business and the total of 30.
        assertEquals(listOf("Other", "30"), db.get_invoice_data("1")[0].let { listOf(it.bus_name, it.amount) })
        db.close()
    }

    /**
     * A 4 by 4 PNG, stored as the business and invoice logo and decoded into a BitmapDrawable on
     * screen.
     */
    private fun logo(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun row(list: RecyclerView, position: Int): View {
        // Idles first so the list has laid out its rows; the !! fails the test if that position
        // has no view holder.
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun newInvoice(name: String): Invoice {
        // A new invoice without Main: the intent carries only a client name and the phone 555.
        val intent = Intent(app, Invoice::class.java).putExtra("name", name).putExtra("phone", "555")
        return Robolectric.buildActivity(Invoice::class.java, intent).setup().get()
    }

    /** Main's add button, then the client dialog; with [pickAndSave] the saved "Ann" is picked and the box ticked. */
    private fun clientDialog(main: Main, typed: String, pickAndSave: Boolean): Invoice {
        main.findViewById<View>(R.id.addnew).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<AutoCompleteTextView>(R.id.clientname)
        name.setText(typed)
        if (pickAndSave) {
            // The drop-down fills from the saved clients once the looper runs; choosing entry 0
            // and completing puts Ann and her phone in the dialog.
            name.showDropDown()
            ShadowLooper.idleMainLooper()
            name.listSelection = 0
            ShadowLooper.idleMainLooper()
            name.performCompletion()
            assertEquals("Ann", name.text.toString())
            assertEquals("555", dialog.findViewById<EditText>(R.id.clientphone).text.toString())
            dialog.findViewById<CheckBox>(R.id.addcheck).performClick()
        }
        dialog.findViewById<View>(R.id.save).performClick()
        // The invoice screen is built from the intent Main started when the dialog was saved.
        return Robolectric.buildActivity(Invoice::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun assertPick(invoice: Invoice, screen: Class<*>) {
        val started = shadowOf(invoice).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        // Every picker the invoice opens is started with check set to 1.
        assertEquals(1, started.getIntExtra("check", 0))
    }

    /** Browse, then the result Business hands back for row id 1. */
    private fun pickBusiness(invoice: Invoice) {
        invoice.binding.btnBrowsBus.performClick()
        val started = shadowOf(invoice).nextStartedActivityForResult
        assertEquals(Business::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.intent.getIntExtra("check", 0))
        // The result hands back row id 1 as EXTRA_TEXT, and the invoice fills the business name
        // from that row.
        shadowOf(invoice).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_TEXT, "1"))
        assertEquals("Shop", invoice.binding.edtBusName.text.toString())
    }

    /** ShowProduct (check = 1) is opened, then SelectProduct with what its row hands on; returns the live amount. */
    private fun addProduct(invoice: Invoice, id: Int, name: String, price: String, stock: Int,
                           presses: Int, discount: String, percent: Boolean): String {
        invoice.binding.btnItems.performClick()
        assertPick(invoice, ShowProduct::class.java)
        // The intent carries the extras a ShowProduct row passes, all as strings, with an empty
        // barcode.
        val intent = Intent(app, SelectProduct::class.java).putExtra("check", 1).putExtra("id", "$id")
            .putExtra("name", name).putExtra("price", price).putExtra("quantity", "$stock").putExtra("barcode_id", "")
        val select = Robolectric.buildActivity(SelectProduct::class.java, intent).setup().get()
        // Each press adds one to a quantity that starts at one, so two presses give three.
        repeat(presses) { select.binding.btnAdd.performClick() }
        if (percent) select.binding.percent.performClick()
        select.binding.edtDiscount.setText(discount)
        // The amount is read before the save, while SelectProduct still shows it.
        val amount = select.binding.txtAmount.text.toString()
        select.binding.saveproduct.performClick()
        assertTrue(select.isFinishing)
        return amount
    }

    /** Tax (check = 1) is opened, then the tax is added as its row's check box does. */
    private fun addTax(invoice: Invoice, name: String, rate: Float) {
        invoice.binding.btnTax.performClick()
        assertPick(invoice, Tax::class.java)
        // The tax is added, the tax list reloaded, the totals recomputed and the screen refreshed,
        // in that order, as the check box does.
        invoice.tax_list.add(ItemTaxs(0, name, rate, "0"))
        invoice.load_tax(invoice.tax_list, true, false)
        invoice.get_total_subtotal()
        invoice.refresh()
    }

    private fun scanInDialog(invoice: Invoice, code: String): String {
        invoice.binding.clickbarcode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        ScannerShadow.scan(code)
        ShadowLooper.idleMainLooper()
        // Returns the scanner dialog's title after the scan has been handled.
        return dialog.findViewById<TextView>(R.id.txt_title).text.toString()
    }
}
