/*
 * Binds a list of ItemTax rows to RecyclerView rows inflated from the taxmanagementadapter layout.
 * onCreateViewHolder wraps each inflated row in a MyListHolder. onBindViewHolder casts the holder
 * back to MyListHolder and fills its three TextViews from the row at that position. Both the bind
 * and the count read the list directly with !!, so it must be non-null while the adapter is
 * attached.
 */
package com.privobex.bluetooththermalpos.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.model.ItemTax

class TaxManagementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var list: java.util.ArrayList<ItemTax>?
    lateinit var context: Context

    constructor(list: java.util.ArrayList<ItemTax>?, context: Context) {
        this.list = list
        this.context = context
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.taxmanagementadapter, viewGroup, false)
        return MyListHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: MyListHolder = viewHolder as MyListHolder
        val taxrow: ItemTax = list!![position]
        // Each text joins two fields with a newline, so one TextView shows two lines: the invoice
        // serial over the customer name.
        holder.txt_inv_no.setText(taxrow.invserial + "\n" + taxrow.cname)
        holder.txt_create_date.setText(taxrow.date + "\n" + taxrow.cphone)
        // The format text comes first and a space separates it from the amount; for example, "$"
        // and "12.50" show as "$ 12.50".
        holder.txt_item_total.setText(taxrow.format + " " + taxrow.amount)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * The three views are looked up once per inflated row, and rebinding the row reuses them.
     */
    class MyListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_inv_no: TextView
        var txt_create_date: TextView
        var txt_item_total: TextView

        init {
            txt_inv_no = itemView.findViewById(R.id.txt_inv_no)
            txt_create_date = itemView.findViewById(R.id.txt_create_date)
            txt_item_total = itemView.findViewById(R.id.txt_item_total)
        }
    }
}
