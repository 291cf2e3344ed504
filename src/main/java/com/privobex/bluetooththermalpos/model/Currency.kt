/*
 * Mutable currency record; every field, including the id, is a String.
 */
package com.privobex.bluetooththermalpos.model

class Currency (var id: String, var name: String, var symbol: String, var abbrivation: String, var position: String)
