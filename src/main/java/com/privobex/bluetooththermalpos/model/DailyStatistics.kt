/*
 * Pairs an invoice number string with a Double amount.
 */
package com.privobex.bluetooththermalpos.model

class DailyStatistics (
    var invono: String,
    var amount: Double
)
