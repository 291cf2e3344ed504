package com.privobex.bluetooththermalpos.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Test
    fun opensWithTheSalesTotalsTheInvoiceListAndTheProductsTab() {
        val format = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val today = Calendar.getInstance()
        // Another day of the same Sunday-to-Saturday week.
        val other = (today.clone() as Calendar).apply {
            add(Calendar.DATE, if (get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) -1 else 1)
        }
        val db = freshDatabase()
        db.open()
        db.insert_inv("INV00001", "00100000000", format.format(today.time), null, "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", "10.5")
        db.insert_inv("INV00002", "00100000000", format.format(other.time), null, "Shop", "", "", "", "", "Bob", "", "", 0f, "flat", "$", "20")
        db.insert_newItem("Tea", 2.5f, 4, "")
        db.close()

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        assertEquals("$ 10.5", main.findViewById<TextView>(R.id.dailyamount).text.toString())
        assertEquals("$ 30.5", main.findViewById<TextView>(R.id.weekamount).text.toString())
        val month = SimpleDateFormat("MMM-yyyy", Locale.getDefault())
        val monthly = if (month.format(other.time) == month.format(today.time)) "30.5" else "10.5"
        assertEquals("$ $monthly", main.findViewById<TextView>(R.id.monthlyamount).text.toString())
        assertEquals(2, main.findViewById<RecyclerView>(R.id.invoicelist).adapter!!.itemCount)

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.products
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.findViewById<RecyclerView>(R.id.productlist).adapter!!.itemCount)
    }
}
