/*
 * Robolectric tests of the tax and terms screens reached from Setting. The first two tests add,
 * edit and delete a row through dialogs. The next two check that empty or non-numeric input sets
 * an error on the field, keeps the dialog open and leaves the database's seeded rows unchanged.
 * The last test opens both screens from an Invoice, where checking a row's box finishes the screen
 * and puts that tax or term on the invoice. The helpers open a screen through a new Setting, fill
 * dialog fields and press save, and read one text from every list row.
 */
package com.privobex.bluetooththermalpos.ui.setting

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.Setting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaxTermTest {

    /**
     * Each call builds a new Setting activity, so a tax screen and a term screen opened in the
     * same test come from separate Setting instances.
     */
    private fun <T : android.app.Activity> screen(id: Int, type: Class<T>) =
        open(Robolectric.buildActivity(Setting::class.java).setup().get(), id, type)

    /**
     * Sets each (field id, text) pair and then clicks save. With no pairs it saves the fields as
     * they stand, which the empty-input test relies on. It returns the same dialog so that checks
     * can chain on it.
     */
    private fun Dialog.enter(vararg values: Pair<Int, String>): Dialog {
        values.forEach { (id, v) -> findViewById<EditText>(id).setText(v) }
        click(R.id.btn_save)
        return this
    }

    /**
     * Reads the given view's text from each row, 0 to itemCount - 1. An empty adapter gives an
     * empty list.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun addsUpdatesAndDeletesATax() {
        freshDatabase()
        val tax = screen(R.id.rl_tax, Tax::class.java)
        val list = tax.findViewById<RecyclerView>(R.id.taxlist)
        // With no taxes stored, the placeholder nolayout shows. It is hidden once a row exists.
        assertEquals(View.VISIBLE, tax.findViewById<View>(R.id.nolayout).visibility)
        tax.findViewById<View>(R.id.add).performClick()
        ShadowDialog.getLatestDialog().enter(R.id.edt_tax_name to "VAT", R.id.edt_rate to "7.5")
        // A row shows the name with the rate in brackets. Whole rates lose their decimal: "5"
        // shows as "GST(5%)" below, not "5.0%".
        assertEquals(listOf("VAT(7.5%)"), list.texts(R.id.txt_name_text))
        assertEquals(View.GONE, tax.findViewById<View>(R.id.nolayout).visibility)

        list.row(0).findViewById<View>(R.id.img_edit).performClick()
        val update = ShadowDialog.getLatestDialog()
        // The edit dialog opens filled with the stored values.
        assertEquals("7.5", update.findViewById<EditText>(R.id.edt_rate).text.toString())
        update.enter(R.id.edt_tax_name to "GST", R.id.edt_rate to "5")
        assertEquals(listOf("GST(5%)"), list.texts(R.id.txt_name_text))

        list.row(0).findViewById<View>(R.id.img_delete).performClick()
        // Delete asks for confirmation in a second dialog, and the row goes only after btn_delete
        // is pressed.
        ShadowDialog.getLatestDialog().click(R.id.btn_delete)
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun addsUpdatesAndDeletesATerm() {
        freshDatabase()
        val term = screen(R.id.rl_term, Term::class.java)
        val list = term.findViewById<RecyclerView>(R.id.termlist)
        term.findViewById<View>(R.id.add).performClick()
        ShadowDialog.getLatestDialog().enter(R.id.edt_termsc to "Pay in 30 days")
        assertEquals(listOf("Pay in 30 days"), list.texts(R.id.txt_terms_condi))

        list.row(0).findViewById<View>(R.id.img_edit).performClick()
        ShadowDialog.getLatestDialog().enter(R.id.edt_termsc to "Pay in 10 days")
        assertEquals(listOf("Pay in 10 days"), list.texts(R.id.txt_terms_condi))

        list.row(0).findViewById<View>(R.id.img_delete).performClick()
        ShadowDialog.getLatestDialog().click(R.id.btn_delete)
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun emptyTaxNameRateOrTermIsRefused() {
        val db = freshDatabase()
        // One tax and one term are seeded, opening and closing the database around the inserts.
        // This gives each edit dialog a row 0, and it lets the end of the test show that nothing
        // refused was saved.
        db.open(); db.insert_newTax("VAT", 5f); db.insert_terms("Cash"); db.close()
        val tax = screen(R.id.rl_tax, Tax::class.java)
        tax.findViewById<View>(R.id.add).performClick()
        // Saving the blank add dialog flags both fields.
        val add = ShadowDialog.getLatestDialog().enter()
        assertNotNull(add.findViewById<EditText>(R.id.edt_tax_name).error)
        assertNotNull(add.findViewById<EditText>(R.id.edt_rate).error)
        // A name alone is still refused, since the rate stays empty, and the dialog stays open.
        add.enter(R.id.edt_tax_name to "GST")
        assertTrue(add.isShowing)
        tax.findViewById<RecyclerView>(R.id.taxlist).row(0).findViewById<View>(R.id.img_edit).performClick()
        val update = ShadowDialog.getLatestDialog()
        // The edit dialog's rate is prefilled with "5", so blanking only the name sets an error on
        // the name and none on the rate.
        update.enter(R.id.edt_tax_name to "")
        assertNotNull(update.findViewById<EditText>(R.id.edt_tax_name).error)
        assertNull(update.findViewById<EditText>(R.id.edt_rate).error)
        update.enter(R.id.edt_tax_name to "GST", R.id.edt_rate to "")
        assertNotNull(update.findViewById<EditText>(R.id.edt_rate).error)

        val term = screen(R.id.rl_term, Term::class.java)
        term.findViewById<View>(R.id.add).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().enter().findViewById<EditText>(R.id.edt_termsc).error)
        term.findViewById<RecyclerView>(R.id.termlist).row(0).findViewById<View>(R.id.img_edit).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().enter(R.id.edt_termsc to "").findViewById<EditText>(R.id.edt_termsc).error)

        db.open()
        // Only the seeded rows remain, with the rate still 5f.
        assertEquals(listOf("VAT" to 5f), db.getAll_Tax().map { it.tax_name to it.tax })
        assertEquals(listOf("Cash"), db.getAll_Terms_Condition().map { it.terms_condition })
        db.close()
    }

    @Test
    fun rateThatIsNoNumberIsRefused() {
        val db = freshDatabase()
        db.open(); db.insert_newTax("VAT", 5f); db.close()
        val tax = screen(R.id.rl_tax, Tax::class.java)
        tax.findViewById<View>(R.id.add).performClick()
        // "." is not empty, yet it is no number. It is refused with an error on the rate, and the
        // dialog stays open.
        val add = ShadowDialog.getLatestDialog().enter(R.id.edt_tax_name to "GST", R.id.edt_rate to ".")
        assertNotNull(add.findViewById<EditText>(R.id.edt_rate).error)
        assertTrue(add.isShowing)
        tax.findViewById<RecyclerView>(R.id.taxlist).row(0).findViewById<View>(R.id.img_edit).performClick()
        // The edit dialog keeps its prefilled name "VAT", and only the rate is set to ".".
        val update = ShadowDialog.getLatestDialog().enter(R.id.edt_rate to ".")
        assertNotNull(update.findViewById<EditText>(R.id.edt_rate).error)
        assertTrue(update.isShowing)
        db.open()
        assertEquals(listOf("VAT" to 5f), db.getAll_Tax().map { it.tax_name to it.tax })
        db.close()
    }

    @Test
    fun checkedTaxAndTermGoOnTheOpenInvoice() {
        val db = freshDatabase()
        db.open(); db.insert_newTax("VAT", 5f); db.insert_terms("Cash only"); db.close()
        val invoice = Robolectric.buildActivity(Invoice::class.java, Intent().putExtra("name", "Ann")).setup().get()
        for ((button, type, list) in listOf(Triple(R.id.btn_tax, Tax::class.java, R.id.taxlist),
            Triple(R.id.btn_terms, Term::class.java, R.id.termlist))) {
            val picker = open(invoice, button, type)
            // Opened from an invoice, each row shows a checkbox. Checking it alone is enough: the
            // picker finishes and its row reaches the invoice.
            picker.findViewById<RecyclerView>(list).row(0).findViewById<CheckBox>(R.id.chk_select)
                .apply { assertEquals(View.VISIBLE, visibility) }.isChecked = true
            assertTrue(picker.isFinishing)
        }
        assertEquals(listOf("VAT" to 5f), invoice.tax_list.map { it.tax_name to it.tax })
        // The chosen term reaches the invoice with a leading newline, giving "\nCash only".
        assertEquals("\nCash only", invoice.findViewById<TextView>(R.id.edt_term).text.toString())
    }
}
