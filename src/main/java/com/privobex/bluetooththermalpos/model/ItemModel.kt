/*
 * Mutable stock item holder whose quantity is a whole Int count.
 */
package com.privobex.bluetooththermalpos.model

class ItemModel (
    var id: Int,
    var item_name: String,
    var item_price: Float,
    var item_quantity: Int,
    var barcode: String
)
