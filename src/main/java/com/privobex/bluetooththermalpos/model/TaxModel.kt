/*
 * Mutable tax name and Float rate, identified by an Int id.
 */
package com.privobex.bluetooththermalpos.model

class TaxModel (var id: Int, var tax_name: String, var tax: Float) {
    /**
     * Uses id 0 when no id is supplied.
     */
    constructor(tax_name: String, tax: Float) : this(0, tax_name, tax)
}
