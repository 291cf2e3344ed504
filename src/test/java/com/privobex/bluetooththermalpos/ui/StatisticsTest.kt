/*
 * Checks the Statistics charts against sums computed here from the same sales: weekly, monthly and
 * yearly bars for each business and client filter, the weekday labels under French, and the
 * September spelling under en-GB. Sales come from InvoiceManagementTest's companion helpers; bars
 * reads the y values of a chart's first data set so a whole chart is compared as one list.
 */
package com.privobex.bluetooththermalpos.ui

import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.ui.InvoiceManagementTest.Companion.Sale
import com.privobex.bluetooththermalpos.ui.InvoiceManagementTest.Companion.dated
import com.privobex.bluetooththermalpos.ui.InvoiceManagementTest.Companion.fourSales
import com.privobex.bluetooththermalpos.ui.InvoiceManagementTest.Companion.save
import com.privobex.bluetooththermalpos.ui.InvoiceManagementTest.Companion.shifted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** Under en-GB the app writes September "Sept", the spelling of the monthly chart's label. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class StatisticsTest {

    private fun bars(chart: BarChart) = chart.data.dataSets[0].values.map { it.y }

    @Test
    fun chartsShowEachPeriodForTheChosenBusinessAndClient() {
        val sales = fourSales()
        val db = freshDatabase()
        db.open()
        // These names are looked up in businessnamelist and clientnamelist below, so each has to
        // exist in the database.
        db.insert_newBusiness(null, "Shop", "", "", "", "")
        db.insert_newBusiness(null, "Mart", "", "", "", "")
        db.insertClient("Ann", "1")
        db.insertClient("Bob", "2")
        db.close()
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        main.binding.statistics.performClick()
        val screen = Robolectric.buildActivity(Statistics::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        for ((business, client) in listOf("All" to "All", "Shop" to "All", "Shop" to "Ann", "All" to "Bob")) {
            screen.binding.business.setSelection(screen.businessnamelist.indexOf(business))
            screen.binding.client.setSelection(screen.clientnamelist.indexOf(client))
            // Idling lets the spinner listeners redraw the charts before they are read.
            ShadowLooper.idleMainLooper()
            val week = FloatArray(7)
            val month = FloatArray(12)
            val year = FloatArray(11)
            // A sale counts when each filter is All or equals that sale's field.
            sales.filter { business in listOf("All", it.business) && client in listOf("All", it.client) }.forEach {
                // Slot i matches the day dated(shifted(i - 6)), so slot 6 is shifted(0); days
                // compare as formatted strings.
                for (i in 0..6) if (dated(shifted(i - 6)) == dated(it.day)) week[i] += it.amount
                // Month slots are Calendar.MONTH values, 0 to 11, for this year only.
                if (it.day.get(Calendar.YEAR) == thisYear) month[it.day.get(Calendar.MONTH)] += it.amount
                // Year slots run from 2020 at index 0 to 2030 at index 10, eleven in all; other
                // years count nowhere.
                if (it.day.get(Calendar.YEAR) in 2020..2030) year[it.day.get(Calendar.YEAR) - 2020] += it.amount
            }
            // The filter pair is the message, so a failure names its case.
            assertEquals(business + client, week.toList(), bars(screen.binding.weekly))
            assertEquals(business + client, month.toList(), bars(screen.binding.monthly))
            assertEquals(business + client, year.toList(), bars(screen.binding.yearly))
        }

        screen.binding.best.performClick()
        // best shows layout2 and hides layout1; order switches back.
        assertEquals(View.GONE to View.VISIBLE, screen.binding.layout1.visibility to screen.binding.layout2.visibility)
        screen.binding.order.performClick()
        assertEquals(View.VISIBLE to View.GONE, screen.binding.layout1.visibility to screen.binding.layout2.visibility)
    }

    @Test
    @Config(qualifiers = "fr")
    fun frenchDatesGetWeekdayLabelsAndTheirMonth() {
        save(Sale(shifted(0), "Shop", "Ann", 2f))
        val screen = Robolectric.buildActivity(Statistics::class.java).setup().get()
        // previousDays must hold the French short weekday names with a point added, oldest first,
        // for the seven days from -6 to 0.
        assertEquals((-6..0).map { SimpleDateFormat("EEE", Locale.FRENCH).format(shifted(it).time) + "." }, screen.previousDays)
        // The one sale of 2 lands in the current month's bar.
        assertEquals(2f, bars(screen.binding.monthly)[Calendar.getInstance().get(Calendar.MONTH)])
    }

    @Test
    fun septemberDatesCountInTheirYear() {
        val september = GregorianCalendar(2024, Calendar.SEPTEMBER, 5)
        // Under en-GB the formatter writes September as Sept, and the screen still has to read
        // that date back.
        assertEquals("05-Sept-2024", dated(september))
        save(Sale(september, "Shop", "Ann", 2f), Sale(GregorianCalendar(2024, Calendar.OCTOBER, 5), "Shop", "Ann", 1f))
        val screen = Robolectric.buildActivity(Statistics::class.java).setup().get()
        // Slot 4 is 2024 minus 2020; both sales fall in it, 2 plus 1 gives 3, so the Sept date was
        // not dropped.
        assertEquals(3f, bars(screen.binding.yearly)[4])
    }
}
