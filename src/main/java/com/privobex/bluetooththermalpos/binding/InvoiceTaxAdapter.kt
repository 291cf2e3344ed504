/*
 * Lists the taxes on an invoice, showing each tax's name with its rate and the share of a fixed
 * amount that the rate takes, and lets a row's remove icon drop that tax. Binding writes the
 * formatted share back into the list item's amount field, so the list holds display values once
 * rows are bound. Removal goes through the Invoice singleton: it takes the tax out of Invoice's
 * tax_list, reloads the tax list with the same state and delete flags, and recomputes the totals.
 * When delete is set, the tax's database row is deleted first.
 */
package com.privobex.bluetooththermalpos.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ItemTaxs
import com.privobex.bluetooththermalpos.ui.Invoice

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList

class InvoiceTaxAdapter(
    var context: Context?,
    var list: ArrayList<ItemTaxs>?,
    var state:Boolean,
    var delete:Boolean,
    var amount: Float
):
    RecyclerView.Adapter<InvoiceTaxAdapter.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return Holder(
            layoutInflater.inflate(
                R.layout.invoicetaxadapter,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list!![position]

        val taxname=item.tax_name
        val taxvalue=item.tax

        // Setting '.' as the decimal separator keeps the text the same in every locale, and "#.##"
        // shows at most two decimals, so 7.5 gives "7.5" and 8 gives "8".
        val decim = DecimalFormat("#.##")
        val sym = DecimalFormatSymbols()
        sym.decimalSeparator = '.'
        decim.decimalFormatSymbols = sym

        val taxvalueus=decim.format(taxvalue)

        holder.txt_name_tax.text=taxname+"("+taxvalueus+")"
        if (state){
            holder.img_remove.isEnabled = true
        }else{
            holder.img_remove.isEnabled = false
        }




        // Tax share of the amount: amount - (100 - tax) * amount / 100
        val untaxedPercent=100f-taxvalue
        val untaxedAmount=untaxedPercent*amount/100f

        val decimb = DecimalFormat("#.##")
        val symb = DecimalFormatSymbols()
        symb.decimalSeparator = '.'
        decimb.decimalFormatSymbols = symb

        // With tax 5 and amount 200: untaxedPercent = 95, untaxedAmount = 190, so 200 - 190 = 10
        // is shown.
        val taxvalueusb=decimb.format(amount-untaxedAmount)

        holder.taxvalue.text= Invoice.currencysymbols+" . "+taxvalueusb

        // This stores the formatted share as a string, not a number, so anything that reads amount
        // later gets this text.
        list!![position].amount=taxvalueusb

        holder.img_remove.setOnClickListener{

            if (delete){
                // The database is opened only for this single delete and is closed right after it.
                val databaseAccess = DatabaseAccess.getInstance(context)!!
                databaseAccess.open()
                databaseAccess.delete_single_client_tax(list!![position].id)
                databaseAccess.close()

                // Removal indexes Invoice's tax_list with the position captured when this row was
                // bound, so that list must keep the same order as this adapter's list.
                Invoice.getInstance()!!.tax_list.removeAt(position)
                Invoice.getInstance()!!.load_tax(Invoice.getInstance()!!.tax_list,state,delete)
                Invoice.getInstance()!!.get_total_subtotal()

                Toast.makeText(context,"TaxManagement Deleted Successfully",Toast.LENGTH_SHORT).show()
            }else{
                Invoice.getInstance()!!.tax_list.removeAt(position)
                Invoice.getInstance()!!.load_tax(Invoice.getInstance()!!.tax_list,state,delete)
                Invoice.getInstance()!!.get_total_subtotal()
                Toast.makeText(context,"TaxManagement Deleted Successfully",Toast.LENGTH_SHORT).show()
            }





        }




    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val img_remove: ImageView = itemView.findViewById(R.id.img_remove)
        val txt_name_tax: TextView = itemView.findViewById(R.id.txt_name_text)
        val taxvalue: TextView = itemView.findViewById(R.id.taxvalue)
    }
}
