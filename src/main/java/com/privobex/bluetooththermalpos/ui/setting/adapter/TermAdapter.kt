/*
 * Lists the stored terms and conditions texts with edit and delete buttons and, when chk is 1, a
 * select checkbox. Editing opens a Dialog prefilled with the term, saves the new text by the
 * term's id through DatabaseAccess, and calls showList on the Term screen instance to reload.
 * Deleting asks for confirmation, removes the term by id and reloads the same way. Selecting a row
 * hands its text to the Invoice instance with set_terms and finishes the Term screen.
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
import com.privobex.bluetooththermalpos.model.TermModel
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.setting.Term

import java.util.ArrayList

class TermAdapter(var list: ArrayList<TermModel>?,var chk: Int,var context: Context?) : RecyclerView.Adapter<TermAdapter.Holder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.termadapter, viewGroup, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = list!![position]
        val term = model.terms_condition

        holder.txt_terms_condi.setText(term)

        // Only the position is passed, so the dialog reads list[pos] when it opens and again on
        // save, and the list must still hold that index then.
        holder.img_edit.setOnClickListener(View.OnClickListener { dialog_update_terms_and_condition(position) })

        // chk is checked on every bind, so recycled holders always match the current mode.
        if(chk==1){
            holder.chekBox_select.visibility=View.VISIBLE
        }else{
            holder.chekBox_select.visibility=View.GONE
        }

        // Selecting a term puts it on the open invoice and closes the term picker
        holder.chekBox_select?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                // Both instances are dereferenced with !!, so selection needs an open Invoice and
                // Term screen; set_terms runs before the picker is finished.
                Invoice.getInstance()!!.set_terms(list!![position].terms_condition)
                Term.getInstance()!!.finish()
            }
        }


        // The delete dialog gets the term's database id, looked up from the list when the button
        // is clicked.
        holder.img_delete.setOnClickListener(View.OnClickListener { delete_dialog(list!![position].id) })
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    /**
     * Resolves the row views once, when the holder is created.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txt_terms_condi: TextView
        val img_edit: ImageView
        var img_delete: ImageView
        var chekBox_select: CheckBox

        init {
            chekBox_select = itemView.findViewById(R.id.chk_select)
            img_edit = itemView.findViewById(R.id.img_edit)
            txt_terms_condi = itemView.findViewById(R.id.txt_terms_condi)
            img_delete = itemView.findViewById(R.id.img_delete)
        }
    }

    /**
     * The title and button text are replaced so the shared dialogterm layout reads as an update
     * form.
     */
    private fun dialog_update_terms_and_condition(pos: Int) {
        val dialogg = Dialog(context!!)
        dialogg.setContentView(R.layout.dialogterm)
        dialogg.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialogg.setCancelable(true)
        val txt_terms = dialogg.findViewById<EditText>(R.id.edt_termsc)
        val txt_title = dialogg.findViewById<TextView>(R.id.title)
        txt_title.text = "Update Terms and Conditions"
        txt_terms.setText(list!![pos].terms_condition)
        val btn_save = dialogg.findViewById<AppCompatButton>(R.id.btn_save)
        btn_save.text = "Update"
        val btn_cancel = dialogg.findViewById<AppCompatButton>(R.id.btn_cancel)
        btn_save.setOnClickListener {
            // TextUtils.isEmpty is true only for "", so text of spaces alone passes and is saved.
            if (TextUtils.isEmpty(txt_terms.text.toString())) {
                txt_terms.isFocusable = true
                txt_terms.error = "Please enter terms and conditions"
            } else {
                val databaseAccess = DatabaseAccess.getInstance(context)
                databaseAccess!!.open()
                // The id is converted to a String because update_terms_cond takes it as text.
                val id = list!![pos].id.toString()
                databaseAccess.update_terms_cond(id, txt_terms.text.toString())
                databaseAccess.close()
                Toast.makeText(context, "Term & Condition Updated", Toast.LENGTH_SHORT).show()
                // The list reloads before the dialog closes, and the !! requires the Term screen
                // to still exist.
                Term.getInstance()!!.showList()
                dialogg.dismiss()
            }
        }
        btn_cancel.setOnClickListener { dialogg.dismiss() }
        dialogg.show()
    }


    /**
     * termId is the term's database id, not a list position.
     */
    private fun delete_dialog(termId: Int) {
        // The dialog uses the shared dialogdelete layout, and cancelling or dismissing it writes
        // nothing.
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

            databaseAccess.delete_term(termId)

            databaseAccess.close()
            Toast.makeText(context, "Item deleted successfully", Toast.LENGTH_SHORT).show()
            dialogg.dismiss()

            // Deletion is already saved, and the list reloads only if the Term screen instance is
            // present.
            if(Term.getInstance() !=null){
                Term.getInstance()!!.showList()
            }

        }

        btn_cancel.setOnClickListener { dialogg.dismiss() }

        dialogg.show()
    }
}
