package com.privobex.bluetooththermalpos.printer.connection.usb

import android.content.Context
import android.hardware.usb.UsbManager

import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

object UsbPrintersConnections {
    /**
     * A connection (not yet opened) to the first attached USB device with a printer interface.
     * Throws EscPosConnectionException when none is attached.
     */
    fun selectFirstConnected(context: Context): UsbConnection {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val device = usbManager.deviceList.values.firstOrNull { UsbConnection.printerInterface(it) != null }
            ?: throw EscPosConnectionException("No USB printer is attached.")
        return UsbConnection(usbManager, device)
    }
}
