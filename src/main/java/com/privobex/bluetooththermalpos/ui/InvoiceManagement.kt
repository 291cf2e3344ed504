/*
 * Shows the invoices of one period in a list, with their summed amount, and writes the same rows
 * to an A4 PDF. Each tab tap calls showList, which reloads list and type from the database.
 * generatePdf reads those same fields, so the PDF holds the rows and period of the tab last shown.
 * InvoicePdfGenerate builds the PDF in page order, and a dialog then offers to open the file
 * through the app's FileProvider.
 */
package com.privobex.bluetooththermalpos.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.binding.InvoiceManagementAdapter
import com.privobex.bluetooththermalpos.databinding.InvoicemanagementBinding
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.BusinessModel
import com.privobex.bluetooththermalpos.model.InvoiceModel
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.utils.InvoicePdfGenerate
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Invoice report opened from Setting: the invoices of the chosen period (All, Today, Weekly or
 * Monthly) with their total, exportable as a PDF.
 */
class InvoiceManagement : AppCompatActivity() {
    val binding by lazy { InvoicemanagementBinding.inflate(layoutInflater) }
    private var adapter: InvoiceManagementAdapter? = null
    /**
     * Replaced by showList on each tab change; the adapter is given this same list.
     */
    var list = ArrayList<InvoiceModel>()
    /** The chosen tab, passed to getempInvoice and printed in the PDF. */
    var type = "All"
    /**
     * Path of the last PDF written. The dialog's open button reads it, so it is set before the
     * dialog is shown.
     */
    var outPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each tab is the whole cell around its label, so a tap anywhere in it switches.
        binding.allinvoice.setOnClickListener { showList("All") }
        binding.todayinvoice.setOnClickListener { showList("Today") }
        binding.weeklyinvoice.setOnClickListener { showList("Weekly") }
        binding.monthlyinvoice.setOnClickListener { showList("Monthly") }

        binding.pdf.setOnClickListener { generatePdf() }

        showList("All")
    }

    fun showList(type: String) {
        this.type = type
        // The chosen tab takes tabshape2 and the others tabshape1, as in Statistics.
        binding.allinvoice.setBackgroundResource(if (type == "All") R.drawable.tabshape2 else R.drawable.tabshape1)
        binding.todayinvoice.setBackgroundResource(if (type == "Today") R.drawable.tabshape2 else R.drawable.tabshape1)
        binding.weeklyinvoice.setBackgroundResource(if (type == "Weekly") R.drawable.tabshape2 else R.drawable.tabshape1)
        binding.monthlyinvoice.setBackgroundResource(if (type == "Monthly") R.drawable.tabshape2 else R.drawable.tabshape1)

        // The database is open only for this query and closed right after it.
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        list = databaseAccess.getempInvoice(type)
        databaseAccess.close()
        adapter = InvoiceManagementAdapter(list, this)
        binding.invoicelist.setHasFixedSize(true)
        binding.invoicelist.layoutManager = LinearLayoutManager(this)
        binding.invoicelist.adapter = adapter

        var total = 0.0
        list.forEach { total += it.amount.toDouble() }
        SelectedCurrency.init(this)
        // Two decimals at most with a '.' separator, as the report's PDF writes its total.
        binding.totalamount.text = SelectedCurrency.read("currency", "$") + " " + DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(total)

        // The list is bound even when empty, so rows from the previous tab are cleared and the
        // empty view is shown instead.
        if (list.size < 1) {
            binding.nolayout.visibility = View.VISIBLE
        } else {
            binding.nolayout.visibility = View.GONE
        }
    }

    private fun generatePdf() {
        val databaseAccess = DatabaseAccess.getInstance(this)!!
        databaseAccess.open()
        val businesslist: ArrayList<BusinessModel> = databaseAccess.getBusiness()
        databaseAccess.close()
        // The header needs a saved business and the total needs at least one row.
        if (businesslist.size < 1) {
            Toast.makeText(this, "Please add a business first", Toast.LENGTH_SHORT).show()
            return
        }
        // list holds whatever showList last loaded, so this checks the tab currently on screen.
        if (list.size < 1) {
            Toast.makeText(this, "No invoices to export", Toast.LENGTH_SHORT).show()
            return
        }

        // Same place as ShowProduct's report: public Documents from API 30, the storage root
        // before, each with its own subfolder.
        val dirPath: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Invoice"
        } else {
            Environment.getExternalStorageDirectory().toString() + "/Invoice"
        }
        val projDir = File(dirPath)
        // If the folder cannot be made, FileOutputStream below throws FileNotFoundException and no
        // dialog appears.
        if (!projDir.exists()) projDir.mkdirs()

        // The name has one-second resolution, so two exports in the same second write to the same
        // path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val document = Document(PageSize.A4, 0f, 0f, 0f, 0f)
        outPath = projDir.absolutePath + "/" + timeStamp + ".pdf"
        // The writer must be registered before document.open(), and document.close() completes the
        // file.
        PdfWriter.getInstance(document, FileOutputStream(outPath))
        document.open()
        // These two RGB colours are handed to the sections below; the table parts receive both.
        val blueColor = BaseColor(30, 136, 229)
        val cyenColor = BaseColor(225, 245, 254)
        // The order of these calls is the order in which the sections appear in the PDF.
        InvoicePdfGenerate.initInvoiceHeader(document, businesslist, blueColor)
        InvoicePdfGenerate.initInvoiceClientDetails(document, type, blueColor)
        InvoicePdfGenerate.initTableHeader(document, blueColor, cyenColor)
        InvoicePdfGenerate.initItemsTable(document, list, blueColor, cyenColor)
        InvoicePdfGenerate.initInvoicetotal(document, list, blueColor, cyenColor)
        document.close()

        Toast.makeText(this, "Report Generated Successfully", Toast.LENGTH_SHORT).show()

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogpdfopen)
        // The window background is made transparent so only the dialog layout's own drawing shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        // The button with id btn_delete is the one that opens the PDF here.
        val ok = dialog.findViewById<AppCompatButton>(R.id.btn_delete)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
        ok.setOnClickListener {
            // The authority must match a provider declared in the manifest, otherwise
            // getUriForFile throws IllegalArgumentException.
            val path: Uri = FileProvider.getUriForFile(
                applicationContext,
                "com.privobex.bluetooththermalpos.provider",
                File(outPath!!)
            )
            try {
                val pdfIntent = Intent(Intent.ACTION_VIEW)
                pdfIntent.setDataAndType(path, "application/pdf")
                // The read grant lets the viewer app open the content URI. If no app handles PDFs,
                // ActivityNotFoundException is swallowed and the dialog simply closes.
                pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(pdfIntent)
            } catch (e: ActivityNotFoundException) {
            }
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
