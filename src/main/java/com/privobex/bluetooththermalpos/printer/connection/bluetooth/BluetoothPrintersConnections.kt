package com.privobex.bluetooththermalpos.printer.connection.bluetooth

import android.bluetooth.BluetoothAdapter

import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

object BluetoothPrintersConnections {
    /**
     * Tries the paired devices in turn and returns the first one that accepts an RFCOMM
     * connection, already connected. Returns null when there is no adapter or no device accepts.
     */
    fun selectFirstPaired(): BluetoothConnection? {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return null
        for (device in adapter.bondedDevices ?: emptySet()) {
            val connection = BluetoothConnection(device)
            try {
                connection.connect()
                return connection
            } catch (e: EscPosConnectionException) {
            }
        }
        return null
    }
}
