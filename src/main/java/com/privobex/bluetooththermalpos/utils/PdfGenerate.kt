/*
 * Writes a five-column item list (serial number, name, price, quantity, barcode) into an already
 * open iText Document. initTableHeader adds a spacer line and a coloured header row, and
 * initItemsTable then appends one row per item. Both build tables with the same column widths, so
 * they must be called in that order and kept in step for the columns to line up. Fonts live in the
 * companion object and are shared by every call, including the colour the header sets on
 * appFontBold.
 */
package com.privobex.bluetooththermalpos.utils

import com.privobex.bluetooththermalpos.model.ItemModel
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable

import java.util.ArrayList

class PdfGenerate {

    /**
     * Companion fields initialize when the companion is first touched, loading each TTF from the
     * path given, so a missing font file fails at that first access rather than inside a method.
     * IDENTITY_H with EMBEDDED addresses glyphs by Unicode and embeds the font in the PDF, so text
     * such as Arabic renders without relying on a reader's installed fonts.
     */
    companion object {

        /**
         * The extra-bold and medium-bold fonts load the same file and differ only in size, 20
         * versus 14 points.
         */
        var fontextrabold: BaseFont =
            BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontExtraBold = Font(fontextrabold, 20f)

        var fontmediumbold: BaseFont =
            BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontMediumBold = Font(fontmediumbold, 14f)

        var fontbold: BaseFont = BaseFont.createFont("assets/fonts/app_font_semi_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontBold = Font(fontbold, 12f)

        var fontnormal = BaseFont.createFont("assets/fonts/app_font_regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontRegular = Font(fontnormal, 12f)

        var fontnormalarabic: BaseFont = BaseFont.createFont("assets/fonts/arabic.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontNormalArabic = Font(fontnormalarabic, 12f)


        /**
         * Expects doc to be open, since each add writes straight into it; the blank paragraph
         * leaves a line of space above the header row.
         */
        fun initTableHeader(doc: Document, basecolor: BaseColor, rcolor: BaseColor) {
            doc.add(Paragraph("\n"))
            var table = PdfPTable(5)
            // Locking the width makes iText use the absolute total width instead of a percentage.
            // The relative widths 0.2, 1, 0.4, 0.4, 0.4 sum to 2.4, so on A4's 595 points S-No
            // gets about 49.6, Name about 247.9 and each remaining column about 99.2.
            table.isLockedWidth = true
            table.setTotalWidth(PageSize.A4.width)
            table.setWidths(floatArrayOf(0.2f, 1f, 0.4f, 0.4f, 0.4f))
            // This mutates the shared companion font, so any later use of appFontBold also draws
            // white until its colour is set again.
            appFontBold.color = BaseColor.WHITE
            var snoHeader = PdfPCell(Phrase("S-No#", appFontBold))
            snoHeader.border = Rectangle.NO_BORDER
            snoHeader.horizontalAlignment = Element.ALIGN_LEFT
            snoHeader.paddingTop = 8f
            snoHeader.paddingLeft = 5f
            snoHeader.backgroundColor = basecolor
            snoHeader.paddingBottom = 8f
            snoHeader.horizontalAlignment = Element.ALIGN_LEFT
            // Top and bottom are enabled but given zero width, while the 2-point white left edge
            // draws a separator between adjacent coloured header cells.
            snoHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            snoHeader.borderColor = BaseColor.WHITE
            snoHeader.borderWidthBottom =0f
            snoHeader.borderWidthTop=0f
            snoHeader.borderWidthRight =0f
            snoHeader.borderWidthLeft =2f
            table.addCell(snoHeader)

            // name
            appFontBold.color = BaseColor.WHITE
            var nameHeader = PdfPCell(Phrase("Name", appFontBold))
            nameHeader.border = Rectangle.NO_BORDER
            nameHeader.horizontalAlignment = Element.ALIGN_CENTER
            nameHeader.horizontalAlignment = Element.ALIGN_CENTER
            nameHeader.backgroundColor = basecolor
            nameHeader.paddingTop = 8f
            nameHeader.paddingBottom = 8f
            nameHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            nameHeader.borderColor = BaseColor.WHITE
            nameHeader.borderWidthBottom =0f
            nameHeader.borderWidthTop=0f
            nameHeader.borderWidthRight =0f
            nameHeader.borderWidthLeft =2f
            table.addCell(nameHeader)

            // price
            appFontBold.color = BaseColor.WHITE
            var priceHeader = PdfPCell(Phrase("Price", appFontBold))
            priceHeader.border = Rectangle.NO_BORDER
            priceHeader.horizontalAlignment = Element.ALIGN_CENTER
            priceHeader.horizontalAlignment = Element.ALIGN_CENTER
            priceHeader.backgroundColor = basecolor
            priceHeader.paddingTop = 8f
            priceHeader.paddingBottom = 8f
            priceHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            priceHeader.borderColor = BaseColor.WHITE
            priceHeader.borderWidthBottom =0f
            priceHeader.borderWidthTop=0f
            priceHeader.borderWidthRight =0f
            priceHeader.borderWidthLeft =2f
            table.addCell(priceHeader)

            // quantity
            appFontBold.color = BaseColor.WHITE
            var quantityHeader = PdfPCell(Phrase("Quantity", appFontBold))
            quantityHeader.border = Rectangle.NO_BORDER
            quantityHeader.horizontalAlignment = Element.ALIGN_CENTER
            quantityHeader.horizontalAlignment = Element.ALIGN_CENTER
            quantityHeader.backgroundColor = basecolor
            quantityHeader.paddingTop = 8f
            quantityHeader.paddingBottom = 8f
            quantityHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            quantityHeader.borderColor = BaseColor.WHITE
            quantityHeader.borderWidthBottom =0f
            quantityHeader.borderWidthTop=0f
            quantityHeader.borderWidthRight =0f
            quantityHeader.borderWidthLeft =2f
            table.addCell(quantityHeader)

            //barcode
            appFontBold.color = BaseColor.WHITE
            var barcodeHeader = PdfPCell(Phrase("Barcode", appFontBold))
            barcodeHeader.horizontalAlignment = Element.ALIGN_CENTER
            barcodeHeader.horizontalAlignment = Element.ALIGN_CENTER
            barcodeHeader.border = Rectangle.NO_BORDER
            barcodeHeader.backgroundColor = basecolor
            barcodeHeader.paddingTop = 8f
            barcodeHeader.paddingBottom = 8f
            barcodeHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            barcodeHeader.borderColor = BaseColor.WHITE
            barcodeHeader.borderWidthBottom =0f
            barcodeHeader.borderWidthTop=0f
            // Only the last column also gets a right edge, closing the row on that side.
            barcodeHeader.borderWidthRight =2f
            barcodeHeader.borderWidthLeft =2f
            table.addCell(barcodeHeader)

            doc.add(table)
        }

        /**
         * Appends one row per entry in items, numbered from 1, alternating rcolor on odd numbers
         * and white on even ones. An empty list adds nothing. The widths match initTableHeader so
         * each cell sits under its header. For three items the rows are coloured rcolor, white,
         * rcolor.
         */
        fun initItemsTable(
            doc: Document,
            items: ArrayList<ItemModel>,
            basecolor: BaseColor,
            rcolor: BaseColor
        ) {
            var table = PdfPTable(5)
            table.isLockedWidth = true
            table.setTotalWidth(PageSize.A4.width)
            table.setWidths(floatArrayOf(0.2f, 1f, 0.4f, 0.4f, 0.4f))
            var i = 1

            // each item is written to the document as its own one-row table
            for (model in items) {


                // One table object is reused for every item, and its content is written at each
                // doc.add. Clearing the previous row here makes each add output only the current
                // item; without it every add would repeat all earlier rows.
                table.deleteBodyRows()
                var snoCell = PdfPCell(Phrase("" + i, appFontRegular))
                snoCell.border = Rectangle.NO_BORDER
                snoCell.paddingTop = 10f
                snoCell.paddingBottom = 5f
                snoCell.paddingLeft = 5f
                snoCell.border = Rectangle.TOP or Rectangle.BOTTOM
                snoCell.borderColor = BaseColor.WHITE
                snoCell.borderWidthBottom =0f
                snoCell.borderWidthTop=0f
                snoCell.borderWidthRight =0f
                snoCell.borderWidthLeft =2f
                snoCell.verticalAlignment = Element.ALIGN_MIDDLE
                snoCell.verticalAlignment = Element.ALIGN_MIDDLE
                snoCell.horizontalAlignment = Element.ALIGN_LEFT
                // The serial number's parity picks the stripe: i = 1 gives rcolor, i = 2 gives
                // white. Each of the five cells repeats this test so the whole row shares one
                // colour.
                if (i % 2 == 0) {
                    snoCell.backgroundColor = BaseColor.WHITE
                } else {
                    snoCell.backgroundColor = rcolor
                }
                table.addCell(snoCell)


                // The name is wrapped in a borderless one-cell inner table, while the outer cell
                // carries the padding, stripe colour and alignment.
                var nameTable = PdfPTable(1)

                var nameInnerCell = PdfPCell(Phrase(model.item_name, appFontRegular))
                nameInnerCell.border = Rectangle.NO_BORDER

                nameTable.addCell(nameInnerCell)

                var nameCell = PdfPCell(nameTable)

                if (i % 2 == 0) {
                    nameCell.backgroundColor = BaseColor.WHITE
                } else {
                    nameCell.backgroundColor = rcolor
                }



                nameCell.paddingLeft = 5f
                nameCell.border = Rectangle.NO_BORDER
                nameCell.paddingBottom = 5f
                nameCell.verticalAlignment = Element.ALIGN_MIDDLE
                nameCell.horizontalAlignment = Element.ALIGN_RIGHT
                nameCell.horizontalAlignment = Element.ALIGN_LEFT
                table.addCell(nameCell)

                // Concatenating with an empty string converts item_price to its string form for
                // the Phrase.
                var priceCell = PdfPCell(Phrase("" + model.item_price, appFontRegular))
                priceCell.border = Rectangle.NO_BORDER


                if (i % 2 == 0) {
                    priceCell.backgroundColor = BaseColor.WHITE
                } else {
                    priceCell.backgroundColor = rcolor
                }
                priceCell.paddingTop = 10f
                priceCell.paddingBottom = 5f
                priceCell.verticalAlignment = Element.ALIGN_MIDDLE
                priceCell.verticalAlignment = Element.ALIGN_MIDDLE
                priceCell.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(priceCell)

                var quantityCell = PdfPCell(Phrase("" + model.item_quantity, appFontRegular))
                quantityCell.border = Rectangle.NO_BORDER

                if (i % 2 == 0) {
                    quantityCell.backgroundColor = BaseColor.WHITE
                } else {
                    quantityCell.backgroundColor = rcolor
                }
                quantityCell.paddingTop = 10f
                quantityCell.paddingBottom = 5f
                quantityCell.verticalAlignment = Element.ALIGN_MIDDLE
                quantityCell.verticalAlignment = Element.ALIGN_MIDDLE
                quantityCell.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(quantityCell)

                // The barcode value is shown as plain text in the regular font. Like the header's
                // last cell, it gets both left and right white edges.
                var barcodeCell = PdfPCell(Phrase(model.barcode, appFontRegular))
                barcodeCell.border = Rectangle.NO_BORDER

                if (i % 2 == 0) {
                    barcodeCell.backgroundColor = BaseColor.WHITE
                } else {
                    barcodeCell.backgroundColor = rcolor
                }
                barcodeCell.paddingTop = 10f
                barcodeCell.paddingBottom = 5f
                barcodeCell.border = Rectangle.TOP or Rectangle.BOTTOM
                barcodeCell.borderColor = BaseColor.WHITE
                barcodeCell.borderWidthBottom =0f
                barcodeCell.borderWidthTop=0f
                barcodeCell.borderWidthRight =2f
                barcodeCell.borderWidthLeft =2f
                barcodeCell.verticalAlignment = Element.ALIGN_MIDDLE
                barcodeCell.verticalAlignment = Element.ALIGN_MIDDLE
                barcodeCell.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(barcodeCell)

                doc.add(table)
                // i advances only after the add, so the numbering and stripe parity stay in step
                // with the row just written.
                i++
            }
        }
    }

}
