/*
 * Robolectric tests of DatabaseAccess, each against a fresh pos.db. setUp resets the singleton and
 * opens the database, and tearDown closes it. The tests cover invoice numbering, the today, week
 * and month sales totals, and the shipped currency list. save() inserts an invoice in which only
 * the number, date and amount vary.
 */
package com.privobex.bluetooththermalpos.db

import com.privobex.bluetooththermalpos.freshDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DatabaseAccessTest {
    private lateinit var db: DatabaseAccess

    @Before
    fun setUp() {
        db = freshDatabase()
        db.open()
    }

    @After
    fun tearDown() = db.close()

    // The date is written as Invoice.save_new_inv writes it.
    private fun save(invoiceno: String, date: Date, amount: String) = db.insert_inv(
        invoiceno, "00100000000", SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date), null,
        "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", amount
    )

    @Test
    fun invoiceNumberStartsAtOneThenFollowsTheLastSaved() {
        assertEquals("INV00001", db.getInvoice())
        save(db.getInvoice(), Date(), "5")
        // After INV00001 is saved, the next number is the last saved one plus one.
        assertEquals("INV00002", db.getInvoice())
        // The number keeps its width past a carry.
        assertEquals("INV00010", db.manageInvoiceno("INV00009"))
    }

    @Test
    fun salesTotalsCountTodayThisWeekAndThisMonth() {
        val today = Calendar.getInstance()
        // Another day of the same Sunday-to-Saturday week.
        val other = (today.clone() as Calendar).apply {
            // Moving one day forward stays in the same week unless today is Saturday, the week's
            // last day, so the date moves back instead. For example, a Wednesday gives Thursday
            // and a Saturday gives Friday.
            add(Calendar.DATE, if (get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) -1 else 1)
        }
        // Forty days back is outside today's week and month, so its 100 must appear in none of the
        // three totals.
        val longAgo = (today.clone() as Calendar).apply { add(Calendar.DATE, -40) }
        save("INV00001", today.time, "10.5")
        save("INV00002", other.time, "20")
        save("INV00003", longAgo.time, "100")

        assertEquals("10.5", db.todaySale())
        assertEquals("30.5", db.weeklySaleall())
        val month = SimpleDateFormat("MMM-yyyy", Locale.getDefault())
        // When the week spans a month end, other can fall in another month, for example today the
        // 31st and other the 1st. The month total then holds only 10.5.
        assertEquals(if (month.format(other.time) == month.format(today.time)) "30.5" else "10.5", db.monthlySale())
    }

    @Test
    fun currencyListHasOneRowForTheDefaultDollarPick() {
        val list = db.getAllCuurency()
        // The size check only confirms that the table is filled; it does not fix an exact count.
        assertTrue(list.size > 150)
        // With nothing saved, AdapterCurrency marks the row with symbol "$" and code "USD".
        val usd = list.single { it.symbol == "$" && it.abbrivation == "USD" }
        assertEquals("US Dollar", usd.name)
        assertEquals("" + list.indexOf(usd), usd.position)
    }
}
