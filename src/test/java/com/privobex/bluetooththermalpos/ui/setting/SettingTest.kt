/*
 * Robolectric tests of the settings screen. The first test picks a currency in the symbol dialog
 * and follows that choice to three places: the settings label, the mark in the reopened list, and
 * afterwards Main's daily total and a new Invoice. The choice therefore has to outlive the Setting
 * activity that made it. The other two tests click each settings row and check the intent it
 * starts, including the web URLs that store links fall back to when no store app can take them.
 */
package com.privobex.bluetooththermalpos.ui.setting

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.InvoiceManagement
import com.privobex.bluetooththermalpos.ui.Main
import com.privobex.bluetooththermalpos.ui.Payment
import com.privobex.bluetooththermalpos.ui.Setting
import com.privobex.bluetooththermalpos.ui.ShowProduct
import com.privobex.bluetooththermalpos.ui.TaxManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Test
    fun pickedCurrencyShowsOnSettingMainAndNewInvoices() {
        // The run starts from freshDatabase(), and the first check then expects the default label
        // "USD $".
        freshDatabase()
        val main = Robolectric.buildActivity(Main::class.java).setup()
        val setting = open(main.get(), R.id.setting, Setting::class.java)
        val shown = setting.findViewById<TextView>(R.id.txtCurrency)
        assertEquals("USD $", shown.text.toString())

        // A row click closes the dialog (asserted below), so the list is reopened each time it is
        // needed. The list is read from the latest dialog, so it must be taken after the click
        // that shows it.
        fun pick(): RecyclerView {
            setting.findViewById<View>(R.id.rl_symbols).performClick()
            return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)
        }
        var list = pick()
        // The list has 154 currencies, with USD at row 139 and EUR at row 42. The later checks
        // depend on these positions, so a change to the list's order or length means changing
        // these indexes too.
        assertEquals(154, list.adapter!!.itemCount)
        val marked = list.row(139)
        assertEquals("USD", marked.findViewById<TextView>(R.id.code).text.toString())
        // The visible R.id.view in a row marks the currency currently chosen.
        assertEquals(View.VISIBLE, marked.findViewById<View>(R.id.view).visibility)
        // One click on the EUR row both chooses it and dismisses the dialog. The label then shows
        // the code and then the symbol, "EUR €".
        list.row(42).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("EUR €", shown.text.toString())

        // In a newly built list the mark has moved from row 139 to row 42.
        list = pick()
        assertEquals(View.VISIBLE, list.row(42).findViewById<View>(R.id.view).visibility)
        assertEquals(View.GONE, list.row(139).findViewById<View>(R.id.view).visibility)

        // Main is paused and resumed so it redraws its daily total, which then carries the new
        // symbol ahead of the amount: "€ 0.0".
        main.pause().resume()
        assertEquals("€ 0.0", main.get().findViewById<TextView>(R.id.dailyamount).text.toString())
        // An Invoice built after the choice, started with a "name" extra, shows the new symbol.
        val invoice = Robolectric.buildActivity(Invoice::class.java, Intent().putExtra("name", "Ann")).setup().get()
        assertEquals("€", invoice.findViewById<TextView>(R.id.currencysymbols).text.toString())
    }

    @Test
    fun linksStartTheirScreensAndIntents() {
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        assertEquals("App Version: 1.8", setting.findViewById<TextView>(R.id.txt_app_version).text.toString())
        // nextStartedActivity pops the next intent that Robolectric recorded. Each click must
        // therefore start exactly one activity. If a click starts none, the result is null and the
        // `!!` that follows throws.
        fun started(id: Int): Intent {
            setting.findViewById<View>(id).performClick()
            return shadowOf(setting).nextStartedActivity
        }
        // Each row id is paired with the activity it must open, compared by the class name of the
        // started intent's component.
        for ((id, screen) in listOf(R.id.rl_bus_info to Business::class.java, R.id.rl_tax to Tax::class.java,
            R.id.rl_term to Term::class.java, R.id.rl_products to ShowProduct::class.java, R.id.cv_buy_pro to Payment::class.java,
            R.id.taxtreport to TaxManagement::class.java, R.id.invoicereport to InvoiceManagement::class.java))
            assertEquals(screen.name, started(id).component!!.className)

        // The started intent wraps the send intent in EXTRA_INTENT, so it is unwrapped before its
        // action, type and recipient are checked.
        val feedback = started(R.id.rl_feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/email", feedback.action to feedback.type)
        assertEquals("feedback@developer.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        val share = started(R.id.rl_share_app).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.privobex.bluetooththermalpos",
            share.getStringExtra(Intent.EXTRA_TEXT))
        // Robolectric does not check by default whether an intent resolves, so market: links count
        // as started here even with no store app installed. The next test turns that check on.
        assertEquals("market://details?id=com.privobex.bluetooththermalpos", started(R.id.rl_rate_us).dataString)
        assertEquals("market://search?q=pub:EXAMPLE STUDIO", started(R.id.rl_moreapp).data.toString())
        assertEquals("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing", started(R.id.rl_privacy).dataString)
    }

    @Test
    fun storeLinksFallBackToTheWebWithoutAStoreApp() {
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market: links therefore fail, and only the web URLs
        // registered below can start.
        shadowOf(setting.application).checkActivities(true)
        // Rate-us falls back to an https Play link, while more-apps falls back to an http search
        // link. The expected schemes differ between the two.
        val web = listOf("https://play.google.com/store/apps/details?id=com.privobex.bluetooththermalpos",
            "http://play.google.com/store/search?q=pub:EXAMPLE STUDIO")
        // A fake browser is registered for exactly these two VIEW intents, so any other fallback
        // URL would still fail to resolve.
        for (url in web) shadowOf(setting.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // zip pairs rate-us with the first URL and more-apps with the second, so the order of both
        // lists matters.
        for ((id, url) in listOf(R.id.rl_rate_us, R.id.rl_moreapp).zip(web)) {
            setting.findViewById<View>(id).performClick()
            assertEquals(url, shadowOf(setting).nextStartedActivity.data.toString())
        }
    }
}
