package com.privobex.bluetooththermalpos.printer.exceptions

/** The formatted text cannot be parsed. */
class EscPosParserException(message: String) : Exception(message)
