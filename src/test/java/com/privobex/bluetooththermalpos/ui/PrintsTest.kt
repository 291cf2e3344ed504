/*
 * Drives the Prints screen end to end under Robolectric. Each test saves one invoice through
 * freshDatabase, opens Main, taps the first row's print button and starts Prints with the intent
 * that tap produced. Output is then caught where each transport writes it: a loopback ServerSocket
 * for TCP and the cash drawer, a pipe behind the shadow Bluetooth socket, and the UsbSink shadow's
 * shared buffer for USB. Bytes become ISO-8859-1 strings, which map each byte to one char, so text
 * and control bytes can be matched with contains, equals and endsWith. Tests that wait on the
 * printer idle the main looper so dialogs and broadcast receivers run.
 */
package com.privobex.bluetooththermalpos.ui

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.printer.connection.bluetooth.BluetoothConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsbDeviceConnection
import java.io.ByteArrayOutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PrintsTest {
    /**
     * A getter rather than a stored value, so each use fetches the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Saves an invoice (4 teas at 2.5, a 10 % tax) and opens Prints from its row's print button. */
    private fun openFromRow(discount: Float = 1f, type: String = "flat"): Prints {
        // The database is written and closed before Main is built, so the list Main loads already
        // holds this invoice as its first row.
        val db = freshDatabase()
        db.open()
        // A 4 by 4 bitmap compressed to PNG gives real image bytes for the invoice's logo column.
        val logo = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        db.insert_inv("INV00001", "123456789012", "01-Jan-2024", logo.toByteArray(), "Acme Shop", "a@acme.test", "555", "1 Road", "acme.test",
            "Ann", "777", "No refunds", discount, type, "$", "")
        // The new invoice's id is read back so the item and the tax below are stored under it; the
        // !! fails the test if no invoice number comes back.
        val id = db.get_last_inv_no()!!.toInt()
        db.insert_client_items(id, "Tea", 2.5f, 4f, 0f, "flat")
        db.insert_client_tax(id, "VAT", 10f, "")
        db.close()
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        // The tap must start an activity, or nextStartedActivity below is null and building Prints
        // fails.
        main.findViewById<RecyclerView>(R.id.invoicelist).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btn_print).performClick()
        // nextStartedActivity hands the intent the print button built, with whatever extras the
        // row put in it, to the Prints activity created here.
        return Robolectric.buildActivity(Prints::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun typeAddress(prints: Prints, port: Int) {
        prints.binding.edittextTcpIp.setText("127.0.0.1")
        prints.binding.edittextTcpPort.setText(port.toString())
    }

    /** Clicks [button] with the address of a local listener and returns what that "printer" got. */
    private fun printToListener(prints: Prints, button: View): String =
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            typeAddress(prints, server.localPort)
            // Port 0 lets the system pick a free port and backlog 1 queues the screen's connection
            // until accept runs, so the click can come before accept.
            button.performClick()
            // Without a timeout a screen that never connects would hang the test; with it accept
            // throws after 10 seconds.
            server.soTimeout = 10000
            // readBytes returns only once the screen closes its side of the socket, so the string
            // is the whole job the button sent.
            server.accept().use { String(it.getInputStream().readBytes(), Charsets.ISO_8859_1) }
        }

    /**
     * Reads just the bytes already in the pipe, so the caller sees the full job only if the click
     * wrote all of it before returning; with nothing written, available() is 0 and the result is
     * empty.
     */
    private fun read(sink: PipedInputStream) = String(ByteArray(sink.available()).also { sink.read(it) }, Charsets.ISO_8859_1)

    @Test
    fun savedInvoicePrintsOverTcp() {
        val prints = openFromRow()
        val bytes = printToListener(prints, prints.binding.buttonTcp)
        // Subtotal 10, flat discount 1, 10 % tax on 9: total 9.9.
        for (part in listOf("Acme Shop", "INVOICE: 0000", "Tea               4*2.5               10.0", "SubTotal: 10.0", "Discount: -1.0",
            "VAT 10.0 % :                         0.9 $", " Total Amount: 9.9", "\u001dkC\u000c123456789012"))
            // The expected part is the assertion message, so a failure names the missing line.
            assertTrue(part, bytes.contains(part))
        // The job has to end with exactly this byte sequence, so nothing may be sent after it.
        assertTrue(bytes.endsWith("\u001bd\u0004\u001dV\u0001"))
    }

    @Test
    fun cashDrawerPulseGoesToTheTypedAddress() {
        val prints = openFromRow()
        // The whole received string must equal these bytes, so the cash drawer button sends
        // nothing else, not even invoice text.
        assertEquals("\u001bp\u0000\u003c\u0078", printToListener(prints, prints.binding.openCashBox))
    }

    @Test
    fun emptyAddressIsRefusedAndNoListenerGivesBrokenConnection() {
        val prints = openFromRow()
        // Both fields are still empty, so the first refusal is for a missing address.
        prints.binding.buttonTcp.performClick()
        assertEquals("IP or Port is In-Correct!", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        prints.binding.edittextTcpIp.setText("127.0.0.1")
        // With only the IP typed, the cash drawer button is refused too.
        prints.binding.openCashBox.performClick()
        assertEquals("IP or Port is In-Correct!", ShadowToast.getTextOfLatestToast())
        // A port with capital letters O in place of zeros and one too large for an Int are each
        // refused by both buttons; the toast is reset every round so a stale toast cannot pass the
        // check.
        for (port in listOf("91OO", "99999999999")) for (button in listOf(prints.binding.buttonTcp, prints.binding.openCashBox)) {
            ShadowToast.reset()
            prints.binding.edittextTcpPort.setText(port)
            button.performClick()
            assertEquals("IP or Port is In-Correct!", ShadowToast.getTextOfLatestToast())
        }

        // Binding a socket and closing it at once yields a port where nothing listens, so the
        // screen's connect is refused.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        typeAddress(prints, port)
        prints.binding.buttonTcp.performClick()
        // Polls up to 200 times at 50 ms, about 10 seconds in all, idling the main looper each
        // round so a dialog posted to it after the failed connect can show.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowAlertDialog.getLatestAlertDialog() != null) break
            Thread.sleep(50)
        }
        assertEquals("Broken connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    /** A fresh socket for [device], with room for a whole invoice (the shadow's own pipe holds 1 KB). */
    private fun bluetoothSink(device: BluetoothDevice): PipedInputStream {
        ShadowBluetoothDevice.reset()
        val sink = PipedInputStream(1 shl 16)
        // The socket is made with the same SPP_UUID that BluetoothConnection exposes, and its
        // output is the pipe above, so a print to this device lands in sink; a 65536-byte buffer
        // (1 shl 16) keeps writes from blocking while no one reads.
        shadowOf(device.createRfcommSocketToServiceRecord(BluetoothConnection.SPP_UUID)).setOutputStream(PipedOutputStream(sink))
        return sink
    }

    @Test
    fun bluetoothPrintsToThePairedPrinterInBothWidths() {
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        // The printer is bonded and the adapter on before Prints opens, so the screen finds both
        // at start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val prints = openFromRow(10f, "percent")
        // Opening Prints asks for scan and connect permission, in this order.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(prints).lastRequestedPermission.requestedPermissions.toList())
        // The latest dialog is kept so the next check can show the ungranted click opened nothing
        // new.
        val mainsDialog = ShadowDialog.getLatestDialog()
        prints.binding.buttonBluetooth.performClick()   // not yet granted: nothing happens
        assertSame(mainsDialog, ShadowDialog.getLatestDialog())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

        var sink = bluetoothSink(device)
        prints.binding.buttonBluetooth.performClick()
        // The default width is three inch: the rule line is 47 dashes and the columns are wide.
        val three = read(sink)
        // Subtotal 10, 10 % off (1), 10 % tax on 9: total 9.9.
        for (part in listOf("Acme Shop", "Invoice No: INV00001", "Description       QTY    Price $", "Tea                 4*2.5",
            "SubTotal :                           10.0 $", "Discount 10.0 % :                     1.0 $",
            "VAT 10.0 % :                              0.9 $", "Total Amount: 9.9 $", "-".repeat(47)))
            assertTrue(part, three.contains(part))

        // Tapping the two inch choice unchecks three inch, so only one width is chosen at a time.
        prints.binding.inch2.performClick()
        assertFalse(prints.binding.inch3.isChecked)
        // Each print gets a new sink, so the next read holds only the two inch job.
        sink = bluetoothSink(device)
        prints.binding.buttonBluetooth.performClick()
        val two = read(sink)
        // At two inch the rule is exactly 32 dashes: a run of 32 is present and none of 33, which
        // also rules out the 47-dash line of the wider layout.
        assertTrue(two.contains("Des        QTY * P$ ") && two.contains("-".repeat(32)) && !two.contains("-".repeat(33)))
    }

    @Test
    fun bluetoothImageFollowsTheAdapterAndOffIsRefused() {
        // Permissions are granted first so only the adapter state decides what the screen does.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The adapter is off before the screen opens, which gives the disabled icon at start.
        shadowOf(adapter).setEnabled(false)
        val prints = openFromRow()
        assertEquals(R.drawable.bluetooth_disabled, shadowOf(prints.binding.imgBluetooth.drawable).createdFromResId)
        prints.binding.buttonBluetooth.performClick()
        assertEquals("Please on Bluetooth\nConnect your Bluetooth Printer", ShadowToast.getTextOfLatestToast())

        prints.binding.imgBluetooth.performClick()
        // With the adapter off, tapping the icon asks the system to turn it on through a request
        // for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(prints).nextStartedActivityForResult.intent.action)
        // The user says yes: the adapter turns on and tells the screen.
        shadowOf(adapter).setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        // The icon changes only when this broadcast arrives; idling the main looper delivers it to
        // the screen's receiver.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.bluetooth_connected, shadowOf(prints.binding.imgBluetooth.drawable).createdFromResId)

        prints.binding.imgBluetooth.performClick()
        // With the adapter on, the tap disables it directly instead of asking.
        assertFalse(adapter.isEnabled)
        assertEquals("Bluetooth Turned Off\nThanks for Using our Product", ShadowToast.getTextOfLatestToast())
        // The adapter tells the screen it is off after the tap; a next tap asks to turn it on.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.bluetooth_disabled, shadowOf(prints.binding.imgBluetooth.drawable).createdFromResId)
        prints.binding.imgBluetooth.performClick()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(prints).nextStartedActivityForResult.intent.action)
    }

    @Test
    @Config(shadows = [UsbSink::class])
    fun usbAsksPermissionThenPrintsOnTheGrant() {
        val prints = openFromRow()
        prints.binding.buttonUsb.performClick()   // no USB printer attached
        // With no device attached the USB button fails at once with the broken connection dialog.
        assertEquals("Broken connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        val endpoint = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)
        val iface = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2).apply { setEndpoints(arrayOf(endpoint)) }
        val config = UsbConfiguration(1, "c", 0, 50).apply { setInterfaces(arrayOf(iface)) }
        // One configuration, one printer-class interface and one bulk endpoint make a device the
        // screen can print to; build needs a serial reader, and this stub returns an empty serial.
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 1, 2, 0, 0, 0, null, null, "1.0", arrayOf(config), null,
            false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = ""
        })
        // false adds the device without granting permission, so the screen has to ask for it.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, false)
        // sent lives in the companion object and is shared by every test, so it is emptied before
        // this one counts bytes.
        UsbSink.sent.reset()
        prints.binding.buttonUsb.performClick()
        prints.binding.buttonUsb.performClick()   // a second tap before the answer
        // Nothing is sent while the permission request is unanswered, whatever the number of taps.
        assertEquals(0, UsbSink.sent.size())
        // The system answers the request through the PendingIntent the app gave it.
        val answer = PendingIntent.getBroadcast(prints, 0, Intent("com.android.example.USB_PERMISSION").setPackage(app.packageName),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        // FLAG_NO_CREATE returns only a PendingIntent that already exists for this action and
        // package, so a non-null answer shows the screen made the request.
        assertNotNull(answer)
        // Sending it with the device and a granted flag delivers the user's yes to the screen's
        // receiver.
        answer.send(app, 0, Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        // Idling runs that receiver, which prints.
        shadowOf(Looper.getMainLooper()).idle()
        val bytes = UsbSink.sent.toString("ISO-8859-1")
        assertTrue(bytes.contains("Acme Shop") && bytes.endsWith("\u001bd\u0004\u001dV\u0001"))
        // Splitting on the shop name and subtracting one counts its occurrences: two taps before
        // the grant still give one receipt.
        assertEquals("printed once", 1, bytes.split("Acme Shop").size - 1)
    }
}

/** Keeps what goes through a USB bulk transfer (the stock shadow's pipe holds 1 KB and needs a reader). */
@Implements(UsbDeviceConnection::class)
class UsbSink : ShadowUsbDeviceConnection() {
    @Implementation
    override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
        // Each transfer appends the given slice of the buffer and reports all length bytes as
        // written, so the app never sees a short write.
        sent.write(buffer, offset, length)
        return length
    }

    companion object {
        /**
         * One buffer for the whole test run, filled by every UsbSink instance; tests reset it
         * before use.
         */
        val sent = ByteArrayOutputStream()
    }
}
