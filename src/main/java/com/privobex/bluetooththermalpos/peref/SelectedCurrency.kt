package com.privobex.bluetooththermalpos.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * The chosen currency: "currency" (symbol), "abbrivation" (code) and "position" (row in the list).
 */
object SelectedCurrency {
    private var mSharedPref: SharedPreferences? = null

    fun init(context: Context) {
        mSharedPref = context.getSharedPreferences("currency", Context.MODE_PRIVATE)
    }

    fun read(key: String, defValue: String): String? {
        return mSharedPref!!.getString(key, defValue)
    }

    fun write(key: String, value: String) {
        mSharedPref!!.edit().putString(key, value).apply()
    }
}
