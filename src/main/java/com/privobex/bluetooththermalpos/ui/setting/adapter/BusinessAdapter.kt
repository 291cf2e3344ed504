/*
 * Lists business records, showing each one's logo decoded from stored bytes, its name, address and
 * phone. ck picks the mode: 1 is a picking mode where checking a row's box sends its id to
 * Business.instance through passDataback; any other value shows edit and delete icons. Edit opens
 * AddBusiness with the row id. Delete first asks DatabaseAccess whether invoices exist under the
 * business name. If they do, a warning dialog appears before the confirm dialog built in
 * deleteDialog. Each database call is wrapped in open and close.
 */
package com.privobex.bluetooththermalpos.ui.setting.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.BusinessModel
import com.privobex.bluetooththermalpos.ui.setting.AddBusiness
import com.privobex.bluetooththermalpos.ui.setting.Business

import java.util.ArrayList

class BusinessAdapter(
    var list: ArrayList<BusinessModel>?,
    var context: Context?,
    var ck: Int,
    var str_invoice_no: String?
) : RecyclerView.Adapter<BusinessAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var chekBox_select: CheckBox = itemView.findViewById(R.id.checkbox)
        val img_edit: ImageView = itemView.findViewById(R.id.img_edit)
        val img_delete: ImageView = itemView.findViewById(R.id.img_delete)
        val img_logo: ImageView = itemView.findViewById(R.id.img_logo)
        val txt_busi_name: TextView = itemView.findViewById(R.id.txt_busi_name)
        val txt_address: TextView = itemView.findViewById(R.id.edt_bus_address)
        val txt_phone: TextView = itemView.findViewById(R.id.edt_bus_phone)
    }

    /**
     * Overwritten on every bind, so it holds the bytes of the row bound most recently, not of any
     * one fixed row.
     */
    lateinit var logo_image: ByteArray
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.businessadapter, viewGroup, false)

        return Holder(view)
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = list!![position]

        logo_image = model.logo_image
        // BitmapFactory returns null for bytes it cannot decode; the image view is then given no
        // bitmap.
        val bmp = BitmapFactory.decodeByteArray(logo_image, 0, logo_image.size)
        holder.img_logo.setImageBitmap(bmp)

        holder.txt_busi_name.text = model.busi_name
        holder.txt_address.text = model.address
        holder.txt_phone.text = model.phone

        // Only ck equal to 1 makes the checkbox visible. Any other value hides it and shows the
        // edit and delete icons.
        if (ck == 1) {

            holder.chekBox_select.visibility = View.VISIBLE

        } else {

            holder.chekBox_select.visibility = View.GONE
            holder.img_edit.visibility = View.VISIBLE
            holder.img_delete.visibility = View.VISIBLE
        }

        // The listener is set again on every bind. Only a change to checked does anything;
        // unchecking sends nothing.
        holder.chekBox_select.setOnCheckedChangeListener { compoundButton, isChecked ->

            if (isChecked) {
                // If no Business instance exists, the check is ignored.
                if (Business.instance != null) {
                    val id = list!![position].id.toString()
                    Business.instance!!.passDataback(id)
                }

            }
        }


        holder.img_edit.setOnClickListener {
            val intent = Intent(context, AddBusiness::class.java)
            // The id extra tells AddBusiness which record to load.
            intent.putExtra("id", list!![position].id)
            context!!.startActivity(intent)
        }

        holder.img_delete.setOnClickListener {

            // Invoices are looked up by busi_name, not by id, so any invoice filed under the same
            // name counts.
            val databaseAccess = DatabaseAccess.getInstance(context)
            databaseAccess!!.open()
            val hasInvoices = databaseAccess.checkBusinessInvoice(list!![position].busi_name)
            databaseAccess.close()

            // True leads to the warning dialog. False goes straight to the confirm dialog.
            if (hasInvoices!!){
                val mdialog = Dialog(context!!)
                mdialog.setContentView(R.layout.dialogdelete)
                mdialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mdialog.setCancelable(true)

                val btn_d = mdialog.findViewById<AppCompatButton>(R.id.btn_delete)
                val btn_c = mdialog.findViewById<AppCompatButton>(R.id.btn_cancel)
                val txtSelected: TextView = mdialog.findViewById(R.id.txt_selected)
                // This text is set only for the warning. The confirm dialog uses the same layout
                // but leaves this view unchanged.
                txtSelected.text = "Business have Several Invoice if you Delete all invoice will be deleted"

                btn_d.setOnClickListener {
                    // Invoices under this name are removed as soon as the warning is confirmed,
                    // and the warning closes. The business row itself is removed only if the
                    // second dialog is also confirmed.
                    deleteDialog(position)
                    // The same DatabaseAccess object from the outer click is reused; it was closed
                    // after the invoice check, so it is opened again here.
                    databaseAccess.open()
                    databaseAccess.deleteBusinessInvoice(list!![position].busi_name)
                    databaseAccess.close()
                    mdialog.dismiss()
                }

                btn_c.setOnClickListener {
                    mdialog.dismiss()
                }

                mdialog.show()
            }else{
                deleteDialog(position)
            }


        }
    }



    override fun getItemCount(): Int {
        // The list is assumed non-null here, as it is in binding.
        return list!!.size
    }

    /**
     * Builds the final confirm dialog. Confirming deletes the record by id, shows a toast, closes
     * the dialog and asks Business.instance to redraw its list. The adapter's own list is not
     * changed here, so showList is the only refresh step, and it is skipped when no instance
     * exists.
     */
    private fun deleteDialog(position: Int){
        val mdialog = Dialog(context!!)
        mdialog.setContentView(R.layout.dialogdelete)
        mdialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mdialog.setCancelable(true)

        val btn_d = mdialog.findViewById<AppCompatButton>(R.id.btn_delete)
        val btn_c = mdialog.findViewById<AppCompatButton>(R.id.btn_cancel)

        btn_d.setOnClickListener {
            val databaseAccess = DatabaseAccess.getInstance(context)
            databaseAccess!!.open()
            val id = list!![position].id
            // Deletes by id, unlike the invoice deletion, which matches by name.
            databaseAccess.delete_business(id)
            databaseAccess.close()

            Toast.makeText(context, "Business Deleted Successfully", Toast.LENGTH_SHORT).show()
            mdialog.dismiss()
            if (Business.instance != null) {
                Business.instance!!.showList()
            }
        }

        btn_c.setOnClickListener {
            mdialog.dismiss()
        }

        mdialog.show()
    }


}
