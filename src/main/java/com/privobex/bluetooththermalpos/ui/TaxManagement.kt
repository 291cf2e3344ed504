package com.privobex.bluetooththermalpos.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.binding.TaxManagementAdapter
import com.privobex.bluetooththermalpos.databinding.TaxmanagementBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ItemTax
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Tax report opened from Setting: one row per tax line of the invoices of the chosen period (All,
 * Today, Weekly or Monthly) with their total. There is no tax PDF, so the pdf button stays hidden.
 */
class TaxManagement : AppCompatActivity() {
    val binding by lazy { TaxmanagementBinding.inflate(layoutInflater) }
    private var adapter: TaxManagementAdapter? = null
    var list = ArrayList<ItemTax>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.pdf.visibility = View.GONE

        // Each tab is the whole cell around its label, so a tap anywhere in it switches.
        binding.allinvoice.setOnClickListener { showList("All") }
        binding.todayinvoice.setOnClickListener { showList("Today") }
        binding.weeklyinvoice.setOnClickListener { showList("Weekly") }
        binding.monthlyinvoice.setOnClickListener { showList("Monthly") }

        showList("All")
    }

    fun showList(type: String) {
        // The chosen tab takes tabshape2 and the others tabshape1, as in Statistics.
        binding.allinvoice.setBackgroundResource(if (type == "All") R.drawable.tabshape2 else R.drawable.tabshape1)
        binding.todayinvoice.setBackgroundResource(if (type == "Today") R.drawable.tabshape2 else R.drawable.tabshape1)
        binding.weeklyinvoice.setBackgroundResource(if (type == "Weekly") R.drawable.tabshape2 else R.drawable.tabshape1)
        binding.monthlyinvoice.setBackgroundResource(if (type == "Monthly") R.drawable.tabshape2 else R.drawable.tabshape1)

        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        list = databaseAccess.getAdminTaxInvoice(type)
        databaseAccess.close()
        adapter = TaxManagementAdapter(list, this)
        binding.invoicelist.setHasFixedSize(true)
        binding.invoicelist.layoutManager = LinearLayoutManager(this)
        binding.invoicelist.adapter = adapter

        var total = 0.0
        list.forEach { total += it.amount.toDouble() }
        SelectedCurrency.init(this)
        // Two decimals at most with a '.' separator, as the invoice report writes its total.
        binding.totalamount.text = SelectedCurrency.read("currency", "$") + " " + DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(total)

        if (list.size < 1) {
            binding.nolayout.visibility = View.VISIBLE
        } else {
            binding.nolayout.visibility = View.GONE
        }
    }
}
