package com.privobex.bluetooththermalpos.printer.connection

import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * A link to a printer. Bytes given to write() are kept until send() passes them to the printer in
 * one go. connect() opens the link once; calling it again while connected does nothing.
 */
abstract class DeviceConnection {
    private var outputStream: OutputStream? = null
    private val buffer = ByteArrayOutputStream()

    /** Opens the link and returns the stream the printer's bytes go to. */
    protected abstract fun open(): OutputStream

    /** Releases what open() took. */
    protected abstract fun close()

    fun connect() {
        if (outputStream == null) {
            outputStream = open()
        }
    }

    fun write(bytes: ByteArray) {
        buffer.write(bytes)
    }

    fun send() {
        val stream = outputStream ?: throw EscPosConnectionException("The printer is not connected.")
        try {
            stream.write(buffer.toByteArray())
            stream.flush()
        } catch (e: IOException) {
            throw EscPosConnectionException("Unable to send data to the printer: " + e.message)
        } finally {
            buffer.reset()
        }
    }

    fun disconnect() {
        if (outputStream != null) {
            try {
                close()
            } catch (e: IOException) {
            }
            outputStream = null
        }
        buffer.reset()
    }
}
