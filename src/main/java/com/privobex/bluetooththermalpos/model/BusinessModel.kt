/*
 * Mutable holder for a business profile; the logo is raw image bytes.
 */
package com.privobex.bluetooththermalpos.model

class BusinessModel (
    var id: Int,
    var logo_image: ByteArray,
    var busi_name: String,
    var email: String,
    var phone: String,
    var address: String,
    var website: String
)
