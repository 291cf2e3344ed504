package com.privobex.bluetooththermalpos.printer.exceptions

/** There is no connection to the printer, or a write to it failed. */
class EscPosConnectionException(message: String) : Exception(message)
