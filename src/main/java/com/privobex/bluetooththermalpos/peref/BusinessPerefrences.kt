package com.privobex.bluetooththermalpos.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * The business remembered for new invoices. Despite their names, readbool and writebool hold text.
 */
object BusinessPerefrences {
    private var mSharedPref: SharedPreferences? = null

    fun init(context: Context) {
        mSharedPref = context.getSharedPreferences("business", Context.MODE_PRIVATE)
    }

    fun readbool(key: String, defValue: String): String? {
        return mSharedPref!!.getString(key, defValue)
    }

    fun writebool(key: String, value: String) {
        mSharedPref!!.edit().putString(key, value).apply()
    }

    fun clear() {
        mSharedPref!!.edit().clear().apply()
    }
}
