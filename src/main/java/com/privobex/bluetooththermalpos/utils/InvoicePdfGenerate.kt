/*
 * Builds the sections of an invoice-summary PDF with iText, and each method appends full-width
 * tables to a Document that the caller has already opened. The page is built in order: a colored
 * business banner, a title block with the generation time, a five-column heading, one banded row
 * per invoice, and a grand total. initTableHeader and initItemsTable use the same five column
 * weights, so the headings sit over their values. All text uses Font objects shared in the
 * companion, and their color is changed in place. Each method therefore sets the color it needs
 * before building its cells, except initItemsTable, which uses the color appFontRegular already
 * has.
 */
package com.privobex.bluetooththermalpos.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.privobex.bluetooththermalpos.model.BusinessModel
import com.privobex.bluetooththermalpos.model.InvoiceModel
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Has no instance state; every member is in the companion object, so callers invoke the methods on
 * the class name.
 */
class InvoicePdfGenerate {
    companion object{
        /**
         * Each BaseFont is a loaded font file, and the Font next to it adds a point size and a
         * mutable color; all ten are assigned once in init.
         */
        var fontextrabold : BaseFont;
        var appFontExtraBold : Font;

        /**
         * Loaded from the same bold file as fontextrabold but at 14pt; initInvoicetotal uses it
         * for the stacked cells on its left.
         */
        var fontmediumbold : BaseFont;
        var appFontMediumBold : Font;

        /**
         * Semi-bold at 12pt, used for the banner name and phone, the column headings, the
         * generation date and the total.
         */
        var fontbold : BaseFont;
        var appFontBold : Font;

        /**
         * Regular at 12pt, used for the banner address, email and website, the title block, and
         * every invoice row.
         */
        var fontnormal : BaseFont;
        var appFontRegular : Font;

        var fontnormalarabic : BaseFont;
        var appFontNormalArabic : Font;


        /**
         * Runs once, the first time the companion is touched. IDENTITY_H with EMBEDDED writes text
         * as Unicode glyph ids and puts the font inside the PDF, so the output does not depend on
         * the reader's fonts. If any file cannot be loaded, the exception is thrown during class
         * initialization and none of the methods can be used.
         */
        init {
            fontextrabold = BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
            appFontExtraBold = Font(fontextrabold, 20.0F)

            fontmediumbold = BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
            appFontMediumBold = Font(fontmediumbold,14.0F)

            fontbold = BaseFont.createFont("assets/fonts/app_font_semi_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
            appFontBold = Font(fontbold, 12.0F)

            fontnormal = BaseFont.createFont("assets/fonts/app_font_regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
            appFontRegular = Font(fontnormal, 12.0F)

            fontnormalarabic = BaseFont.createFont("assets/fonts/arabic.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
            appFontNormalArabic = Font(fontnormalarabic, 12.0F)
        }



        /**
         * Adds a three-cell banner to the page: the logo, then name and address, then phone, email
         * and website. All three cells have the basecolor background, and the text in them is
         * white. Only businesslist[0] is read, so the list must not be empty.
         */
        fun initInvoiceHeader(doc:Document,businesslist:ArrayList<BusinessModel>,basecolor:BaseColor){
            // decodeByteArray returns null when logo_image does not hold a decodable image, and
            // the scaling call on the next line then fails.
            val bitmap = BitmapFactory.decodeByteArray(businesslist[0].logo_image, 0, businesslist[0].logo_image.size)
            // Scaled to 80 by 80 whatever its shape, so a logo that is not square is stretched.
            // The filter flag smooths the result.
            val bitmapresize = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
            val stream = ByteArrayOutputStream()
            // Re-encoded because iText's Image.getInstance takes encoded image bytes, not an
            // Android Bitmap. PNG is lossless, so the quality value of 100 has no effect here.
            bitmapresize.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()

            val logoimg = Image.getInstance(byteArray);

            val table = PdfPTable(3)
            // The weights are relative: 0.5 : 1 : 1 over the 595pt A4 width gives columns of
            // 119pt, 238pt and 238pt.
            table.setWidths(floatArrayOf(0.5F,1F,1F))
            // With the width locked, setTotalWidth is used as an absolute size instead of a
            // percentage of the page's text width.
            table.isLockedWidth = true;
            table.setTotalWidth(PageSize.A4.width)

            //logo image
            val cimg = PdfPCell(Image.getInstance(logoimg));
            cimg.border = PdfPCell.NO_BORDER
            cimg.paddingTop = 20F
            cimg.paddingLeft = 20F
            cimg.paddingRight = 20F
            cimg.paddingBottom = 20F
            cimg.horizontalAlignment = Element.ALIGN_LEFT
            // Only the later of the two alignment assignments takes effect, so the logo is
            // centered in its cell.
            cimg.horizontalAlignment = Element.ALIGN_CENTER
            cimg.verticalAlignment = Element.ALIGN_MIDDLE
            // Each of the three banner cells sets this same background, so the banner looks like
            // one solid strip.
            cimg.backgroundColor= basecolor
            table.addCell(cimg)

            //business info1
            val info1 = PdfPTable(1)

            // Set to white here because this text sits on basecolor; later methods set black again
            // before they use these fonts.
            appFontBold.color = BaseColor.WHITE
            val bname = PdfPCell(Paragraph(businesslist[0].busi_name,appFontBold))
            bname.border =PdfPCell.NO_BORDER
            bname.horizontalAlignment = Element.ALIGN_LEFT
            info1.addCell(bname)

            appFontRegular.color = BaseColor.WHITE
            val address = PdfPCell(Phrase(businesslist[0].address,appFontRegular))
            address.border =PdfPCell.NO_BORDER
            address.horizontalAlignment = Element.ALIGN_LEFT
            info1.addCell(address)

            // The one-column table is wrapped in a cell so that its two lines can be centered
            // vertically as a block next to the logo.
            val info = PdfPCell(info1);
            info.border = PdfPCell.NO_BORDER
            info.backgroundColor = basecolor
            info.horizontalAlignment = Element.ALIGN_RIGHT
            info.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(info)


            // business info2
            val info2 = PdfPTable(1)

            appFontBold.color = BaseColor.WHITE
            // The label and the value are joined into one string, so the label has the same font
            // and color as the value.
            val phone = PdfPCell(Paragraph("Phone :"+ businesslist[0].phone,appFontBold))
            phone.border =PdfPCell.NO_BORDER
            phone.horizontalAlignment = Element.ALIGN_LEFT
            info2.addCell(phone)

            appFontRegular.color = BaseColor.WHITE
            val email = PdfPCell(Paragraph("Email :"+businesslist[0].email,appFontRegular))
            email.border =PdfPCell.NO_BORDER
            email.horizontalAlignment = Element.ALIGN_LEFT
            info2.addCell(email)

            appFontRegular.color = BaseColor.WHITE
            val website = PdfPCell(Paragraph("Website :"+businesslist[0].website,appFontRegular))
            website.border =PdfPCell.NO_BORDER
            website.horizontalAlignment = Element.ALIGN_LEFT
            info2.addCell(website)

             val rinfo2 = PdfPCell(info2);
            rinfo2.border = PdfPCell.NO_BORDER
            rinfo2.horizontalAlignment = Element.ALIGN_RIGHT
            rinfo2.verticalAlignment = Element.ALIGN_MIDDLE
            rinfo2.backgroundColor = basecolor
            // This is the third cell, which completes the row of the three-column table; doc.add
            // on the next line writes the row.
            table.addCell(rinfo2)

            doc.add(table);
        }

        /**
         * Adds a two-column row: a fixed title with the type text under it on the left, and the
         * time the PDF is generated on the right.
         */
        fun initInvoiceClientDetails(doc:Document,type :String,basecolor: BaseColor){
            val table = PdfPTable(2)
            // 1 : 0.6 over 595pt gives a 371.875pt column on the left and a 223.125pt column on
            // the right.
            table.setWidths(floatArrayOf(1F,0.6F))
            table.isLockedWidth = true;
            table.setTotalWidth(PageSize.A4.width)


            val desig1 = PdfPTable(1)
            // Reset to black because initInvoiceHeader leaves appFontRegular white. The item rows
            // later take this same black.
            appFontRegular.color = BaseColor.BLACK
            val desig2 = PdfPCell(Paragraph("Invoice Management System",appFontRegular))
            desig2.border = PdfPCell.NO_BORDER
            desig2.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(desig2)
            appFontRegular.color = BaseColor.BLACK
            val desig3 = PdfPCell(Phrase(type,appFontRegular))
            desig3.border = PdfPCell.NO_BORDER
            desig3.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(desig3)
            val idesig = PdfPCell(desig1)
            idesig.border = PdfPCell.NO_BORDER
            idesig.paddingLeft = 15F
            idesig.horizontalAlignment = Element.ALIGN_LEFT
            idesig.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(idesig)

            // The date and time shown are when the PDF is made, not a value from the invoices.
            // SimpleDateFormat uses the device's default locale and time zone.
            val date = Date()
            val sdf= SimpleDateFormat("yyyy-MM-dd")
            val sdf1 = SimpleDateFormat("HH:mm:ss")
            val issued = sdf.format(date)
            val createdTime = sdf1.format(date)

            val date1 = PdfPTable(1)
            appFontBold.color = BaseColor.BLACK
            // Printed as the date and the time with a space between them, for example yyyy-MM-dd
            // HH:mm:ss.
            val date2 = PdfPCell(Paragraph("Date  : "+issued+" "+createdTime,appFontBold))
            date2.border =PdfPCell.NO_BORDER
            date2.horizontalAlignment = Element.ALIGN_LEFT
            date2.paddingTop =5F
            date2.paddingBottom =5F
            date1.addCell(date2)
            val idate = PdfPCell(date1)
            idate.border = PdfPCell.NO_BORDER
            idate.paddingLeft = 20F
            idate.horizontalAlignment = Element.ALIGN_RIGHT
            idate.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(idate)
            doc.add(table);
        }

        /**
         * Adds the five colored column headings. A blank paragraph before them separates them from
         * the title block.
         */
        fun initTableHeader(doc:Document,basecolor: BaseColor,rcolor: BaseColor){
            doc.add(Paragraph("\n"));
            val headerTable = PdfPTable(5);
            headerTable.isLockedWidth = true;
            headerTable.setTotalWidth(PageSize.A4.width)
            // These weights add up to 2.0, so the columns are 59.5pt, 148.75pt, 119pt, 148.75pt
            // and 119pt wide. initItemsTable must keep the same weights or its rows will not line
            // up under these headings.
            headerTable.setWidths(floatArrayOf(0.2F,0.5F,0.4F,0.5F,0.4F));

            appFontBold.color = BaseColor.WHITE
            val snoHeader = PdfPCell(Phrase(" S-No#",appFontBold));
            snoHeader.border = PdfPCell.NO_BORDER;
            snoHeader.horizontalAlignment = Element.ALIGN_LEFT
            snoHeader.paddingTop =8.0F;
            snoHeader.paddingLeft =5.0F;
            snoHeader.backgroundColor= basecolor;
            snoHeader.paddingBottom =8.0F;
            snoHeader.horizontalAlignment = Element.ALIGN_LEFT;
            // In iText, setting a side's width enables or disables that side. The zero widths turn
            // off the top and bottom borders, and the 2pt white left border draws a gap between
            // colored cells.
            snoHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            snoHeader.borderColor = BaseColor.WHITE
            snoHeader.borderWidthBottom =0.0F
            snoHeader.borderWidthTop =0.0F
            snoHeader.borderWidthRight =0.0F
            snoHeader.borderWidthLeft =2.0F
            headerTable.addCell(snoHeader);

            appFontBold.color = BaseColor.WHITE
            val invNoHeader = PdfPCell(Phrase("Inv.No",appFontBold));
            invNoHeader.border = PdfPCell.NO_BORDER;
            invNoHeader.horizontalAlignment = Element.ALIGN_CENTER
            invNoHeader.horizontalAlignment = Element.ALIGN_CENTER;
            invNoHeader.backgroundColor= basecolor;
            invNoHeader.paddingTop =8.0F;
            invNoHeader.paddingBottom =8.0F;
            invNoHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            invNoHeader.borderColor = BaseColor.WHITE
            invNoHeader.borderWidthBottom =0.0F
            invNoHeader.borderWidthTop =0.0F
            invNoHeader.borderWidthRight =0.0F
            invNoHeader.borderWidthLeft =2.0F
            headerTable.addCell(invNoHeader);

            appFontBold.color = BaseColor.WHITE
            val dateHeader = PdfPCell(Phrase("Date",appFontBold));
            dateHeader.border = PdfPCell.NO_BORDER;
            dateHeader.horizontalAlignment = Element.ALIGN_CENTER
            dateHeader.horizontalAlignment = Element.ALIGN_CENTER;
            dateHeader.backgroundColor= basecolor;
            dateHeader.paddingTop =8.0F;
            dateHeader.paddingBottom =8.0F;
            dateHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            dateHeader.borderColor = BaseColor.WHITE
            dateHeader.borderWidthBottom =0.0F
            dateHeader.borderWidthTop =0.0F
            dateHeader.borderWidthRight =0.0F
            dateHeader.borderWidthLeft =2.0F
            headerTable.addCell(dateHeader);

            appFontBold.color = BaseColor.WHITE
            val clientHeader = PdfPCell(Phrase("Client",appFontBold));
            clientHeader.border = PdfPCell.NO_BORDER;
            clientHeader.horizontalAlignment = Element.ALIGN_CENTER
            clientHeader.horizontalAlignment = Element.ALIGN_CENTER;
            clientHeader.backgroundColor= basecolor;
            clientHeader.paddingTop =8.0F;
            clientHeader.paddingBottom =8.0F;
            clientHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            clientHeader.borderColor = BaseColor.WHITE
            clientHeader.borderWidthBottom =0.0F
            clientHeader.borderWidthTop =0.0F
            clientHeader.borderWidthRight =0.0F
            clientHeader.borderWidthLeft =2.0F
            headerTable.addCell(clientHeader);

            appFontBold.color = BaseColor.WHITE
            val amountHeader = PdfPCell(Phrase("Tax Amount",appFontBold));
            amountHeader.horizontalAlignment = Element.ALIGN_CENTER
            amountHeader.horizontalAlignment = Element.ALIGN_CENTER;
            amountHeader.border = PdfPCell.NO_BORDER;
            amountHeader.backgroundColor= basecolor;
            amountHeader.paddingTop =8.0F;
            amountHeader.paddingBottom =8.0F;
            amountHeader.border = Rectangle.TOP or Rectangle.BOTTOM
            amountHeader.borderColor = BaseColor.WHITE
            amountHeader.borderWidthBottom =0.0F
            amountHeader.borderWidthTop =0.0F
            // Only this last heading also has a right border, so the colored band has the same
            // white edge at both ends.
            amountHeader.borderWidthRight =2.0F
            amountHeader.borderWidthLeft =2.0F
            headerTable.addCell(amountHeader);
            doc.add(headerTable);
        }

        /**
         * Writes one row for each entry in invoiceinfomodel, in list order, with the number,
         * invoice number, date, client, and currency with amount. An empty list writes nothing.
         * The text uses whatever color appFontRegular already has.
         */
        fun initItemsTable(doc:Document,invoiceinfomodel: ArrayList<InvoiceModel>,basecolor: BaseColor,rcolor: BaseColor){

            val itemTable = PdfPTable(5);
            itemTable.isLockedWidth = true;
            itemTable.setTotalWidth(PageSize.A4.width)
            itemTable.setWidths(floatArrayOf(0.2F,0.5F,0.4F,0.5F,0.4F));

            // Row counter from 1. It is the number printed in the first column, and its parity
            // sets the band color: odd rows use rcolor and even rows are white, so row 1 is
            // colored and row 2 is white.
            var i = 1;
            // each invoice row is written as its own one-row table
            invoiceinfomodel.forEach { model->
                itemTable.deleteBodyRows()
                // The rows were just cleared, so the five addCell calls in this pass fill exactly
                // one row. doc.add then writes only that row, and none from earlier passes.
                val snoCell = PdfPCell(Phrase(" "+i,appFontRegular));
                snoCell.border = PdfPCell.NO_BORDER;
                snoCell.paddingTop = 10F;
                snoCell.paddingBottom =5F
                snoCell.paddingLeft =5F
                snoCell.border = Rectangle.TOP or Rectangle.BOTTOM
                snoCell.borderColor = BaseColor.WHITE
                snoCell.borderWidthBottom =0.0F
                snoCell.borderWidthTop =0.0F
                snoCell.borderWidthRight =0.0F
                // Same border setup as the headings: only a 2pt white left line, which matches the
                // gaps between the headings above.
                snoCell.borderWidthLeft =2.0F
                snoCell.verticalAlignment = Element.ALIGN_MIDDLE;
                snoCell.verticalAlignment = Element.ALIGN_MIDDLE;
                snoCell.horizontalAlignment = Element.ALIGN_LEFT;
                if(i%2==0){
                    snoCell.backgroundColor= BaseColor.WHITE;
                }
                else
                    snoCell.backgroundColor= rcolor;
                itemTable.addCell(snoCell);

                // invoice number
                val invNoTable = PdfPTable(1)
                // The invoice number is placed in a one-cell inner table, so the outer cell below
                // controls the background and the vertical centering.
                val invNoCell = PdfPCell(Phrase(model.invoiceno,appFontRegular));
                invNoCell.paddingLeft =5F
                invNoCell.border = PdfPCell.NO_BORDER
                invNoTable.addCell(invNoCell)


                val invNoColumn = PdfPCell(invNoTable)
                if(i%2==0){
                    invNoColumn.backgroundColor= BaseColor.WHITE;
                }
                else
                    invNoColumn.backgroundColor= rcolor;
                invNoColumn.border = PdfPCell.NO_BORDER
                invNoColumn.verticalAlignment = Element.ALIGN_MIDDLE
                invNoColumn.horizontalAlignment = Element.ALIGN_RIGHT
                // The later assignment wins, so the invoice number is left-aligned.
                invNoColumn.horizontalAlignment = Element.ALIGN_LEFT
                itemTable.addCell(invNoColumn);

                // date
                val dateCell = PdfPCell(Phrase(model.date,appFontRegular));
                // The date is printed exactly as it is stored in the model; it is not parsed or
                // reformatted.
                dateCell.border = PdfPCell.NO_BORDER
                if(i%2==0){
                    dateCell.backgroundColor= BaseColor.WHITE;
                }
                else
                    dateCell.backgroundColor= rcolor;
                dateCell.paddingTop =10F
                dateCell.verticalAlignment = Element.ALIGN_MIDDLE
                dateCell.verticalAlignment = Element.ALIGN_MIDDLE
                dateCell.horizontalAlignment = Element.ALIGN_CENTER
                itemTable.addCell(dateCell);


                // client
                val clientCell = PdfPCell(Phrase(model.client_name+"\n"+model.client_phone,appFontRegular))
                // The cell text is the client name and phone with a line break between them, so
                // this cell is usually the tallest one in its row.
                clientCell.border = PdfPCell.NO_BORDER
                clientCell.paddingTop =0F
                clientCell.paddingLeft =5F
                if(i%2==0){
                    clientCell.backgroundColor= BaseColor.WHITE;
                }
                else
                    clientCell.backgroundColor= rcolor;
                clientCell.verticalAlignment = Element.ALIGN_MIDDLE
                clientCell.verticalAlignment = Element.ALIGN_MIDDLE
                clientCell.horizontalAlignment = Element.ALIGN_LEFT
                itemTable.addCell(clientCell);

                // amount
                val total = PdfPCell(Phrase(model.currency+" "+model.amount,appFontRegular))
                // The amount is printed exactly as stored after the currency and a space. Only the
                // grand total is rounded.
                total.border = PdfPCell.NO_BORDER
                if(i%2==0){
                    total.backgroundColor= BaseColor.WHITE;
                }
                else
                    total.backgroundColor= rcolor;
                total.paddingTop =5F
                total.paddingBottom =5F
                total.verticalAlignment = Element.ALIGN_MIDDLE
                total.verticalAlignment = Element.ALIGN_MIDDLE
                total.horizontalAlignment = Element.ALIGN_CENTER
                itemTable.addCell(total);

                // Writes this row now. The next pass clears the table before it adds new cells, so
                // the same PdfPTable object can be used for every row.
                doc.add(itemTable)
                 i = i+1;
            }
        }


        /**
         * Adds the closing row: a padded spacer column, the "Total Amount" label, and the sum of
         * every entry's amount. Entry 0 is read for the currency, so the list must have at least
         * one entry.
         */
        fun initInvoicetotal(doc:Document,invoiceinfomodel: ArrayList<InvoiceModel>,basecolor: BaseColor,rcolor: BaseColor){
            val table = PdfPTable(3)
            // 1 : 0.5 : 0.3 over 595pt gives columns of about 330.6pt, 165.3pt and 99.2pt.
            table.setWidths(floatArrayOf(1F,0.5F,0.3F))
            table.isLockedWidth = true;
            table.setTotalWidth(PageSize.A4.width)


            // Six borderless cells are stacked here with top paddings of 10, 5, 10, 5, 10 and 5
            // points; together they set this column's height in the row.
            val desig1 = PdfPTable(1)
            appFontMediumBold.color = BaseColor.BLACK
            val desig2 = PdfPCell(Paragraph("",appFontMediumBold))
            desig2.border = PdfPCell.NO_BORDER
            desig2.paddingTop =10F
            desig2.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(desig2)
            appFontRegular.color = BaseColor.BLACK
            val desig3 = PdfPCell(Phrase("",appFontRegular))
            desig3.border = PdfPCell.NO_BORDER
            desig3.paddingTop =5F
            desig3.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(desig3)
            appFontMediumBold.color = BaseColor.BLACK
            val edesig2 = PdfPCell(Phrase("",appFontMediumBold))
            edesig2.border = PdfPCell.NO_BORDER
            edesig2.paddingTop =10F
            edesig2.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(edesig2)
            appFontRegular.color = BaseColor.BLACK
            val edesig3 = PdfPCell(Phrase("",appFontRegular))
            edesig3.border = PdfPCell.NO_BORDER
            edesig3.paddingTop =5F
            edesig3.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(edesig3)
            appFontMediumBold.color = BaseColor.BLACK
            val adesig2 = PdfPCell(Phrase("",appFontMediumBold))
            adesig2.border = PdfPCell.NO_BORDER
            adesig2.paddingTop =10F
            adesig2.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(adesig2)
            appFontRegular.color = BaseColor.BLACK
            val adesig3 = PdfPCell(Phrase("",appFontRegular))
            adesig3.border = PdfPCell.NO_BORDER
            adesig3.paddingTop =5F
            adesig3.horizontalAlignment = Element.ALIGN_LEFT
            desig1.addCell(adesig3)
            val idesig = PdfPCell(desig1)
            idesig.border = PdfPCell.NO_BORDER
            idesig.paddingLeft = 15F
            idesig.horizontalAlignment = Element.ALIGN_LEFT
            idesig.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(idesig)

            val totalLabelTable = PdfPTable(1)
            appFontBold.color = BaseColor.BLACK
            val totalLabelCell = PdfPCell(Phrase("Total Amount",appFontBold))
            totalLabelCell.border =PdfPCell.NO_BORDER
            totalLabelCell.horizontalAlignment = Element.ALIGN_LEFT
            totalLabelCell.paddingTop =10F
            totalLabelCell.paddingLeft =10F
            totalLabelCell.paddingBottom =10F
            totalLabelTable.addCell(totalLabelCell)
            val totalLabelColumn = PdfPCell(totalLabelTable)
            totalLabelColumn.border = PdfPCell.NO_BORDER
            totalLabelColumn.horizontalAlignment = Element.ALIGN_LEFT
            totalLabelColumn.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(totalLabelColumn)

            var tatalamt = 0.0;
            val totalAmountTable = PdfPTable(1)
            invoiceinfomodel.forEach { model ->
                tatalamt += model.amount.toDouble();
            }

            // For example, amounts 12.5 and 7.256 add up to 19.756, which is printed as 19.76. A
            // sum of 10.0 is printed as 10, because the # pattern drops zero decimals.
            appFontBold.color = BaseColor.BLACK
            // Only the first entry's currency is shown, so the total is only meaningful when every
            // row uses the same currency.
            // Two decimals at most with a '.' separator, as the invoice screen writes each amount.
            val totalAmountCell = PdfPCell(Phrase(invoiceinfomodel[0].currency+" "+DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(tatalamt),appFontBold))
            totalAmountCell.border =PdfPCell.NO_BORDER
            totalAmountCell.paddingTop =10F
            totalAmountCell.paddingBottom =10F
            totalAmountCell.horizontalAlignment = Element.ALIGN_CENTER
            totalAmountTable.addCell(totalAmountCell)

            val totalAmountColumn = PdfPCell(totalAmountTable)
            totalAmountColumn.border =PdfPCell.NO_BORDER
            // The right padding keeps the centered total from touching the right edge of its
            // narrow column.
            totalAmountColumn.paddingRight =5F
            totalAmountColumn.horizontalAlignment = Element.ALIGN_LEFT
            totalAmountColumn.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(totalAmountColumn)


            // Writes the whole total row in one call, after the three cells have been added.
            doc.add(table);
        }

    }
}
