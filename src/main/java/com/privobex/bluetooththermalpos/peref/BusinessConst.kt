/*
 * Each constant's value equals its own name, matching the stored preference keys.
 */
package com.privobex.bluetooththermalpos.peref

/**
 * Keys of BusinessPerefrences.
 */
object BusinessConst {
    const val businessname = "businessname"
    const val businessaddress = "businessaddress"
    const val businessphone = "businessphone"
}
