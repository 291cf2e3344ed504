package com.privobex.bluetooththermalpos.printer.exceptions

/** The barcode cannot be encoded. */
class EscPosBarcodeException(message: String) : Exception(message)
