/*
 * Prints through Robolectric's Bluetooth shadows. With one bonded device, the first-paired
 * connection sends the ESC/POS bytes over that device's RFCOMM socket. With no bonded device,
 * building the printer fails with a connection error.
 */
package com.privobex.bluetooththermalpos.printer

import android.Manifest
import android.bluetooth.BluetoothAdapter

import com.privobex.bluetooththermalpos.printer.connection.bluetooth.BluetoothConnection
import com.privobex.bluetooththermalpos.printer.connection.bluetooth.BluetoothPrintersConnections
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class BluetoothPrintersConnectionsTest {
    /**
     * Both permissions are granted before each test, so the adapter and socket calls run with
     * them.
     */
    @Before
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    }

    @Test
    fun pairedDeviceSocketReceivesTheBytes() {
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        // selectFirstPaired picks the single bonded device, and the printer connects while it is
        // built.
        val printer = EscPosPrinter(BluetoothPrintersConnections.selectFirstPaired(), 203, 48f, 32)
        printer.printFormattedTextAndCut("[C]<b>Hi</b>\n")
        // The shadow hands out one socket for every device.
        val sink = shadowOf(device.createRfcommSocketToServiceRecord(BluetoothConnection.SPP_UUID)).outputStreamSink
        val bytes = ByteArray(sink.available()).also { sink.read(it) }
        printer.disconnectPrinter()
        // Centring Hi on 32 characters per line puts (32 - 2) / 2 = 15 spaces before the bold on
        // and off around it; ISO-8859-1 turns each byte into one character.
        assertEquals("\u001b@\u001bt\u0010" + " ".repeat(15) + "\u001bE\u0001Hi\u001bE\u0000\n\u001bd\u0004\u001dV\u0001", String(bytes, Charsets.ISO_8859_1))
    }

    @Test
    fun noPairedDeviceGivesNoConnection() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(emptySet())
        // With an empty bonded set, the connection error is thrown while the printer is being
        // built.
        assertThrows(EscPosConnectionException::class.java) {
            EscPosPrinter(BluetoothPrintersConnections.selectFirstPaired(), 203, 48f, 32)
        }
    }
}
