package com.privobex.bluetooththermalpos.printer

import com.privobex.bluetooththermalpos.printer.connection.DeviceConnection
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosBarcodeException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosConnectionException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosEncodingException
import com.privobex.bluetooththermalpos.printer.exceptions.EscPosParserException

import java.io.ByteArrayOutputStream
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset

/**
 * An ESC/POS printer behind a connection, which is opened here. A null connection (no printer
 * found) is an EscPosConnectionException.
 *
 * Formatted text, as printFormattedTextAndCut reads it:
 * - each '\n' ends a printed line; text after the last '\n' is a line too;
 * - "[L]", "[C]" and "[R]" start a part of a line aligned left, centre or right. The parts share
 *   the characters per line: each takes an equal share of what the parts before it left, or more
 *   when its text is longer. A line longer than the characters per line wraps there;
 * - "<b>…</b>" is bold, "<u>…</u>" underlined; both must be closed on their line;
 * - "<barcode type='ean13' height='8'>digits</barcode>" is an EAN-13 barcode, height in mm,
 *   alone on its line (blanks aside) and aligned by its part.
 * Text is sent in windows-1252 (printer code page 16).
 */
class EscPosPrinter(
    connection: DeviceConnection?,
    private val printerDpi: Int,
    printerWidthMM: Float,
    private val printerNbrCharactersPerLine: Int
) {
    private val connection: DeviceConnection =
        connection ?: throw EscPosConnectionException("No printer is connected.")
    private val printerWidthDots = Math.round(printerWidthMM * printerDpi / MM_PER_INCH)

    init {
        this.connection.connect()
    }

    /** Prints the formatted text, then feeds the paper and cuts it. Nothing is sent if the text is refused. */
    fun printFormattedTextAndCut(text: String) {
        val out = ByteArrayOutputStream()
        out.write(INIT)
        out.write(SELECT_CODE_PAGE)
        val lines = text.split('\n')
        for ((i, line) in lines.withIndex()) {
            if (i < lines.size - 1 || line.isNotEmpty()) {
                out.write(formatLine(line))
            }
        }
        out.write(FEED)
        out.write(CUT)
        connection.write(out.toByteArray())
        connection.send()
    }

    /** Sends the pulse that opens a cash drawer wired to the printer. */
    fun openCashBox() {
        connection.write(CASH_DRAWER_PULSE)
        connection.send()
    }

    fun disconnectPrinter() {
        connection.disconnect()
    }

    private sealed class Token {
        class Text(val value: String) : Token()
        class Command(val bytes: ByteArray) : Token()
    }

    private class Part(val align: Char, val tokens: List<Token>) {
        val width = tokens.sumOf { if (it is Token.Text) it.value.length else 0 }
    }

    private fun formatLine(line: String): ByteArray {
        val parts = ArrayList<Part>()
        val openTags = ArrayList<String>()
        val barcodes = ArrayList<ByteArray>()
        var align = 'L'
        var start = 0
        for (m in ALIGN_TAG.findAll(line)) {
            if (m.range.first > start) {
                parts.add(parsePart(align, line.substring(start, m.range.first), openTags, barcodes))
            }
            align = m.groupValues[1][0]
            start = m.range.last + 1
        }
        if (line.length > start) {
            parts.add(parsePart(align, line.substring(start), openTags, barcodes))
        }
        if (openTags.isNotEmpty()) {
            throw EscPosParserException("Tag <${openTags.last()}> is not closed on its line: \"$line\"")
        }
        if (barcodes.isNotEmpty()) {
            val hasText = parts.any { p -> p.tokens.any { it is Token.Text && it.value.isNotBlank() } }
            if (hasText || barcodes.size > 1) {
                throw EscPosParserException("A barcode must be alone on its line: \"$line\"")
            }
            return barcodes[0]
        }
        return layout(parts)
    }

    private fun parsePart(
        align: Char,
        text: String,
        openTags: MutableList<String>,
        barcodes: MutableList<ByteArray>
    ): Part {
        val tokens = ArrayList<Token>()
        var pos = 0
        while (pos < text.length) {
            val m = TAG.find(text, pos)
            if (m == null) {
                tokens.add(Token.Text(text.substring(pos)))
                break
            }
            if (m.range.first > pos) {
                tokens.add(Token.Text(text.substring(pos, m.range.first)))
            }
            pos = m.range.last + 1
            val name = m.groupValues[2].lowercase()
            if (m.groupValues[1] == "/") {
                if (openTags.lastOrNull() != name) {
                    throw EscPosParserException("Closing tag </$name> has no matching open tag.")
                }
                openTags.removeAt(openTags.size - 1)
                tokens.add(Token.Command(style(name, false)))
            } else if (name == BARCODE) {
                val end = text.indexOf("</$BARCODE>", pos, ignoreCase = true)
                if (end < 0) {
                    throw EscPosParserException("Tag <$BARCODE> is not closed on its line.")
                }
                barcodes.add(barcode(align, attributes(m.groupValues[3]), text.substring(pos, end)))
                pos = end + "</$BARCODE>".length
            } else {
                tokens.add(Token.Command(style(name, true)))
                openTags.add(name)
            }
        }
        return Part(align, tokens)
    }

    private fun style(name: String, on: Boolean): ByteArray {
        val flag = if (on) 1 else 0
        return when (name) {
            "b" -> bytes(ESC, 'E'.code, flag)
            "u" -> bytes(ESC, '-'.code, flag)
            else -> throw EscPosParserException("Unknown tag <$name>.")
        }
    }

    private fun attributes(text: String): Map<String, String> =
        ATTRIBUTE.findAll(text).associate { it.groupValues[1].lowercase() to it.groupValues[2] + it.groupValues[3] }

    /** Pads each part within its share of the line, then encodes the line. */
    private fun layout(parts: List<Part>): ByteArray {
        val tokens = ArrayList<Token>()
        var free = printerNbrCharactersPerLine
        for ((i, part) in parts.withIndex()) {
            val room = maxOf(free / (parts.size - i), part.width)
            val pad = room - part.width
            val before = when (part.align) {
                'C' -> pad / 2
                'R' -> pad
                else -> 0
            }
            tokens.add(Token.Text(" ".repeat(before)))
            tokens.addAll(part.tokens)
            // The last part needs no blanks after it.
            if (i < parts.size - 1) {
                tokens.add(Token.Text(" ".repeat(pad - before)))
            }
            free = maxOf(free - room, 0)
        }
        val out = ByteArrayOutputStream()
        var column = 0
        for (token in tokens) {
            if (token is Token.Command) {
                out.write(token.bytes)
                continue
            }
            // windows-1252 is one byte per character, so bytes count columns.
            for (b in encode((token as Token.Text).value)) {
                if (column == printerNbrCharactersPerLine) {
                    out.write(LF)
                    column = 0
                }
                out.write(b.toInt())
                column++
            }
        }
        out.write(LF)
        return out.toByteArray()
    }

    private fun encode(text: String): ByteArray {
        try {
            val buffer = CHARSET.newEncoder().encode(CharBuffer.wrap(text))
            return ByteArray(buffer.remaining()).also { buffer.get(it) }
        } catch (e: CharacterCodingException) {
            throw EscPosEncodingException("\"$text\" holds characters that ${CHARSET.name()} cannot print.")
        }
    }

    /** GS k with an EAN-13 code: up to 12 digits are padded with zeros on the left to 12. */
    private fun barcode(align: Char, attributes: Map<String, String>, digits: String): ByteArray {
        val type = attributes["type"]
        if (type?.lowercase() != "ean13") {
            throw EscPosBarcodeException("Unsupported barcode type: $type")
        }
        if (!EAN13_DIGITS.matches(digits)) {
            throw EscPosBarcodeException("An EAN-13 barcode takes 1 to 13 digits, not \"$digits\".")
        }
        val code = digits.padStart(12, '0')
        val heightMm = attributes["height"]?.toFloatOrNull()
            ?: throw EscPosParserException("The barcode height is missing or not a number.")
        val height = Math.round(heightMm * printerDpi / MM_PER_INCH).coerceIn(1, 255)
        // 95 modules plus about 9 modules of quiet zone on each side; GS w takes 2 to 6 dots.
        val moduleWidth = (printerWidthDots / 113).coerceIn(2, 6)
        val out = ByteArrayOutputStream()
        out.write(bytes(ESC, 'a'.code, alignment(align)))
        out.write(bytes(GS, 'h'.code, height))
        out.write(bytes(GS, 'w'.code, moduleWidth))
        out.write(bytes(GS, 'H'.code, 2))
        out.write(bytes(GS, 'k'.code, 67, code.length))
        out.write(code.toByteArray(Charsets.US_ASCII))
        out.write(bytes(ESC, 'a'.code, 0))
        return out.toByteArray()
    }

    private fun alignment(align: Char) = when (align) {
        'C' -> 1
        'R' -> 2
        else -> 0
    }

    companion object {
        private const val ESC = 0x1B
        private const val GS = 0x1D
        private const val LF = 0x0A
        private const val MM_PER_INCH = 25.4f
        private const val BARCODE = "barcode"

        private val CHARSET: Charset = Charset.forName("windows-1252")
        private val INIT = bytes(ESC, '@'.code)
        private val SELECT_CODE_PAGE = bytes(ESC, 't'.code, 16)
        private val FEED = bytes(ESC, 'd'.code, 4)
        private val CUT = bytes(GS, 'V'.code, 1)
        /** Pin 2, 120 ms on, 240 ms off. */
        private val CASH_DRAWER_PULSE = bytes(ESC, 'p'.code, 0, 60, 120)

        private val ALIGN_TAG = Regex("\\[([LCR])]")
        private val TAG = Regex("<(/?)([a-zA-Z]+)([^<>]*)>")
        private val ATTRIBUTE = Regex("(\\w+)\\s*=\\s*(?:'([^']*)'|\"([^\"]*)\")")
        private val EAN13_DIGITS = Regex("[0-9]{1,13}")

        private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }
    }
}
