/*
 * Shows each stored tax as a list row reading name and rate, such as "VAT(12.5%)", with edit and
 * delete buttons and, in picker mode, a select checkbox. Edit and delete each open a Dialog, write
 * the change through DatabaseAccess in an open, call, close sequence, then call showList on the
 * Tax screen instance to reload the rows. Selecting a row adds the tax to the tax_list of the
 * Invoice instance, reloads that list and recomputes its totals, and finishes the Tax screen. The
 * ck value chosen by the caller decides whether the select checkbox appears.
 */
package com.privobex.bluetooththermalpos.ui.setting.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.ItemTaxs
import com.privobex.bluetooththermalpos.model.TaxModel
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.setting.Tax

import java.text.DecimalFormat
import java.util.ArrayList

/**
 * ck equal to 1 turns on picker mode with visible checkboxes, and any other value hides them.
 */
class TaxAdapter(var list: ArrayList<TaxModel>?, var context: Context?,var ck: Int) :
    RecyclerView.Adapter<TaxAdapter.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.taxadapter, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model_tax = list!![position]

        val tax_name = model_tax.tax_name
        val ratevalue = model_tax.tax
        // "#.##" keeps at most two decimals and drops trailing zeros, so 5.0 shows as "5" and 12.5
        // as "12.5".
        val df = DecimalFormat("#.##")
        val tax_value = df.format(ratevalue)
        holder.txt_name_tax.setText("$tax_name($tax_value%)")

        // model_tax is captured at bind time, so the dialog edits the row's tax even if the list
        // changes later.
        holder.img_edit.setOnClickListener(View.OnClickListener {
            dialog_update_tax(
                model_tax
            )
        })

        // The checkbox is shown or hidden on every bind, so a recycled holder never keeps the
        // previous row's visibility.
        if(ck==1){
            holder.chekBox_select.visibility=View.VISIBLE
        }else{
            holder.chekBox_select.visibility=View.GONE
        }

        // Selecting a tax adds it to the open invoice and closes the tax picker
        holder.chekBox_select?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                // Without an open invoice a checked box does nothing, and the picker stays open.
                if(Invoice.getInstance()!=null){

                    val taxName = model_tax.tax_name
                    val taxRate = model_tax.tax

                    // taxName!! throws if the stored tax has no name.
                    Invoice.getInstance()!!.tax_list.add(ItemTaxs(0, taxName!!, taxRate, "0"))
                    // The new tax goes into the invoice's list before the list is reloaded and the
                    // totals are recomputed, so the totals include it. A stored invoice's list keeps
                    // deleting stored rows.
                    Invoice.getInstance()!!.load_tax(Invoice.getInstance()!!.tax_list, true, Invoice.getInstance()!!.check == 1)

                    // finish only schedules the Tax screen to close, so the total and refresh
                    // calls below still run in this same click.
                    Tax.getInstance()!!.finish()

                    Invoice.getInstance()!!.get_total_subtotal()
                    Invoice.getInstance()!!.refresh()

                }
            }
        }


        // The database id is read from the list when the button is clicked, using the position
        // captured at bind time.
        holder.img_delete.setOnClickListener(View.OnClickListener { delete_dialog(list!![position].id) })
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * Looks up the four row views once, so each bind only sets text, visibility and listeners.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img_edit: ImageView
        var img_delete: ImageView
        var txt_name_tax: TextView
        var chekBox_select: CheckBox

        init {
            chekBox_select = itemView.findViewById(R.id.chk_select)
            img_edit = itemView.findViewById(R.id.img_edit)
            img_delete = itemView.findViewById(R.id.img_delete)
            txt_name_tax = itemView.findViewById(R.id.txt_name_text)
        }
    }

    /**
     * Prefills the dialog with the tax's current name and its rate formatted as "#.##", the same
     * as the row. A valid save updates the stored tax matched by id and reloads the list before
     * dismissing.
     */
    private fun dialog_update_tax(model_tax: TaxModel) {
        val dialogg = Dialog(context!!)
        dialogg.setContentView(R.layout.dialogtax)
        dialogg.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialogg.setCancelable(true)
        val txt_title = dialogg.findViewById<TextView>(R.id.title)
        val tax_name = dialogg.findViewById<EditText>(R.id.edt_tax_name)
        tax_name.setText(model_tax.tax_name)
        val rate = dialogg.findViewById<EditText>(R.id.edt_rate)
        val tax = model_tax.tax
        val df = DecimalFormat("#.##")
        val tax_val = df.format(tax)
        rate.setText(tax_val)
        txt_title.text = "Update TaxManagement"
        val btn_save = dialogg.findViewById<AppCompatButton>(R.id.btn_save)
        btn_save.text = "Update"
        val btn_cancel = dialogg.findViewById<AppCompatButton>(R.id.btn_cancel)
        btn_save.setOnClickListener {
            // An empty name and an empty rate or one that is no number are rejected. They get an
            // inline error and the dialog stays open.
            if (TextUtils.isEmpty(tax_name.text.toString())) {
                tax_name.isFocusable = true
                tax_name.error = "Please enter tax name"
            } else if (rate.text.toString().toFloatOrNull() == null) {
                rate.isFocusable = true
                rate.error = "Please enter tax rate"
            } else {
                val databaseAccess = DatabaseAccess.getInstance(context)
                databaseAccess!!.open()
                val txtname = tax_name.text.toString()
                // Parsing cannot fail here, because the check above already rejected text that is
                // not a number; "12.5" is stored as 12.5f.
                val value = rate.text.toString().toFloat()
                val id = model_tax.id.toString()
                databaseAccess.updateTax_data(id, txtname, value)
                databaseAccess.close()
                // The Tax instance is dereferenced with !!, so this path needs the Tax screen to
                // be alive.
                Tax.getInstance()!!.showList()
                Toast.makeText(context, "TaxManagement updated", Toast.LENGTH_SHORT).show()
                dialogg.dismiss()
            }
        }
        btn_cancel.setOnClickListener { dialogg.dismiss() }
        dialogg.show()
    }

    /**
     * taxId is the tax's database id, not a list position.
     */
    private fun delete_dialog(taxId: Int) {
        // Cancel, the back key or a tap outside only dismiss the dialog and write nothing.
        val dialogg = Dialog(context!!)
        dialogg.setContentView(R.layout.dialogdelete)
        dialogg.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialogg.setCancelable(true)
        val btn_delete = dialogg.findViewById<AppCompatButton>(R.id.btn_delete)
        val btn_cancel = dialogg.findViewById<AppCompatButton>(R.id.btn_cancel)
        btn_delete.setOnClickListener {

            val databaseAccess = DatabaseAccess.getInstance(context)
            databaseAccess!!.open()

            databaseAccess.delete_tax(taxId)

            databaseAccess.close()
            Toast.makeText(context, "Item deleted successfully", Toast.LENGTH_SHORT).show()

            dialogg.dismiss()

            // The reload is skipped if no Tax screen instance exists, and the row is still deleted
            // from the database.
            if (Tax.getInstance() != null) {
                Tax.getInstance()!!.showList()
            }
        }
        btn_cancel.setOnClickListener { dialogg.dismiss() }
        dialogg.show()
    }

}
