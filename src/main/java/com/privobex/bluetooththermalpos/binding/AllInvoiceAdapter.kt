/*
 * Shows a mixed list of native ads and invoices in a RecyclerView, choosing the row layout from
 * each element's class. Both getItemViewType and onBindViewHolder test for ModelAd, so every other
 * element is treated as an InvoiceModel and cast. On an invoice row, a tap opens the Invoice
 * screen, the print button opens the Prints screen, and the delete icon opens a confirm dialog.
 * Deleting writes straight to the database and then asks the AllInvoice fragment's shared instance
 * to reload, instead of changing this adapter's list.
 */
package com.privobex.bluetooththermalpos.binding

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.admob.AdMobNativeStyle
import com.privobex.bluetooththermalpos.admob.HolderMediation
import com.privobex.bluetooththermalpos.admob.ModelAd
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.fragment.AllInvoice
import com.privobex.bluetooththermalpos.model.InvoiceModel
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.Prints

/**
 * The list may hold ModelAd and InvoiceModel objects side by side. It must be non-null before the
 * RecyclerView asks for its size or rows, because every access uses !!.
 */
class AllInvoiceAdapter(
    var list: java.util.ArrayList<Any>?,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View type 0 is a native ad, 1 is an invoice row
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A viewType of 0 inflates item_native into a HolderMediation, and any other value gives a
        // MyListHolder. The casts in onBindViewHolder depend on this matching getItemViewType.
        return if (viewType == 0) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_native, viewGroup, false)
            HolderMediation(view)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.allinvoiceadapter, viewGroup, false)
            MyListHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (list!![position] is ModelAd) {
            val adItem = list!![position] as ModelAd
            val adHolder = holder as HolderMediation
            // The outline shadow colour properties exist only from API 28, so older devices keep
            // the default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                adHolder.itemCard.outlineAmbientShadowColor =
                    context.getColor(R.color.purple_200)
                adHolder.itemCard.outlineSpotShadowColor = context.getColor(R.color.purple_200)
            }
            // When no ad is loaded, the holder is left as inflated or as it was last bound.
            if (adItem.nativeAd != null) {
                val styles: AdMobNativeStyle = AdMobNativeStyle.Builder().build()
                adHolder.itemNative.setStyles(styles)
                adHolder.itemNative.setNativeAd(adItem.nativeAd)
            }
        } else {
            val invoiceHolder = holder as MyListHolder
            val invoice = list!![position] as InvoiceModel
            // Concatenating with an empty string turns any value into text, so a null field shows
            // as "null".
            invoiceHolder.txt_inv_no.text = "" + invoice.invoiceno
            invoiceHolder.txt_create_date.text = "" + invoice.date

            invoiceHolder.txt_c_name.text = "" + invoice.client_name
            invoiceHolder.phone.text = "" + invoice.client_phone



            invoiceHolder.txt_item_total.text = invoice.currency + " " + invoice.amount
            // The tap captures the invoice bound here. Its extras pass check 1, the row id as
            // inv_no, and invoiceno.
            holder.itemView.setOnClickListener {
                val intent: Intent = Intent(
                    context,
                    Invoice::class.java
                )
                intent.putExtra("check", 1)
                intent.putExtra("inv_no", invoice.inv_id)
                intent.putExtra("invoiceno", invoice.invoiceno)
                context.startActivity(intent)
            }


            invoiceHolder.btn_print.setOnClickListener {
                val intent: Intent = Intent(
                    context,
                    Prints::class.java
                )
                // Unlike the row tap, this reads the list again at the bound position when
                // clicked.
                intent.putExtra("inv_no", (list!![position] as InvoiceModel).inv_id)
                context.startActivity(intent)
            }

            invoiceHolder.img_delete.setOnClickListener {

                // The row id is passed, not invoiceno, and it is the key for all three database
                // deletes.
                delete_dialog(invoice.inv_id)

            }
        }

    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    override fun getItemViewType(position: Int): Int {
        return if (list!![position] is ModelAd) 0 else 1
    }

    private fun delete_dialog(inv_id: Int) {

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialogdelete)
        // A transparent window background leaves only the dialogdelete layout's own drawing
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A back press closes the dialog without deleting anything.
        dialog.setCancelable(true)
        val btn_ok = dialog.findViewById<AppCompatButton>(R.id.btn_delete)
        val btn_cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
        btn_cancel.setOnClickListener {
            dialog.dismiss()
        }
        btn_ok.setOnClickListener {
            val databaseAccess = DatabaseAccess.getInstance(context)
            databaseAccess!!.open()
            // The invoice's tax rows and item rows are removed before the invoice row, all by the
            // same id, within one open and close of the database.
            databaseAccess.delete_inv_tax(inv_id)
            databaseAccess.delete_inv_items(inv_id)
            databaseAccess.delete_invoice(inv_id)
            databaseAccess.close()
            Toast.makeText(context, "Invoice deleted successfully", Toast.LENGTH_SHORT)
                .show()
            dialog.dismiss()
            // The adapter list is not edited here. The screen updates only when
            // AllInvoice.getInstance() exists and reloads the invoices.
            if (AllInvoice.getInstance() != null) {
                AllInvoice.getInstance()!!.showAllInvoices()
            }
        }
        dialog.show()

    }

    /**
     * Every view of the allinvoiceadapter layout is looked up once per holder, so a missing id
     * fails when the holder is created.
     */
    class MyListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_inv_no: TextView = itemView.findViewById(R.id.txt_inv_no)
        var txt_create_date: TextView = itemView.findViewById(R.id.txt_create_date)
        var txt_c_name: TextView = itemView.findViewById(R.id.txt_c_name)
        var phone: TextView = itemView.findViewById(R.id.phone)
        var txt_item_total: TextView = itemView.findViewById(R.id.txt_item_total)
        var btn_print: AppCompatButton = itemView.findViewById(R.id.btn_print)
        var img_delete: ImageView = itemView.findViewById(R.id.img_delete)


    }
}
