/*
 * Opens a plain TCP socket for DeviceConnection, which calls open() from connect() and close()
 * from disconnect(). When connecting fails, the half-made socket is closed and the error becomes
 * EscPosConnectionException. The base class then keeps no stream, so a later connect() tries again
 * with a new socket.
 */
package com.privobex.bluetooththermalpos.printer.connection.tcp

import com.privobex.bluetooththermalpos.printer.connection.DeviceConnection
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

/** A network printer listening on address:port (raw printing, usually port 9100). */
class TcpConnection(private val address: String, private val port: Int) : DeviceConnection() {
    private var socket: Socket? = null

    override fun open(): OutputStream {
        val s = Socket()
        try {
            // A port out of range makes InetSocketAddress throw IllegalArgumentException.
            s.connect(InetSocketAddress(address, port), CONNECT_TIMEOUT_MS)
            // Stored only after connect succeeds, so close() never acts on a socket that failed to
            // connect.
            socket = s
            return s.getOutputStream()
        } catch (e: IOException) {
            s.close()
            throw EscPosConnectionException("Unable to connect to $address:$port: " + e.message)
        } catch (e: IllegalArgumentException) {
            s.close()
            throw EscPosConnectionException("Unable to connect to $address:$port: " + e.message)
        }
    }

    override fun close() {
        socket?.close()
        socket = null
    }

    companion object {
        /**
         * 30 seconds. When the printer does not answer in time, connect throws
         * SocketTimeoutException, which is an IOException, and open() reports it like any other
         * connect failure.
         */
        private const val CONNECT_TIMEOUT_MS = 30000
    }
}
