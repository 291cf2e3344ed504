package com.privobex.bluetooththermalpos.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.binding.AllInvoiceAdapter
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import com.privobex.bluetooththermalpos.model.InvoiceModel

/**
 * First tab of Main: the saved invoices, newest first, or the empty-state layout when there are
 * none.
 */
class AllInvoice : Fragment() {
    private var adapter: AllInvoiceAdapter? = null
    private var invoicelist: RecyclerView? = null
    private var nolayout: View? = null
    /** The rows last loaded by showAllInvoices; Main's barcode search looks invoices up here. */
    var invoicemodellist: ArrayList<InvoiceModel> = ArrayList()

    companion object {
        /**
         * Set in onViewCreated and cleared when this fragment's view is destroyed, so callers of
         * getInstance only reach an AllInvoice that is on screen.
         */
        private var allinvoice_fragment: AllInvoice? = null
        fun getInstance(): AllInvoice? {
            return allinvoice_fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.allinvoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        invoicelist = view.findViewById(R.id.invoicelist)
        nolayout = view.findViewById(R.id.nolayout)
        allinvoice_fragment = this

        showAllInvoices()
    }

    override fun onDestroyView() {
        // Main swaps this tab for Product with replace(), which destroys the view; a newer
        // AllInvoice may already have taken the slot.
        if (allinvoice_fragment === this) {
            allinvoice_fragment = null
        }
        super.onDestroyView()
    }

    fun showAllInvoices() {
        val databaseAccess: DatabaseAccess = DatabaseAccess.getInstance(requireActivity())!!
        databaseAccess.open()
        invoicemodellist = databaseAccess.get_all_invoice()
        databaseAccess.close()
        // The adapter takes a mixed list of invoices and ad rows; this screen adds no ad rows.
        adapter = AllInvoiceAdapter(ArrayList<Any>(invoicemodellist), requireActivity())
        invoicelist!!.setHasFixedSize(true)
        invoicelist!!.layoutManager = LinearLayoutManager(activity)
        invoicelist!!.adapter = adapter

        if (invoicemodellist.size < 1) {
            nolayout!!.visibility = View.VISIBLE
        } else {
            nolayout!!.visibility = View.GONE
        }
    }
}
