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

    companion object {

        /**
         * All fonts load once, when the companion object is first used. If a font asset is
         * missing, that first use fails and so does every later call into this class. Extra-bold
         * and medium-bold come from the same file at 20 and 14 pt.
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
         * Adds a blank line, then a one-row, five-column header table. rcolor is not used here.
         */
        fun initTableHeader(doc: Document, basecolor: BaseColor, rcolor: BaseColor) {
            doc.add(Paragraph("\n"))
            var table = PdfPTable(5)
            table.isLockedWidth = true
            // The table is as wide as the whole page, not the space between the document margins.
            table.setTotalWidth(PageSize.A4.width)
            // Relative weights total 2.4 over the A4 width of 595 pt. That gives S-No about 50 pt,
            // Name about 248 pt, and each remaining column about 99 pt. initItemsTable must use
            // the same weights so item rows line up under the header.
            table.setWidths(floatArrayOf(0.2f, 1f, 0.4f, 0.4f, 0.4f))
            // appFontBold is a single shared Font. Setting it to white changes it for every later
            // user of appFontBold, not just this header.
            appFontBold.color = BaseColor.WHITE
            var cell = PdfPCell(Phrase("S-No#", appFontBold))
            cell.border = 0
            cell.horizontalAlignment = Element.ALIGN_LEFT
            cell.paddingTop = 8f
            cell.paddingLeft = 5f
            cell.backgroundColor = basecolor
            cell.paddingBottom = 8f
            cell.horizontalAlignment = Element.ALIGN_LEFT
            // Setting the widths one by one leaves only the left edge drawn, a 2 pt white line
            // that separates the columns.
            cell.border = Rectangle.TOP or Rectangle.BOTTOM
            cell.borderColor = BaseColor(255, 255, 255)
            cell.borderWidthBottom =0f
            cell.borderWidthTop=0f
            cell.borderWidthRight =0f
            cell.borderWidthLeft =2f
            table.addCell(cell)

            // name
            appFontBold.color = BaseColor.WHITE
            var cell2 = PdfPCell(Phrase("Name", appFontBold))
            cell2.border = 0
            cell2.horizontalAlignment = Element.ALIGN_CENTER
            cell2.horizontalAlignment = Element.ALIGN_CENTER
            cell2.backgroundColor = basecolor
            cell2.paddingTop = 8f
            cell2.paddingBottom = 8f
            cell2.border = Rectangle.TOP or Rectangle.BOTTOM
            cell2.borderColor = BaseColor(255, 255, 255)
            cell2.borderWidthBottom =0f
            cell2.borderWidthTop=0f
            cell2.borderWidthRight =0f
            cell2.borderWidthLeft =2f
            table.addCell(cell2)

            // price
            appFontBold.color = BaseColor.WHITE
            var cell4 = PdfPCell(Phrase("Price", appFontBold))
            cell4.border = 0
            cell4.horizontalAlignment = Element.ALIGN_CENTER
            cell4.horizontalAlignment = Element.ALIGN_CENTER
            cell4.backgroundColor = basecolor
            cell4.paddingTop = 8f
            cell4.paddingBottom = 8f
            cell4.border = Rectangle.TOP or Rectangle.BOTTOM
            cell4.borderColor = BaseColor(255, 255, 255)
            cell4.borderWidthBottom =0f
            cell4.borderWidthTop=0f
            cell4.borderWidthRight =0f
            cell4.borderWidthLeft =2f
            table.addCell(cell4)

            // quantity
            appFontBold.color = BaseColor.WHITE
            var cell6 = PdfPCell(Phrase("Quantity", appFontBold))
            cell6.border = 0
            cell6.horizontalAlignment = Element.ALIGN_CENTER
            cell6.horizontalAlignment = Element.ALIGN_CENTER
            cell6.backgroundColor = basecolor
            cell6.paddingTop = 8f
            cell6.paddingBottom = 8f
            cell6.border = Rectangle.TOP or Rectangle.BOTTOM
            cell6.borderColor = BaseColor(255, 255, 255)
            cell6.borderWidthBottom =0f
            cell6.borderWidthTop=0f
            cell6.borderWidthRight =0f
            cell6.borderWidthLeft =2f
            table.addCell(cell6)

            //barcode
            appFontBold.color = BaseColor.WHITE
            var cell8 = PdfPCell(Phrase("Barcode", appFontBold))
            cell8.horizontalAlignment = Element.ALIGN_CENTER
            cell8.horizontalAlignment = Element.ALIGN_CENTER
            cell8.border = 0
            cell8.backgroundColor = basecolor
            cell8.paddingTop = 8f
            cell8.paddingBottom = 8f
            cell8.border = Rectangle.TOP or Rectangle.BOTTOM
            cell8.borderColor = BaseColor(255, 255, 255)
            cell8.borderWidthBottom =0f
            cell8.borderWidthTop=0f
            // The last column also gets a right edge, which closes the row.
            cell8.borderWidthRight =2f
            cell8.borderWidthLeft =2f
            table.addCell(cell8)

            doc.add(table)
        }

        fun initItemsTable(
            doc: Document,
            invoiceinfomodel: ArrayList<ItemModel>,
            basecolor: BaseColor,
            rcolor: BaseColor
        ) {
            var table = PdfPTable(5)
            table.isLockedWidth = true
            table.setTotalWidth(PageSize.A4.width)
            table.setWidths(floatArrayOf(0.2f, 1f, 0.4f, 0.4f, 0.4f))
            // i is both the 1-based serial number and the row parity. Odd rows (1, 3, …) get
            // rcolor and even rows get white. An empty list adds nothing to the document.
            var i = 1

            // each item is written to the document as its own one-row table
            for (model in invoiceinfomodel) {


                // This one table object is reused for every item. Clearing the previous row here
                // keeps each added table to exactly one row, so doc.add below must run before the
                // next pass clears it.
                table.deleteBodyRows()
                var cell = PdfPCell(Phrase("" + i, appFontRegular))
                cell.border = 0
                cell.paddingTop = 10f
                cell.paddingBottom = 5f
                cell.paddingLeft = 5f
                cell.border = Rectangle.TOP or Rectangle.BOTTOM
                cell.borderColor = BaseColor(255, 255, 255)
                cell.borderWidthBottom =0f
                cell.borderWidthTop=0f
                cell.borderWidthRight =0f
                cell.borderWidthLeft =2f
                cell.verticalAlignment = Element.ALIGN_MIDDLE
                cell.verticalAlignment = Element.ALIGN_MIDDLE
                cell.horizontalAlignment = Element.ALIGN_LEFT
                if (i % 2 == 0) {
                    cell.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cell.backgroundColor = rcolor
                }
                table.addCell(cell)


                // The name sits inside a nested one-cell table. The outer cell has NO_BORDER, so
                // this column has no white separator line.
                var table1 = PdfPTable(1)

                var cell2 = PdfPCell(Phrase(model.item_name, appFontRegular))
                cell2.border = 0

                table1.addCell(cell2)

                var cell4 = PdfPCell(table1)

                if (i % 2 == 0) {
                    cell4.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cell4.backgroundColor = rcolor
                }



                cell4.paddingLeft = 5f
                cell4.border = Rectangle.NO_BORDER
                cell4.paddingBottom = 5f
                cell4.verticalAlignment = Element.ALIGN_MIDDLE
                cell4.horizontalAlignment = Element.ALIGN_RIGHT
                cell4.horizontalAlignment = Element.ALIGN_LEFT
                table.addCell(cell4)

                // String concatenation accepts a null value and prints it as "null".
                var cell6 = PdfPCell(Phrase("" + model.item_price, appFontRegular))
                cell6.border = 0


                if (i % 2 == 0) {
                    cell6.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cell6.backgroundColor = rcolor
                }
                cell6.paddingTop = 10f
                cell6.paddingBottom = 5f
                cell6.verticalAlignment = Element.ALIGN_MIDDLE
                cell6.verticalAlignment = Element.ALIGN_MIDDLE
                cell6.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(cell6)

                var cell8 = PdfPCell(Phrase("" + model.item_quantity, appFontRegular))
                cell8.border = 0

                if (i % 2 == 0) {
                    cell8.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cell8.backgroundColor = rcolor
                }
                cell8.paddingTop = 10f
                cell8.paddingBottom = 5f
                cell8.verticalAlignment = Element.ALIGN_MIDDLE
                cell8.verticalAlignment = Element.ALIGN_MIDDLE
                cell8.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(cell8)

                var cell10 = PdfPCell(Phrase(model.barcode, appFontRegular))
                cell10.border = 0

                if (i % 2 == 0) {
                    cell10.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cell10.backgroundColor = rcolor
                }
                cell10.paddingTop = 10f
                cell10.paddingBottom = 5f
                cell10.border = Rectangle.TOP or Rectangle.BOTTOM
                cell10.borderColor = BaseColor(255, 255, 255)
                cell10.borderWidthBottom =0f
                cell10.borderWidthTop=0f
                cell10.borderWidthRight =2f
                cell10.borderWidthLeft =2f
                cell10.verticalAlignment = Element.ALIGN_MIDDLE
                cell10.verticalAlignment = Element.ALIGN_MIDDLE
                cell10.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(cell10)

                doc.add(table)
                i++
            }
        }
    }

}
