/*
 * Shows a list of invoices in a RecyclerView. onCreateViewHolder inflates one row layout and wraps
 * it in MyListHolder, which looks up its three TextViews once, and onBindViewHolder fills them
 * from the InvoiceModel at that position. The list is read on every bind and count, so it must be
 * non-null before the RecyclerView asks for items.
 */
package com.privobex.bluetooththermalpos.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.model.InvoiceModel

import java.util.ArrayList

class InvoiceManagementAdapter(
    var list: ArrayList<InvoiceModel>?,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.invoicemanagementadapter, viewGroup, false)
        return MyListHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyListHolder.
        val myListHolder = holder as MyListHolder
        val item = list!![position]

        myListHolder.txt_inv_no.text=item.invoiceno+"\n"+item.client_name
        myListHolder.txt_create_date.text=item.date+"\n"+item.client_phone
        // Currency and amount are joined by a single space, so currency "USD" and amount "12.5"
        // show as "USD 12.5".
        myListHolder.txt_item_total.text=item.currency+" "+item.amount
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    class MyListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_inv_no: TextView = itemView.findViewById(R.id.txt_inv_no)
        var txt_create_date: TextView = itemView.findViewById(R.id.txt_create_date)
        var txt_item_total: TextView = itemView.findViewById(R.id.txt_item_total)

    }

}
