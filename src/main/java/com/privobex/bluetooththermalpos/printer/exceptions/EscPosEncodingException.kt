package com.privobex.bluetooththermalpos.printer.exceptions

/** The text holds characters that the printer's encoding cannot print. */
class EscPosEncodingException(message: String) : Exception(message)
