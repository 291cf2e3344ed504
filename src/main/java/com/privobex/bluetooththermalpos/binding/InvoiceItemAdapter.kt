/*
 * Binds invoice line items, held as ClientModel, into rows that show the name, quantity times unit
 * price, the discount and the line total. A type of "flat" means the discount is an amount, and
 * any other type treats it as a percent of quantity times price. Numbers go through a two-decimal
 * format before the total is recomputed from them, so the shown total matches the shown parts. The
 * remove icon, enabled by state, drops the row from the list and also from the database when
 * delete is set. Redrawing and total updates are then left to the Invoice screen's shared
 * instance.
 */
package com.privobex.bluetooththermalpos.binding

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ClientModel
import com.privobex.bluetooththermalpos.ui.Invoice
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class InvoiceItemAdapter(
    var context: Context?,
    var list: java.util.ArrayList<ClientModel>?,
    var state: Boolean,
    var delete: Boolean
) :
    RecyclerView.Adapter<InvoiceItemAdapter.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.invoiceitemadapter, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemList: ClientModel = list!![position]
        holder.txt_item_name.text = itemList.item_name

        // The format allows up to two decimals with no trailing zeros and uses a '.' separator
        // whatever the locale, so the strings parse back with toFloat. For example, 3.0 becomes
        // "3" and 2.456 becomes "2.46".
        val dicimalformat = DecimalFormat("#.##")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        dicimalformat.decimalFormatSymbols = symbols

        val quantity = itemList.item_quantity
        val qua = dicimalformat.format(quantity)

        val price = itemList.item_price
        val pric = dicimalformat.format(price)

        holder.txt_item_quantity_price.text = "$qua x ${Invoice.currencysymbols}. $pric"

        val discount = itemList.discount
        val dicount: String
        Log.e("InvoiceItemAdapter", itemList.type.toString())
        // The match is exact and case-sensitive, so a null or differently written type takes the
        // percent branch.
        if (itemList.type == "flat") {
            val disc = dicimalformat.format(discount)


            holder.txt_dis.text = "Discount ${Invoice.currencysymbols} . $disc"
            holder.txt_discount.text = "- ${Invoice.currencysymbols} . $disc"

            dicount = disc
        } else {
            // Percentage discount: the discount amount is the difference to the discounted total
            val tprice = price * quantity
            // Example: price 10, quantity 3, discount 15 gives tprice 30, dis 4.5, discountedTotal
            // "25.5" and discountAmount "4.5".
            val dis = discount * tprice / 100

            val discountedTotal = dicimalformat.format(tprice - dis)
            // Taking the amount from the rounded total means the amount and the total, as
            // displayed, add up to tprice.
            val discountAmount = dicimalformat.format(tprice - discountedTotal.toDouble())


            // In this branch the raw percent is printed without the decimal format.
            holder.txt_dis.text = "Discount %. $discount"
            holder.txt_discount.text = "- ${Invoice.currencysymbols} . $discountAmount"

            dicount = discountAmount
        }

        // These parse the formatted strings, so each value is already rounded to two decimals.
        val quatity = qua.toFloat()
        val priceValue = pric.toFloat()
        val discountValue = dicount.toFloat()

        if (itemList.type == "flat") {
            val total = quatity * priceValue - discountValue

            holder.txt_item_total.text = "${Invoice.currencysymbols} . ${dicimalformat.format(total)}"
        } else {

            val tprice = price * quantity
            val dis = discount * tprice / 100
            val discountedTotal = dicimalformat.format(tprice - dis)

            holder.txt_item_total.text = "${Invoice.currencysymbols} . $discountedTotal"
        }

        // The total shown is always recomputed from the formatted values
        val total = quatity * priceValue - discountValue

        // Example: 3 * 10.0 - 4.5 = 25.5. The Float goes through the decimal format, so 3 * 1.1
        // shows "3.3".
        holder.txt_item_total.text = "${Invoice.currencysymbols} . ${dicimalformat.format(total)}"


        // A disabled image does not deliver clicks, so when state is false the remove listener
        // below cannot fire.
        if (state) {
            holder.img_remove.isEnabled = true
        } else {
            holder.img_remove.isEnabled = false
        }

        // The listener uses the position from bind time, so it relies on the list being rebound
        // after each removal.
        holder.img_remove.setOnClickListener {


            // With delete set, the stored item is matched by id, name and quantity before the list
            // entry is removed. Otherwise only the in-memory list changes.
            if (delete) {


                val databaseAccess = DatabaseAccess.getInstance(context)
                databaseAccess!!.open()
                databaseAccess.delete_single_client_item(
                    list!![position].id,
                    list!![position].item_name, list!![position].item_quantity
                )
                databaseAccess.close()
                Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()

                list!!.removeAt(position)
            } else {
                list!!.removeAt(position)
            }
            // There is no notify call on this adapter. The view and the totals update only through
            // Invoice.getInstance() when it exists.
            if (Invoice.getInstance() != null) {
                Invoice.getInstance()!!.refresh()

                Invoice.getInstance()!!.get_total_subtotal()
            }

        }
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * Every view is looked up once per holder, so a missing id fails when the holder is created.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_remove: ImageView = itemView.findViewById(R.id.img_remove)
        val txt_item_name: TextView = itemView.findViewById(R.id.txt_item_name)
        val txt_dis: TextView = itemView.findViewById(R.id.txt_dis)
        val txt_discount: TextView = itemView.findViewById(R.id.txt_discount)
        val txt_item_quantity_price: TextView = itemView.findViewById(R.id.txt_item_quantity_price)
        val txt_item_total: TextView = itemView.findViewById(R.id.txt_item_total)

    }
}
