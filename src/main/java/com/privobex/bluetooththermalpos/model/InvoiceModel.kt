/*
 * Mutable invoice record; logo may be null and amount is stored as a String.
 */
package com.privobex.bluetooththermalpos.model

class InvoiceModel (
    var inv_id: Int,
    var invoiceno: String,
    var barcode_id: String,
    var date: String,
    var logo: ByteArray?,
    var bus_name: String,
    var bus_email: String,
    var bus_phone: String,
    var bus_address: String,
    var bus_website: String,
    var client_name: String,
    var client_phone: String,
    var terms_cond: String,
    var discount: Float,
    var discounttype: String,
    var currency: String,
    var amount: String
) {
    /**
     * Leaves logo null and the business fields, terms and discounttype empty; client_phone comes
     * before client_name here, unlike in the primary constructor.
     */
    constructor(inv_id: Int, invoiceno: String, barcode_id: String, date: String, client_phone: String, client_name: String, discount: Float, currency: String, amount: String) : this(
        inv_id, invoiceno, barcode_id, date, null, "", "", "", "", "", client_name, client_phone, "", discount, "", currency, amount
    )
}
