/*
 * Shows database totals as three bar charts: the last seven days, the months of the current year,
 * and the years 2020 to 2030. Each total is filtered by the business and client picked in two
 * spinners. onCreate builds the seven date keys and weekday labels, fills the spinners and draws
 * all three charts. Any later spinner pick stores the name and redraws all three. Each chart
 * method builds a label list, asks DatabaseAccess for one total per label and adds the bars in
 * label order, so bar index and label index always match. Unless a saved flag turns ads off, an
 * AdMob banner is shown, with a Facebook banner as a fallback when it fails.
 */
package com.privobex.bluetooththermalpos.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.databinding.StatisticsBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.peref.SubscribePerrfrences
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class Statistics : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every view in the
     * screen is reached through this binding.
     */
    val binding by lazy {
        StatisticsBinding.inflate(layoutInflater)
    }
    /**
     * Seven "dd-MMM-yyyy" keys, oldest first and today last, filled once in onCreate and read by
     * SetWeekData on every redraw.
     */
    val previousDates = mutableListOf<String>()
    /**
     * Weekday labels for the weekly x axis, such as "Sun.", built in the same order as
     * previousDates.
     */
    val previousDays = mutableListOf<String>()

    /**
     * AdMob banner; it stays null until the posted callback in onCreate runs, and is never created
     * when ads are off.
     */
    var mAdView: com.google.android.gms.ads.AdView?=null
    /**
     * Facebook banner, created only after the AdMob banner reports a load failure.
     */
    var adView: AdView?=null
    /**
     * True when the saved "status" flag is set; then no ad view is created and both ad containers
     * are hidden.
     */
    var adsstatus = false

    /**
     * The null checks cover an activity that closes before the posted callback ran, and an AdMob
     * banner that never failed, so no Facebook view exists.
     */
    override fun onDestroy() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView!!.destroy()
            }
            if (adView != null) {
                adView!!.destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * Only the AdMob banner is paused and resumed here; the Facebook banner is only destroyed, in
     * onDestroy.
     */
    override fun onPause() {
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView?.pause()
            }
        }
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        if (!adsstatus) {
            if (mAdView != null) {
                mAdView?.resume()
            }
        }
    }

    /**
     * Returns an anchored adaptive banner size whose width in dp matches the ad container, for the
     * current orientation.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adViewContainer.width.toFloat()

        // The container reports width 0 before it has been laid out, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp, for example 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        this.window.navigationBarColor = resources.getColor(R.color.purple_200)

        val window: Window = this.window
        // The status bar color set below takes effect only with system bar backgrounds drawn and
        // the translucent status flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.purple_200)

        SubscribePerrfrences.init(this)
        // Defaults to false, so ads are shown unless the flag was saved as true; the !! throws if
        // readbool returns null.
        adsstatus = SubscribePerrfrences.readbool("status", false)!!
        if (adsstatus) {
            binding.adViewContainer.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
        } else {
            // The banner is built without waiting for the empty initialization callback.
            MobileAds.initialize(this) {}
            if (binding.adViewContainer != null) {
                // Posting defers the banner setup until the container has been queued for layout,
                // so getAdSize can usually read a real width.
                binding.adViewContainer.post {
                    mAdView = com.google.android.gms.ads.AdView(this)
                    mAdView!!.adUnitId = this.getString(R.string.admobbanner)
                    // Clears the container so it holds only this banner.
                    binding.adViewContainer.removeAllViews()
                    binding.adViewContainer.addView(mAdView)
                    mAdView!!.setAdSize( getAdSize ())
                    val adRequest = AdRequest.Builder().build()
                    mAdView!!.loadAd(adRequest)
                    mAdView?.adListener=object : AdListener (){
                        override fun onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                        }

                        override fun onAdClosed() {
                            // Code to be executed when the user is about to return
                            // to the app after tapping on an ad.
                        }

                        // The fallback container is made visible before the Facebook ad loads;
                        // onError below does nothing, so the container stays shown even if this
                        // banner fails too.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            binding.adViewContainer.visibility = View.GONE
                            binding.bannerContainer.visibility = View.VISIBLE
                            adView = AdView(this@Statistics, this@Statistics.resources.getString(R.string.fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                            binding.bannerContainer.addView(adView)
                            // Fall back to a Facebook banner when the AdMob banner fails.
                            val adListener: com.facebook.ads.AdListener = object : com.facebook.ads.AdListener {
                                override fun onError(ad: Ad?, adError: AdError?) {


                                }

                                // Reapplies the same visibility as the failure handler once the
                                // Facebook banner has loaded.
                                override fun onAdLoaded(ad: Ad?) { // Banner ad is ready to show.
                                    binding.adViewContainer.visibility = View.GONE
                                    binding.bannerContainer.visibility = View.VISIBLE
                                }

                                override fun onAdClicked(ad: Ad?) { // Banner ad clicked.
                                }

                                override fun onLoggingImpression(ad: Ad?) { // Banner ad impression logged.

                                }
                            }
                            // Request a banner ad.
                            adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(adListener).build())
                        }

                        // A loaded AdMob banner takes the screen and hides the fallback container.
                        override fun onAdLoaded() {
                            // Code to be executed when an ad finishes loading.
                            binding.adViewContainer.visibility = View.VISIBLE
                            binding.bannerContainer.visibility = View.GONE
                        }

                        override fun onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                        }

                    }
                }

            }
        }

        // Works back from today. For example, from 10-Mar-2024 the loop adds 09-Mar down to
        // 04-Mar. Calendar.add carries across boundaries, so 01-Jan-2024 steps to 31-Dec-2023.
        val cal = Calendar.getInstance()
        val date = cal.time
        // No locale is given, so the month abbreviation follows the device's default locale; these
        // strings are the exact keys passed to getDaysTotal.
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val current_date = dateFormat.format(date)
        previousDates.add(current_date)
        for (i in 1..6) {
            cal.add(Calendar.DAY_OF_YEAR, -1)
            previousDates.add(dateFormat.format(cal.time))
        }
        // Reversing puts the oldest day at index 0 and today at index 6, the left-to-right order
        // of the weekly bars.
        previousDates.reverse()
        previousDates.forEach {
            try {
                // Each date string is parsed back with the format that wrote it, in the same
                // locale, to get its weekday. The weekly chart pairs labels with bars by position.
                val calenderDate = dateFormat.parse(it)!!
                val dayLabel = SimpleDateFormat("EEE", Locale.getDefault()).format(calenderDate)+"."
                previousDays.add(dayLabel)
            } catch (e: Exception) {

            }
        }

        // One open and close loads both name lists; the !! calls throw if the singleton or either
        // list is null.
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        businessnamelist = databaseAccess.getBusinessName()!!
        clientnamelist = databaseAccess.getClientName()!!
        databaseAccess.close()

        // The adapter shows businessnamelist directly, so the position passed to onItemSelected
        // indexes the same list.
        val businessAdapter = ArrayAdapter(this, R.layout.spinner_item_selected, businessnamelist)
        businessAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.business.adapter = businessAdapter
        // A business pick redraws all three charts, keeping the current clientname; the client
        // spinner below mirrors this with businessname kept.
        binding.business.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                businessname = businessnamelist[position]
                SetWeekData()
                SetMonthData()
                SetYearlyData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
        val adapter = ArrayAdapter(this, R.layout.spinner_item_selected, clientnamelist)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.client.adapter = adapter
        binding.client.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                clientname = clientnamelist[position]
                SetWeekData()
                SetMonthData()
                SetYearlyData()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // The first draw uses the "All" defaults, because the property initializers below run at
        // construction, before onCreate.
        SetWeekData()
        SetMonthData()
        SetYearlyData()

        // Starts on the order tab: tabshape2 marks the selected tab and layout1 is shown. The two
        // click handlers switch between this state and its mirror image.
        binding.order.setBackgroundResource(R.drawable.tabshape2)
        binding.best.setBackgroundResource(R.drawable.tabshape1)
        binding.layout1.visibility=View.VISIBLE
        binding.layout2.visibility=View.GONE
        binding.order.setOnClickListener {
            binding.order.setBackgroundResource(R.drawable.tabshape2)
            binding.best.setBackgroundResource(R.drawable.tabshape1)
            binding.layout1.visibility=View.VISIBLE
            binding.layout2.visibility=View.GONE
        }
        binding.best.setOnClickListener {
            binding.order.setBackgroundResource(R.drawable.tabshape1)
            binding.best.setBackgroundResource(R.drawable.tabshape2)
            binding.layout1.visibility=View.GONE
            binding.layout2.visibility=View.VISIBLE
        }

    }

    /**
     * The selected business and client are passed as the last two arguments of every total query;
     * each stays "All" until its spinner reports a pick.
     */
    var businessnamelist = kotlin.collections.ArrayList<String>()
    var businessname = "All"
    var clientnamelist = kotlin.collections.ArrayList<String>()
    var clientname = "All"

    /**
     * Styles the weekly chart, then adds one bar per previousDates entry at x 0 to 6, each from
     * getDaysTotal with the current filters. It needs previousDates filled first, and it opens and
     * closes the database once per bar.
     */
    private fun SetWeekData() {
        binding.weekly.setBorderColor(R.color.purple_200)
        binding.weekly.setBorderWidth(2.0f)
        binding.weekly.setDrawBarShadow(false)
        binding.weekly.setDrawValueAboveBar(true)
        binding.weekly.description.isEnabled = false
        binding.weekly.description.text = ""
        binding.weekly.setDrawGridBackground(true)
        binding.weekly.animateY(1000)
        binding.weekly.setPinchZoom(true)

        val xAxis: XAxis = binding.weekly.getXAxis()
        xAxis.setDrawGridLines(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 0f
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(true)
        // The formatter maps each x index to the element of previousDays at that index, so the bar
        // at x 6 gets today's label.
        xAxis.valueFormatter = IndexAxisValueFormatter(previousDays)
        val leftAxis: YAxis = binding.weekly.getAxisLeft()
        leftAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(true)
        // Only the right axis shows values on this chart; the monthly and yearly charts disable
        // both axes.
        leftAxis.isEnabled = false
        val rightAxis: YAxis = binding.weekly.getAxisRight()
        rightAxis.isEnabled = true
        binding.weekly.legend.isEnabled = true
        val entries = ArrayList<BarEntry>()
        var i = 0f
        previousDates.forEach {
            val databaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            val totalAmount =
                databaseAccess.getDaysTotal(it, businessname, clientname).toFloat()
            databaseAccess.close()
            entries.add(BarEntry(i, totalAmount))
            i++
        }

        // One color per bar, cycling green, red and orange by index.
        val colors = IntArray(7)
        colors[0] = ContextCompat.getColor(this, R.color.green)
        colors[1] = ContextCompat.getColor(this, R.color.red)
        colors[2] = ContextCompat.getColor(this, R.color.orange)
        colors[3] = ContextCompat.getColor(this, R.color.green)
        colors[4] = ContextCompat.getColor(this, R.color.red)
        colors[5] = ContextCompat.getColor(this, R.color.orange)
        colors[6] = ContextCompat.getColor(this, R.color.green)
        val set = BarDataSet(entries, "Weekly Statistical Report")
        set.setColors(colors, 1000)
        set.setDrawValues(true)
        val data = BarData(set)
        // A width of 0.5 x units leaves a gap between bars; the other two charts keep the chart's
        // own default width.
        data.barWidth = 0.5f
        // setData replaces the previous data set, so a redraw after a spinner pick does not stack
        // bars; invalidate repaints the chart.
        binding.weekly.setData(data)
        binding.weekly.invalidate()
    }

    private fun SetMonthData() {

        // These fixed English names are used only as axis labels; the query keys are built
        // separately from the calendar below.
        val monthName = ArrayList<String>()
        monthName.add("Jan")
        monthName.add("Feb")
        monthName.add("Mar")
        monthName.add("Apr")
        monthName.add("May")
        monthName.add("Jun")
        monthName.add("Jul")
        monthName.add("Aug")
        monthName.add("Sept")
        monthName.add("Oct")
        monthName.add("Nov")
        monthName.add("Dec")

        binding.monthly.setDrawBarShadow(false)
        binding.monthly.setDrawValueAboveBar(true)
        binding.monthly.description.isEnabled = true
        binding.monthly.description.text = ""
        binding.monthly.setDrawGridBackground(true)
        binding.monthly.animateY(1000)
        binding.monthly.setPinchZoom(true)

        val xAxis: XAxis = binding.monthly.getXAxis()
        xAxis.setDrawGridLines(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 0f
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(true)
        xAxis.valueFormatter = IndexAxisValueFormatter(monthName)
        val leftAxis: YAxis = binding.monthly.getAxisLeft()
        leftAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.isEnabled = false
        val rightAxis: YAxis = binding.monthly.getAxisRight()
        rightAxis.isEnabled = false
        binding.monthly.legend.isEnabled = true
        val entries = ArrayList<BarEntry>()
        var i = 0f
        // Only the current year is charted. Each month key is what getMonthsTotal keeps of an
        // invoice date ("dd-MMM-yyyy" in the device's locale less "dd-"), for example "Mar-2024".
        val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
        monthName.forEach {
            // GregorianCalendar months count from zero, so i 2 gives 1 March 2000. "dd-MMM-"
            // formats it as "01-Mar-" in an English locale, and removeRange(0, 3) drops "01-" to
            // leave "Mar-". The day and the year 2000 only serve to pick the month.
            val month = SimpleDateFormat("dd-MMM-").format(GregorianCalendar(2000, i.toInt(), 1).time).removeRange(0, 3)
            val databaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            val totalAmount =
                databaseAccess.getMonthsTotal("$month$currentYear", businessname, clientname)
                    .toFloat()
            databaseAccess.close()
            entries.add(BarEntry(i, totalAmount))
            i++
        }

        val set = BarDataSet(entries, "Monthly Statistical Report")
        // Twelve colors, one per month bar, in the same green, red and orange cycle.
        val colors = IntArray(12)
        colors[0] = ContextCompat.getColor(this, R.color.green)
        colors[1] = ContextCompat.getColor(this, R.color.red)
        colors[2] = ContextCompat.getColor(this, R.color.orange)
        colors[3] = ContextCompat.getColor(this, R.color.green)
        colors[4] = ContextCompat.getColor(this, R.color.red)
        colors[5] = ContextCompat.getColor(this, R.color.orange)
        colors[6] = ContextCompat.getColor(this, R.color.green)
        colors[7] = ContextCompat.getColor(this, R.color.red)
        colors[8] = ContextCompat.getColor(this, R.color.orange)
        colors[9] = ContextCompat.getColor(this, R.color.green)
        colors[10] = ContextCompat.getColor(this, R.color.red)
        colors[11] = ContextCompat.getColor(this, R.color.orange)
        set.setColors(colors, 1000)
        set.setDrawValues(true)
        val data = BarData(set)
        binding.monthly.setData(data)
        binding.monthly.invalidate()
    }

    /**
     * Charts fixed years 2020 to 2030, one bar each at x 0 to 10. Each year string is passed
     * unchanged to getYearTotal, so x 4 is the total for "2024".
     */
    private fun SetYearlyData() {
        val date = ArrayList<String>()
        date.add("2020")
        date.add("2021")
        date.add("2022")
        date.add("2023")
        date.add("2024")
        date.add("2025")
        date.add("2026")
        date.add("2027")
        date.add("2028")
        date.add("2029")
        date.add("2030")
        binding.yearly.setDrawBarShadow(false)
        binding.yearly.setDrawValueAboveBar(true)
        binding.yearly.description.isEnabled = true
        binding.yearly.description.text = ""
        binding.yearly.setDrawGridBackground(true)
        binding.yearly.animateY(1000)
        binding.yearly.setPinchZoom(true)

        val xAxis: XAxis = binding.yearly.getXAxis()
        xAxis.setDrawGridLines(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 0f
        xAxis.setDrawLabels(true)
        xAxis.setDrawAxisLine(true)
        xAxis.valueFormatter = IndexAxisValueFormatter(date)
        val leftAxis: YAxis = binding.yearly.getAxisLeft()
        leftAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.isEnabled = false
        val rightAxis: YAxis = binding.yearly.getAxisRight()
        rightAxis.isEnabled = false
        binding.yearly.legend.isEnabled = true
        val entries = ArrayList<BarEntry>()
        var i = 0f
        date.forEach {
            val databaseAccess = DatabaseAccess.getInstance(this)!!
            databaseAccess.open()
            val totalAmount = databaseAccess.getYearTotal(it, businessname, clientname).toFloat()
            databaseAccess.close()
            entries.add(BarEntry(i, totalAmount))
            i++
        }

        val set = BarDataSet(entries, "Yearly Statistical Report")
        // Eleven colors, one per year label, in the same green, red and orange cycle.
        val colors = IntArray(11)
        colors[0] = ContextCompat.getColor(this, R.color.green)
        colors[1] = ContextCompat.getColor(this, R.color.red)
        colors[2] = ContextCompat.getColor(this, R.color.orange)
        colors[3] = ContextCompat.getColor(this, R.color.green)
        colors[4] = ContextCompat.getColor(this, R.color.red)
        colors[5] = ContextCompat.getColor(this, R.color.orange)
        colors[6] = ContextCompat.getColor(this, R.color.green)
        colors[7] = ContextCompat.getColor(this, R.color.red)
        colors[8] = ContextCompat.getColor(this, R.color.orange)
        colors[9] = ContextCompat.getColor(this, R.color.green)
        colors[10] = ContextCompat.getColor(this, R.color.red)
        set.setColors(colors, 1000)
        set.setDrawValues(true)
        val data = BarData(set)
        binding.yearly.setData(data)
        binding.yearly.invalidate()
    }

}
