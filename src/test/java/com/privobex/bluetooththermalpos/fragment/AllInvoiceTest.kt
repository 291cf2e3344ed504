/*
 * Checks Main's all-invoices tab under Robolectric. Two invoices stored before Main starts are
 * listed newest first. The empty view appears once they are deleted and the tab reloads, and the
 * tab's static instance is gone after another fragment replaces it.
 */
package com.privobex.bluetooththermalpos.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.ui.Main
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllInvoiceTest {

    @Test
    fun mainOpensOnSavedInvoicesNewestFirstAndEmptiesAfterDelete() {
        val db = freshDatabase()
        db.open()
        // The two rows differ only in number, date, client, phone and amount, and the second is
        // dated a day later.
        db.insert_inv("INV00001", "", "01-Jan-2024", null, "", "", "", "", "", "Ann", "1", "", 0f, "flat", "$", "5")
        db.insert_inv("INV00002", "", "02-Jan-2024", null, "", "", "", "", "", "Bob", "2", "", 0f, "flat", "$", "7")
        db.close()

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        val tab = AllInvoice.getInstance()!!
        // INV00002, the later-dated invoice, is listed first.
        assertEquals(listOf("INV00002", "INV00001"), tab.invoicemodellist.map { it.invoiceno })
        val list = main.findViewById<RecyclerView>(R.id.invoicelist)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.nolayout).visibility)

        db.open()
        tab.invoicemodellist.forEach { db.delete_invoice(it.inv_id) }
        db.close()
        // Deleting through the database alone changes nothing on screen; the empty view shows only
        // after showAllInvoices reloads the list.
        tab.showAllInvoices()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nolayout).visibility)

        // Leaving the tab ends the instance Main's barcode search reaches.
        main.supportFragmentManager.beginTransaction().replace(R.id.framelayout, Product()).commitNow()
        assertNull(AllInvoice.getInstance())
    }
}
