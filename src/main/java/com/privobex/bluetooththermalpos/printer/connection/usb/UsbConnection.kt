/*
 * Sends printer bytes over USB. open() finds the printer-class interface and its bulk OUT
 * endpoint, opens the device and claims the interface, then returns an OutputStream that splits
 * each write into bulk transfers. close() releases the interface and closes the device.
 * UsbPrintersConnections picks a device with the same printerInterface test, so a device it
 * selects always passes the interface check here.
 */
package com.privobex.bluetooththermalpos.printer.connection.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

import com.privobex.bluetooththermalpos.printer.connection.DeviceConnection
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

import java.io.IOException
import java.io.OutputStream

/**
 * A USB printer: bytes go through the bulk OUT endpoint of the device's printer interface. The app
 * must hold the user's permission for the device (UsbManager.requestPermission) before connecting.
 */
class UsbConnection(private val usbManager: UsbManager?, val device: UsbDevice?) : DeviceConnection() {
    private var connection: UsbDeviceConnection? = null
    private var usbInterface: UsbInterface? = null

    override fun open(): OutputStream {
        val usbDevice = device ?: throw EscPosConnectionException("No USB device was given.")
        val iface = printerInterface(usbDevice)
            ?: throw EscPosConnectionException("The USB device has no printer interface.")
        val endpoint = (0 until iface.endpointCount).map { iface.getEndpoint(it) }.firstOrNull {
            it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == UsbConstants.USB_DIR_OUT
        } ?: throw EscPosConnectionException("The USB printer interface has no bulk OUT endpoint.")
        val conn = usbManager?.openDevice(usbDevice)
            ?: throw EscPosConnectionException("Unable to open the USB device.")
        // With force set to true, claimInterface detaches a kernel driver bound to the interface.
        // When the claim is refused, the device opened just above is closed before throwing.
        if (!conn.claimInterface(iface, true)) {
            conn.close()
            throw EscPosConnectionException("Unable to claim the USB printer interface.")
        }
        connection = conn
        usbInterface = iface
        return object : OutputStream() {
            override fun write(b: Int) {
                write(byteArrayOf(b.toByte()), 0, 1)
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                var done = 0
                while (done < len) {
                    // Each pass sends at most MAX_TRANSFER bytes and then advances by the count
                    // bulkTransfer reports. For example, 40000 bytes go out as 16384, 16384 and
                    // 7232 when every chunk is fully taken. A negative count becomes an
                    // IOException, which DeviceConnection.send turns into
                    // EscPosConnectionException.
                    val n = conn.bulkTransfer(endpoint, b, off + done, minOf(len - done, MAX_TRANSFER), TIMEOUT_MS)
                    if (n < 0) throw IOException("USB bulk transfer failed.")
                    done += n
                }
            }
        }
    }

    override fun close() {
        // The interface is released while the connection is still open, and only then is the
        // connection closed.
        connection?.releaseInterface(usbInterface)
        connection?.close()
        connection = null
        usbInterface = null
    }

    companion object {
        /** Older Android versions refuse bulk transfers longer than this. */
        private const val MAX_TRANSFER = 16384
        private const val TIMEOUT_MS = 5000

        /** The device's first interface of the printer class, or null. */
        internal fun printerInterface(device: UsbDevice): UsbInterface? {
            return (0 until device.interfaceCount).map { device.getInterface(it) }
                .firstOrNull { it.interfaceClass == UsbConstants.USB_CLASS_PRINTER }
        }
    }
}
