package com.privobex.bluetooththermalpos.printer.connection.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import com.privobex.bluetooththermalpos.printer.connection.DeviceConnection
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

import java.io.IOException
import java.io.OutputStream
import java.util.UUID

/**
 * A Bluetooth printer reached over RFCOMM with the serial-port profile. Needs BLUETOOTH_CONNECT
 * (and BLUETOOTH_SCAN for cancelDiscovery) from API 31; without them a SecurityException passes
 * through.
 */
class BluetoothConnection(private val device: BluetoothDevice) : DeviceConnection() {
    private var socket: BluetoothSocket? = null

    override fun open(): OutputStream {
        var s: BluetoothSocket? = null
        try {
            s = device.createRfcommSocketToServiceRecord(SPP_UUID)
            // A running discovery slows the connection down.
            BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
            s.connect()
            socket = s
            return s.outputStream
        } catch (e: IOException) {
            try {
                s?.close()
            } catch (_: IOException) {
            }
            throw EscPosConnectionException("Unable to connect to Bluetooth device ${device.address}: " + e.message)
        }
    }

    override fun close() {
        socket?.close()
        socket = null
    }

    companion object {
        /** The serial-port profile. */
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
