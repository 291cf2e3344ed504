package com.privobex.bluetooththermalpos.ui

import android.graphics.Bitmap
import android.view.View
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InvoiceManagementTest {
    private lateinit var db: DatabaseAccess

    @Before
    fun twoInvoicesOneToday() {
        DatabaseAccess::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication())!!
        db.open()
        val today = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())
        db.insert_inv("INV00001", "", today, null, "", "", "", "", "", "Ann", "1", "", 0f, "flat", "$", "10.5")
        db.insert_inv("INV00002", "", "01-Jan-2001", null, "", "", "", "", "", "Bob", "2", "", 0f, "flat", "$", "20")
        db.insert_client_tax(1, "VAT", 5f, "0.5")
        db.insert_client_tax(2, "VAT", 5f, "1")
        db.close()
    }

    @Test
    fun tabsFilterRowsAndTotal() {
        val screen = Robolectric.buildActivity(InvoiceManagement::class.java).setup().get()
        assertEquals("$ 30.5", screen.binding.totalamount.text.toString())
        screen.binding.todayinvoice.performClick()
        assertEquals(1, screen.binding.invoicelist.adapter!!.itemCount)
        assertEquals("$ 10.5", screen.binding.totalamount.text.toString())

        val taxes = Robolectric.buildActivity(TaxManagement::class.java).setup().get()
        assertEquals(View.GONE, taxes.binding.pdf.visibility)
        assertEquals("$ 1.5", taxes.binding.totalamount.text.toString())
        taxes.binding.todayinvoice.performClick()
        assertEquals("$ 0.5", taxes.binding.totalamount.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfNeedsABusinessThenWritesTheReport() {
        val screen = Robolectric.buildActivity(InvoiceManagement::class.java).setup().get()
        screen.binding.pdf.performClick()
        assertEquals("Please add a business first", ShadowToast.getTextOfLatestToast())
        assertEquals(null, screen.outPath)

        val logo = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, logo)
        db.open()
        db.insert_newBusiness(logo.toByteArray(), "Shop", "a@b.c", "1", "Street", "w")
        db.close()
        screen.binding.pdf.performClick()
        assertTrue(File(screen.outPath!!).readBytes().decodeToString(0, 5) == "%PDF-")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
