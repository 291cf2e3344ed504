/*
 * Mutable holder pairing an Int id with one terms-and-conditions text.
 */
package com.privobex.bluetooththermalpos.model

class TermModel (
    var id: Int,
    var terms_condition: String
)
