/*
 * Tests ShowProduct against a database seeded through freshDatabase: adding a product with a
 * scanned barcode, refusing a price that is not a number, writing the product list to a PDF and
 * opening it, and picking a product for an invoice. ScannerShadow replaces the scanner and feeds
 * it a code, and the gms vision package is instrumented so Robolectric can apply shadows to its
 * classes. Rows are read after idling the main looper, since list updates reach the RecyclerView
 * through it.
 */
package com.privobex.bluetooththermalpos.ui

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.ScannerShadow
import com.privobex.bluetooththermalpos.freshDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** ShowProduct, opened from Setting or, with check = 1, from an invoice to pick a product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScannerShadow::class], instrumentedPackages = ["com.google.android.gms.vision"])
class ShowProductTest {

    /**
     * Always resets the database first, so products() with no pairs leaves an empty list; each
     * item gets price 2.5, the given stock and no barcode.
     */
    private fun products(vararg items: Pair<String, Int>) {
        val db = freshDatabase()
        db.open()
        for ((name, quantity) in items) db.insert_newItem(name, 2.5f, quantity, "")
        db.close()
    }

    private fun open(check: Int = 0): ShowProduct = Robolectric.buildActivity(ShowProduct::class.java,
        Intent().putExtra("check", check)).setup().get()

    private fun row(show: ShowProduct, position: Int): View {
        // Idling first lets posted adapter updates bind the row before its holder is looked up;
        // the !! fails the test if no row exists at that position.
        ShadowLooper.idleMainLooper()
        return show.findViewById<RecyclerView>(R.id.productlist).findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun addsAProductWithAScannedBarcode() {
        products()
        val show = open()
        // An empty list shows the nolayout view.
        assertEquals(View.VISIBLE, show.findViewById<View>(R.id.nolayout).visibility)
        show.findViewById<View>(R.id.add).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_item_name).setText("Tea")
        dialog.findViewById<EditText>(R.id.edt_item_price).setText("2.5")
        dialog.findViewById<EditText>(R.id.edt_item_quantity).setText("4")
        dialog.findViewById<View>(R.id.img_barcode).performClick()
        // The code is delivered while the dialog is open, and idling puts it into the dialog
        // before save is tapped.
        ScannerShadow.scan("555")
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.btn_save).performClick()

        assertEquals(View.GONE, show.findViewById<View>(R.id.nolayout).visibility)
        assertEquals("Tea", row(show, 0).findViewById<TextView>(R.id.name).text.toString())
        val db = freshDatabase()
        db.open()
        // single() also proves exactly one product was saved, with the scanned code.
        assertEquals("555", db.getItems().single().barcode)
        db.close()
    }

    @Test
    fun aPriceThatIsNotANumberIsRefused() {
        products()
        val show = open()
        show.findViewById<View>(R.id.add).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_item_name).setText("Tea")
        dialog.findViewById<EditText>(R.id.edt_item_price).setText(".")
        dialog.findViewById<EditText>(R.id.edt_item_quantity).setText("4")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Enter Product Price", dialog.findViewById<EditText>(R.id.edt_item_price).error.toString())
        // The refused save keeps the dialog open, and the list behind it stays empty.
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, show.findViewById<View>(R.id.nolayout).visibility)
    }

    @Test
    fun writesThePdfOfTheListAndOpensIt() {
        // Public directories are pointed at external storage so the PDF is written where the test
        // can read it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        products("Tea" to 4, "Milk" to 0)
        val show = open()
        show.findViewById<View>(R.id.generatepdf).performClick()
        assertEquals("Report Generated Successfully", ShadowToast.getTextOfLatestToast())

        // single() means the Product folder under Documents holds just the one report.
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Product")
            .listFiles()!!.single()
        // The name is eight digits, an underscore, six digits and .pdf.
        assertTrue(pdf.name.matches(Regex("\\d{8}_\\d{6}\\.pdf")))
        val reader = PdfReader(pdf.path)
        // Text from all pages is joined, so a product on any page counts.
        val text = (1..reader.numberOfPages).joinToString { PdfTextExtractor.getTextFromPage(reader, it) }
        assertTrue(text, text.contains("Tea") && text.contains("Milk"))

        // Tapping btn_delete on the success dialog opens the written PDF.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        val view = shadowOf(show).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The uri uses the app's provider authority with an external/Documents/Product path and
        // the file's own name.
        assertEquals("content://com.privobex.bluetooththermalpos.provider/external/Documents/Product/" + pdf.name,
            view.data.toString())
    }

    @Test
    fun aPickForAnInvoiceOpensSelectProductUnlessOutOfStock() {
        products("Tea" to 4, "Milk" to 0)
        val show = open(check = 1)
        // Row 0 holds the stock-0 product, so the list does not follow insert order; that pick is
        // refused with a toast, nothing starts and the screen stays open.
        row(show, 0).performClick()
        assertEquals("Product is out of Stock", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(show).nextStartedActivity)
        assertFalse(show.isFinishing)

        row(show, 1).performClick()
        // A product in stock finishes ShowProduct and hands SelectProduct its fields as string
        // extras.
        assertTrue(show.isFinishing)
        val pick = shadowOf(show).nextStartedActivity
        assertEquals(SelectProduct::class.java.name, pick.component!!.className)
        assertEquals(listOf("Tea", "2.5", "4", ""), listOf("name", "price", "quantity", "barcode_id").map { pick.getStringExtra(it) })
        val select = Robolectric.buildActivity(SelectProduct::class.java, pick).setup().get()
        // SelectProduct built from that intent shows the passed stock.
        assertEquals("Stock : 4", select.findViewById<TextView>(R.id.stock).text.toString())
    }
}
