/*
 * Mutable line-entry holder whose quantity is a Float, so fractional amounts fit.
 */
package com.privobex.bluetooththermalpos.model

class ClientModel(
    var id: Int,
    var item_name: String,
    var item_price: Float,
    var item_quantity: Float,
    var discount: Float,
    var barcode: String,
    var type: String
)
