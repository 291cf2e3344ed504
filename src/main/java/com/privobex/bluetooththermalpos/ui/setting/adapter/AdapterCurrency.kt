/*
 * Shows a list of currencies and marks the row whose symbol and abbrivation both match the pair
 * saved through SelectedCurrency. Tapping a row saves that row's symbol, abbrivation and position
 * back through SelectedCurrency. When status is "Setting" and the context is a Setting activity,
 * the tap then calls refreshCurrencyDialog.
 */
package com.privobex.bluetooththermalpos.ui.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.model.Currency
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.Setting

import java.util.ArrayList

/**
 * status chooses what a tap does after saving; only the exact value "Setting" leads to the refresh
 * call.
 */
class AdapterCurrency(var currencylist: ArrayList<Currency>, var context: Context, var status: String) :
    RecyclerView.Adapter<AdapterCurrency.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(R.id.name)
        val symbol: TextView = itemView.findViewById<TextView>(R.id.symbol)
        val abbrivation: TextView = itemView.findViewById<TextView>(R.id.code)
        val view: View = itemView.findViewById<View>(R.id.view)
        val main: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.main)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.adaptercurrency, viewGroup, false)
        return Holder(view)
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Runs on every bind, so SelectedCurrency is set up before the reads below and before any
        // later click writes.
        SelectedCurrency.init(context)
        holder.name.text = currencylist[position].name
        holder.symbol.text = currencylist[position].symbol
        holder.abbrivation.text = currencylist[position].abbrivation

        // A row is marked only when both values match. If nothing is saved yet, the defaults "$"
        // and "USD" apply, so a row with symbol "$" and abbrivation "USD" starts out marked.
        if (
            SelectedCurrency.read("currency", "$")!!.equals(
                currencylist[position].symbol
            )
            &&
            SelectedCurrency.read("abbrivation", "USD")!!
                .equals(currencylist[position].abbrivation)


        ) {
            // Both branches set the marker's visibility and the background because holders are
            // reused. Otherwise a recycled row could keep another row's highlight.
            holder.view.visibility = View.VISIBLE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.support16))
        } else {
            holder.view.visibility = View.GONE
            holder.main.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        holder.itemView.setOnClickListener {
            SelectedCurrency.write(
                "currency",
                currencylist[position].symbol
            )
            SelectedCurrency.write(
                "abbrivation",
                currencylist[position].abbrivation
            )
            // The position is saved as text; for example, index 3 is written as "3".
            SelectedCurrency.write("position", "" + position)


            if (status == "Setting") {
                // The is check guards the cast, so a context that is not a Setting skips the
                // refresh.
                if (context is Setting) {
                    (context as Setting).refreshCurrencyDialog()
                }
            } else {
                if (context is Invoice) {

                }
            }

        }
    }

    override fun getItemCount(): Int {
        return currencylist.size
    }
}
