/*
 * Short tax entry: id, name, Float rate and String amount only.
 */
package com.privobex.bluetooththermalpos.model

class ItemTaxs(var id: Int, var tax_name: String, var tax: Float, var amount: String)
