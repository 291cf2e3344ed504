/*
 * Opens the point-of-sale database "pos.db" at version 1 through SQLiteAssetHelper, which supplies
 * it from the app's assets.
 */
package com.privobex.bluetooththermalpos.db

import android.content.Context

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class DatabaseOpenHelper(context: Context?) :
    SQLiteAssetHelper(
        context,
        DataBaseName,
        null, DataBaseVersion
    ) {
    companion object {
        const val DataBaseName: String = "pos.db"
        const val DataBaseVersion: Int = 1
    }
}
