/*
 * Keeps business details in the private "business" SharedPreferences file. init must run first,
 * because every other call dereferences mSharedPref with !! and throws otherwise.
 */
package com.privobex.bluetooththermalpos.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * The business remembered for new invoices.
 */
object BusinessPerefrences {
    private var mSharedPref: SharedPreferences? = null

    fun init(context: Context) {
        mSharedPref = context.getSharedPreferences("business", Context.MODE_PRIVATE)
    }

    fun readString(key: String, defValue: String): String? {
        return mSharedPref!!.getString(key, defValue)
    }

    fun writeString(key: String, value: String) {
        // apply saves in the background, and later reads still see the value at once.
        mSharedPref!!.edit().putString(key, value).apply()
    }

    fun clear() {
        mSharedPref!!.edit().clear().apply()
    }
}
