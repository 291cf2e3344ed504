package com.privobex.bluetooththermalpos.peref

import android.content.Context
import android.content.SharedPreferences

/**
 * Purchase state; "status" true means the user has paid and ads are hidden.
 */
object SubscribePerrfrences {
    private var mSharedPref: SharedPreferences? = null

    fun init(context: Context) {
        mSharedPref = context.getSharedPreferences("subscribe", Context.MODE_PRIVATE)
    }

    fun readbool(key: String, defValue: Boolean): Boolean? {
        return mSharedPref!!.getBoolean(key, defValue)
    }

    fun writebool(key: String, value: Boolean) {
        mSharedPref!!.edit().putBoolean(key, value).apply()
    }
}
