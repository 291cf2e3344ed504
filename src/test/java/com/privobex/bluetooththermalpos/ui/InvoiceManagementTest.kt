/*
 * Tests the invoice and tax report screens reached from Setting under Robolectric. The companion's
 * helpers store invoices dated relative to today, each with a tax line of half its amount. The
 * today, weekly, monthly and all tabs are then checked for row counts and totals, with the tax
 * report's totals at half the invoice report's. The PDF tests run native graphics, point the
 * public Documents folder under external storage, and read the written file back with iText's text
 * extractor.
 */
package com.privobex.bluetooththermalpos.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.model.ItemModel
import com.privobex.bluetooththermalpos.utils.PdfGenerate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InvoiceManagementTest {

    /** Taps the Setting row and starts the screen it asks for. */
    private fun fromSetting(row: Int): Activity {
        // Setting is built fresh, and the started intent's class name picks which screen to build,
        // so one helper serves both report rows.
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        setting.findViewById<View>(row).performClick()
        val intent = shadowOf(setting).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Both report screens show their rows in the view with the invoicelist id.
     */
    private fun rows(screen: Activity) = screen.findViewById<RecyclerView>(R.id.invoicelist)

    @Test
    fun bothReportsListEachTabsRowsAndTotal() {
        val sales = fourSales()
        // The week's other sale may fall in the previous or the next month, which changes the
        // monthly tab's count and total.
        val weekDayThisMonth = sales[1].day.get(Calendar.MONTH) == sales[0].day.get(Calendar.MONTH)
        // Each tab with its row count and invoice total: today 1; week 1 + 2 = 3; month 1 + 2 + 4
        // = 7, or 1 + 4 = 5 without the week day; all 1 + 2 + 4 + 8 = 15.
        val tabs = listOf(
            Triple(R.id.todayinvoice, 1, 1.0),
            Triple(R.id.weeklyinvoice, 2, 3.0),
            Triple(R.id.monthlyinvoice, if (weekDayThisMonth) 3 else 2, if (weekDayThisMonth) 7.0 else 5.0),
            Triple(R.id.allinvoice, 4, 15.0),
        )
        // The invoice report shows full amounts and the tax report shows the stored tax lines,
        // each half its invoice.
        for ((row, share) in listOf(R.id.invoicereport to 1.0, R.id.taxtreport to 0.5)) {
            val screen = fromSetting(row)
            for ((tab, count, total) in tabs) {
                screen.findViewById<View>(tab).performClick()
                assertEquals(count, rows(screen).adapter!!.itemCount)
                // A total prints without a trailing .0, so 7.0 shows as $ 7, while the tax
                // report's 3.5 shows as $ 3.5.
                assertEquals("$ ${(total * share).toString().removeSuffix(".0")}", screen.findViewById<TextView>(R.id.totalamount).text.toString())
            }
            screen.findViewById<View>(R.id.todayinvoice).performClick()
            ShadowLooper.idleMainLooper()
            val today = rows(screen).findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("INV00001\nAnn", today.findViewById<TextView>(R.id.txt_inv_no).text.toString())
            // The date cell carries the phone under the date; save gives the first invoice the
            // phone 551.
            assertEquals(dated(sales[0].day) + "\n551", today.findViewById<TextView>(R.id.txt_create_date).text.toString())
            // A row's own total keeps its float form: $ 1.0 in the invoice report and $ 0.5 in the
            // tax report.
            assertEquals("$ ${share.toFloat()}", today.findViewById<TextView>(R.id.txt_item_total).text.toString())
        }
    }

    @Test
    fun weekRunsFromSundayToSaturday() {
        // DAY_OF_WEEK counts Sunday as 1, so 1 minus today's value is the offset back to this
        // week's Sunday; on a Wednesday, value 4, it is -3.
        val sunday = 1 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // The Saturday before and the Sunday after fall just outside the week, while Bob on its
        // Sunday and Cy on its Saturday fall inside, for 2 + 4 = 6.
        save(Sale(shifted(sunday - 1), "Shop", "Ann", 1f), Sale(shifted(sunday), "Shop", "Bob", 2f),
            Sale(shifted(sunday + 6), "Shop", "Cy", 4f), Sale(shifted(sunday + 7), "Shop", "Di", 8f))
        val screen = Robolectric.buildActivity(InvoiceManagement::class.java).setup().get()
        screen.binding.weeklyinvoice.performClick()
        assertEquals(listOf("Bob", "Cy"), screen.list.map { it.client_name })
        assertEquals("$ 6", screen.binding.totalamount.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfNeedsABusinessAndRowsThenHoldsTheReport() {
        // Robolectric keeps public Documents outside the external storage root FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // No invoices are stored yet, and the first click finds no business either.
        save()
        val screen = Robolectric.buildActivity(InvoiceManagement::class.java).setup().get()
        screen.binding.pdf.performClick()
        assertEquals("Please add a business first", ShadowToast.getTextOfLatestToast())

        val logo = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, logo)
        val db = freshDatabase()
        db.open()
        db.insert_newBusiness(logo.toByteArray(), "Corner Shop", "a@b.c", "1", "Street", "w")
        db.close()
        screen.binding.pdf.performClick()
        // With a business but no invoices, nothing is written and outPath stays null.
        assertEquals("No invoices to export", ShadowToast.getTextOfLatestToast())
        assertNull(screen.outPath)

        fourSales()
        // The weekly tab holds INV00001 and INV00002, so the PDF lists just those two and their 1
        // + 2 total shows as $ 3.
        screen.binding.weeklyinvoice.performClick()
        screen.binding.pdf.performClick()
        val text = PdfReader(screen.outPath).let { PdfTextExtractor.getTextFromPage(it, 1) }
        assertTrue(text, text.contains("Corner Shop") && text.contains("Weekly"))
        assertTrue(text, text.contains("INV00001") && text.contains("INV00002") && !text.contains("INV00003"))
        assertTrue(text, text.contains("$ 3") && !text.contains("$ 3.0"))

        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shown after the export has a btn_delete that starts a viewer for the PDF and
        // closes the dialog.
        dialog.findViewById<View>(R.id.btn_delete).performClick()
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        assertFalse(dialog.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfsKeepAccentedNamesAndTotalToTheCent() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // Two of today's sales, 0.1 and 0.2, go under accented client names, and the business name
        // below has accents too.
        save(Sale(shifted(0), "Shop", "Zoë Núñez", 0.1f), Sale(shifted(0), "Shop", "Łukasz", 0.2f))
        val logo = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, logo)
        val db = freshDatabase()
        db.open()
        db.insert_newBusiness(logo.toByteArray(), "Café Über", "a@b.c", "1", "Street", "w")
        db.close()
        val screen = Robolectric.buildActivity(InvoiceManagement::class.java).setup().get()
        // The float sum of 0.1 and 0.2 shows as $ 0.3.
        assertEquals("$ 0.3", screen.binding.totalamount.text.toString())
        screen.binding.pdf.performClick()
        val text = PdfReader(screen.outPath).let { PdfTextExtractor.getTextFromPage(it, 1) }
        assertTrue(text, text.contains("Café Über") && text.contains("Zoë Núñez") && text.contains("Łukasz"))
        // The PDF keeps the accented names and prints the total as 0.3, not with two decimals.
        assertTrue(text, text.contains("$ 0.3") && !text.contains("0.30"))

        // The product list's PDF writes its rows with PdfGenerate's fonts.
        val pdf = ByteArrayOutputStream()
        val doc = Document(PageSize.A4)
        PdfWriter.getInstance(doc, pdf)
        doc.open()
        // initItemsTable writes one row for an item whose name has accents, with two colours
        // passed in.
        PdfGenerate.initItemsTable(doc, arrayListOf(ItemModel(1, "Crème brûlée", 2.5f, 3, "123")), BaseColor.BLUE, BaseColor.WHITE)
        doc.close()
        val rows = PdfTextExtractor.getTextFromPage(PdfReader(pdf.toByteArray()), 1)
        assertTrue(rows, rows.contains("Crème brûlée"))
    }

    companion object {
        /** One saved invoice; its one tax line is half its amount. */
        class Sale(val day: Calendar, val business: String, val client: String, val amount: Float)

        /**
         * Formats a day as dd-MMM-yyyy in the default locale, the form in which the helpers below
         * store invoice dates.
         */
        fun dated(day: Calendar): String = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(day.time)

        /**
         * Gives today at the current time moved by the given number of days; Calendar rolls the
         * month and year as needed.
         */
        fun shifted(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DATE, days) }

        /** Saves the invoices as the invoice screen does (date "dd-MMM-yyyy", amount text) with a tax line each. */
        fun save(vararg sales: Sale) {
            val db = freshDatabase()
            db.open()
            // The i-th sale gets number INV0000 plus i + 1 and phone 55 plus i + 1, and its tax
            // line goes to invoice id i + 1 at half its amount; sale 0 becomes INV00001 with phone
            // 551.
            sales.forEachIndexed { i, s ->
                db.insert_inv("INV0000${i + 1}", "", dated(s.day), null, s.business, "", "", "", "", s.client, "55${i + 1}", "", 0f, "flat", "$", s.amount.toString())
                db.insert_client_tax(i + 1, "VAT", 5f, (s.amount / 2).toString())
            }
            db.close()
        }

        /**
         * Today, another day of this Sunday-to-Saturday week (its Sunday, or its Saturday on a Sunday), a
         * day of this month outside the week and a day of another year.
         */
        fun fourSales(): List<Sale> {
            // Today's day of the week, with Sunday as 1.
            val dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val sunday = shifted(1 - dow)
            // The first of this month: today moved back by its day of the month minus one.
            val first = shifted(1 - Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            // The last of this month: one month after the first, less a day.
            val last = (first.clone() as Calendar).apply { add(Calendar.MONTH, 1); add(Calendar.DATE, -1) }
            val sales = listOf(
                Sale(shifted(0), "Shop", "Ann", 1f),
                Sale(if (dow == Calendar.SUNDAY) shifted(6) else sunday, "Mart", "Ann", 2f),
                Sale(if (first.before(sunday)) first else last, "Shop", "Bob", 4f),
                Sale(GregorianCalendar(2022, Calendar.MARCH, 15), "Shop", "Ann", 8f),
            )
            save(*sales.toTypedArray())
            return sales
        }
    }
}
