package com.privobex.bluetooththermalpos.model

/**
 * A row of the client table; id is read as a String.
 */
class Client (
    var id: String,
    var name: String,
    var phone: String
)
