/*
 * Ties a tax name, rate and amount to invoice and client details.
 */
package com.privobex.bluetooththermalpos.model

class ItemTax(var id: Int, var inv_no: String, var invserial: String, var date: String, var cname: String, var cphone: String, var format: String, var tax_name: String, var tax: Float, var amount: String)
