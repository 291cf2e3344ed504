/*
 * Checks the ESC/POS text printer without hardware: a Capture connection keeps the bytes in
 * memory, and one test runs a real loopback TCP listener. The print helper checks the fixed start
 * and end bytes and returns what lies between, so the layout tests compare plain lines. The
 * remaining tests show which inputs raise the barcode, parser, encoding and connection exceptions.
 */
package com.privobex.bluetooththermalpos.printer

import com.privobex.bluetooththermalpos.printer.connection.DeviceConnection
import com.privobex.bluetooththermalpos.printer.connection.tcp.TcpConnection
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosBarcodeException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosEncodingException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosParserException

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

class EscPosPrinterTest {
    /**
     * open hands the printer an in-memory stream and close does nothing, so the bytes can still be
     * read after printing.
     */
    private class Capture : DeviceConnection() {
        val out = ByteArrayOutputStream()
        override fun open() = out
        override fun close() {}
    }

    /** The printed lines: what lies between the init + code page and the feed + cut. */
    private fun print(text: String, charsPerLine: Int): String {
        val capture = Capture()
        EscPosPrinter(capture, 203, 48f, charsPerLine).printFormattedTextAndCut(text)
        val bytes = capture.out.toString("ISO-8859-1")
        assertTrue(bytes.startsWith("\u001b@\u001bt\u0010") && bytes.endsWith("\u001bd\u0004\u001dV\u0001"))
        // The start is five characters and the end is six, so substring(5, length - 6) leaves only
        // the printed lines.
        return bytes.substring(5, bytes.length - 6)
    }

    @Test
    fun invoiceOverTcpReachesTheListener() {
        // Port 0 binds a free port on the loopback address; the reader thread accepts the single
        // connection and copies until the printer closes it.
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val received = ByteArrayOutputStream()
        val reader = thread { server.accept().use { it.getInputStream().copyTo(received) } }
        val printer = EscPosPrinter(TcpConnection("127.0.0.1", server.localPort), 203, 65f, 42)
        printer.printFormattedTextAndCut(
            "[C]<b>Shop</b>\n[L]<u><b>INVOICE: 00001</b></u>\n[L]Tea[C]2*3.5 [R]7.0\n" +
                "[L] <barcode type='ean13' height='8'>00100000000</barcode>\n\n"
        )
        printer.disconnectPrinter()
        // join waits up to five seconds for the copy to end after disconnectPrinter closes the
        // socket.
        reader.join(5000)
        server.close()
        val bytes = received.toString("ISO-8859-1")
        assertTrue(bytes.startsWith("\u001b@"))
        // Shop is centred on 42 characters: (42 - 4) / 2 = 19 spaces before it.
        assertTrue(bytes.contains(" ".repeat(19) + "\u001bE\u0001Shop\u001bE\u0000\n"))
        assertTrue(bytes.contains("\u001b-\u0001\u001bE\u0001INVOICE: 00001\u001bE\u0000\u001b-\u0000\n"))
        // The three parts fill the 42 characters: 3 + 15 + 6 + 15 + 3.
        assertTrue(bytes.contains("Tea" + " ".repeat(15) + "2*3.5 " + " ".repeat(15) + "7.0\n"))
        // GS h 64 dots (8 mm at 203 dpi), GS w 4, HRI below, GS k EAN-13 with 12 digits.
        assertTrue(bytes.contains("\u001ba\u0000\u001dh\u0040\u001dw\u0004\u001dH\u0002\u001dk\u0043\u000c000100000000"))
        assertTrue(bytes.endsWith("\u001dV\u0001"))
    }

    @Test
    fun partsShareTheLine() {
        // The 16 characters are Em : a (6), four spaces, then Ph : b (6).
        assertEquals("Em : a    Ph : b\n", print("[L]Em : a[R]Ph : b", 16))
        assertEquals("a   b   c\n", print("[L]a[C]b[R]c\n", 9))
        // Text longer than its share takes its room; the rest goes to the next part.
        assertEquals("abcdefghxy\n", print("[L]abcdefgh[R]xy", 10))
        // A line longer than the characters per line wraps there.
        assertEquals("0123456789\n01\n", print("[L]012345678901", 10))
    }

    @Test
    fun badBarcodeIsRefused() {
        // Both a letter among the digits and 14 digits are refused.
        assertThrows(EscPosBarcodeException::class.java) { print("<barcode type='ean13' height='8'>12a4</barcode>", 32) }
        assertThrows(EscPosBarcodeException::class.java) { print("<barcode type='ean13' height='8'>12345678901234</barcode>", 32) }
    }

    @Test
    fun unclosedOrUnknownTagIsRefused() {
        // A b tag closed only on a later line is refused, as is the unknown i tag.
        assertThrows(EscPosParserException::class.java) { print("[L]<b>Total\n</b>", 32) }
        assertThrows(EscPosParserException::class.java) { print("[L]<i>Total</i>", 32) }
    }

    @Test
    fun characterOutsideTheCodePageIsRefused() {
        // The rupee sign has no place in the code page the printer uses.
        assertThrows(EscPosEncodingException::class.java) { print("[L]100 \u20b9", 32) }
    }

    @Test
    fun noListenerGivesConnectionException() {
        // The port is bound and released at once, so nothing listens on it and building the
        // printer fails to connect.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertThrows(EscPosConnectionException::class.java) { EscPosPrinter(TcpConnection("127.0.0.1", port), 203, 65f, 42) }
    }
}
