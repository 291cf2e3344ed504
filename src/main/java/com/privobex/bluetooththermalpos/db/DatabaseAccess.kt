/*
 * Reads and writes the records of a point-of-sale app in one SQLite database: clients, stock
 * items, invoices with their item and tax lines, tax rates, terms, business profiles and
 * currencies. One shared DatabaseAccess comes from getInstance, and open() must run before any
 * other method, because each query goes through the sqLiteDatabase handle with !!. Reads run raw
 * queries, map columns by position into model objects and, for reports, sum the invoice amount
 * text in memory after matching date text in the "dd-MMM-yyyy" shape. Item and tax lines point at
 * an invoice through inv_id, which holds the invoice row id. Most read and delete methods catch
 * exceptions and return what they had built so far, while inserts and updates let exceptions
 * through.
 */
package com.privobex.bluetooththermalpos.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.privobex.bluetooththermalpos.model.BusinessModel
import com.privobex.bluetooththermalpos.model.Client
import com.privobex.bluetooththermalpos.model.ClientModel
import com.privobex.bluetooththermalpos.model.Currency
import com.privobex.bluetooththermalpos.model.InvoiceModel
import com.privobex.bluetooththermalpos.model.ItemModel
import com.privobex.bluetooththermalpos.model.ItemTax
import com.privobex.bluetooththermalpos.model.ItemTaxs
import com.privobex.bluetooththermalpos.model.TaxModel
import com.privobex.bluetooththermalpos.model.TermModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds one open helper and at most one database handle, shared by every method below; getInstance
 * in the companion builds one instance and returns that same instance on each later call.
 */
class DatabaseAccess(context: Context?) {
    /**
     * Built once in init from the given context; open() asks it for the writable database.
     */
    private val dbOpenHelper: SQLiteOpenHelper
    /**
     * Stays null until open(); a method called before then fails at its !! and, where it has a
     * catch block, returns its empty or default result instead.
     */
    private var sqLiteDatabase: SQLiteDatabase? = null

    /**
     * Each call stores whatever writableDatabase returns; getting it may create or upgrade the
     * database through the helper.
     */
    fun open() {
        sqLiteDatabase = dbOpenHelper.writableDatabase
    }

    /**
     * Closes the handle but keeps the reference, so a method called afterwards without a new
     * open() works on a closed database and throws; the null check only covers close() before any
     * open().
     */
    fun close() {
        if (sqLiteDatabase != null) {
            sqLiteDatabase!!.close()
        }
    }

    /**
     * Adds one client row; the row id, or -1, that insert returns is not passed back to the
     * caller.
     */
    fun insertClient(name: String, phone: String) {
        val values = ContentValues()
        values.put("name", name)
        values.put("phone", phone)
        sqLiteDatabase!!.insert("client", null, values)
    }

    /**
     * Recomputed on every read: each access runs a fresh query over the whole client table and
     * builds a new list, mapping columns 0, 1 and 2 to id, name and phone. An empty table or a
     * failed query gives an empty list.
     */
    val client: ArrayList<Client>
        get() {
            val clientModelArrayList = ArrayList<Client>()
            try {
                val cursor = sqLiteDatabase!!.rawQuery("select * from client", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getString(0)
                        val name = cursor.getString(1)
                        val phone = cursor.getString(2)
                        // The cursor may advance before the model is built, because the three
                        // values were already read from the current row.
                        cursor.moveToNext()
                        clientModelArrayList.add(Client(id, name, phone))
                    }
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return clientModelArrayList
        }

    /**
     * Derives the next invoice number from the invoiceno column of the row with the highest id. An
     * empty table leaves the cursor with no row, so getString throws and the catch returns
     * "INV00001". Any exception from manageInvoiceno, such as one for an invoice number that
     * starts with a digit, lands on the same fallback.
     */
    fun getInvoice(): String {
        var invno: String
        try {
            val cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice order by id desc limit 1", null)
            cursor.moveToFirst()
            // use closes the cursor once column 1 is read, even when the read throws.
            val lastInvoiceNo = cursor.use { it.getString(1) }
            invno = manageInvoiceno(lastInvoiceNo)
        } catch (e: Exception) {
            e.printStackTrace()
            invno = "INV00001"
        }
        return invno
    }

    // Splits the invoice number into runs of text and digits and increments the numeric run.
    fun manageInvoiceno(inv: String): String {
        // Collects alternating runs in the order they appear: a text run, a digit run, then any
        // further runs.
        val substrings: MutableList<String> = ArrayList()
        var i = 0
        // The bound is length + 1 because every pass after the first steps i back by one before
        // reading. The extra slot lets the last run still be read, and the loop ends once the
        // final i++ passes the bound.
        while (i < inv.length + 1) {
            // Each inner loop leaves i on the first character of the next run, and the i++ at the
            // bottom moves one past it, so later passes step back one to read that character. For
            // "INV00041", the first pass reads "INV" and stops at 3, and i becomes 4. The next
            // pass steps back to 3, reads "00041" up to 8, and i becomes 9, which ends the loop
            // with ["INV", "00041"].
            val c = if (i == 0) {
                inv[i]
            } else {
                i--
                inv[i]
            }

            //number
            if (isNumber(c)) {
                var num = ""
                while (i < inv.length) {
                    if (isNumber(inv[i])) {
                        num += inv[i]
                    } else {
                        break
                    }
                    i++
                }
                // A run always holds at least one character, since c came from the current
                // position and matched this branch.
                substrings.add(num)
            } else {
                var text = ""
                while (i < inv.length) {
                    if (isNumber(inv[i])) {
                        break
                    } else {
                        text += inv[i]
                    }
                    i++
                }
                substrings.add(text)
            }
            i++
        }
        // Only the first two runs are used, so the input must start with text followed by digits.
        // A trailing run is dropped, so "INV001A" gives "INV002". A string with a single run, such
        // as "0041" or "INV", makes this index throw.
        val num = substrings[1]
        // The number keeps the width of its run: "00001" gives "00002" and "00009" gives "00010".
        val nextNumber = (num.toInt() + 1).toString().padStart(num.length, '0')
        // padStart never shortens, so "INV99999" becomes "INV100000"; a digit run too large for
        // Int makes toInt throw.
        return substrings[0] + nextNumber
    }

    /**
     * Only the ASCII digits '0' to '9' count; other Unicode digits are treated as text.
     */
    fun isNumber(c: Char): Boolean {
        return c in '0'..'9'
    }

    /**
     * Stores one invoice line under inv_id, the row id of its invoice. A type of "flat" makes
     * getclient_items_amount take discount as an amount off the line; any other value makes it a
     * percentage.
     */
    fun insert_client_items(inv_id: Int, item_name: String?, item_price: Float, item_quantity: Float, discount: Float, type: String?) {
        val values = ContentValues()
        values.put("inv_id", inv_id)
        values.put("item_name", item_name)
        values.put("item_price", item_price)
        values.put("item_quantity", item_quantity)
        values.put("discount", discount)
        values.put("type", type)
        sqLiteDatabase!!.insert("client_items", null, values)
    }

    /**
     * Stores one tax line of an invoice; amount is kept as text, as the invoice amounts are.
     */
    fun insert_client_tax(inv_id: Int, tax_name: String?, tax: Float, amount: String) {
        val values = ContentValues()
        values.put("inv_id", inv_id)
        values.put("tax_name", tax_name)
        values.put("tax", tax)
        values.put("amount", amount)
        sqLiteDatabase!!.insert("client_tax", null, values)
    }

    /**
     * Copies the business and client details into the invoice row itself, and get_invoice_data
     * reads them back from this row, so later update_Business calls do not reach existing
     * invoices. date must have the "dd-MMM-yyyy" shape the report methods compare against, and
     * amount must parse as a number for the totals.
     */
    fun insert_inv(invoiceno: String?, barcode_id: String?, date: String?, logo: ByteArray?, busi_name: String?,
                   bus_email: String?, bus_phone: String?, bus_address: String?, bus_website: String?, client_name: String?,
                   client_phone: String?, terms_cond: String?, discount: Float, discounttype: String?, currency: String?, amount: String?) {
        val values = ContentValues()
        values.put("invoiceno", invoiceno)
        values.put("barcode_id", barcode_id)
        values.put("date", date)
        values.put("bus_logo", logo)
        values.put("bus_name", busi_name)
        values.put("bus_email", bus_email)
        values.put("bus_phone", bus_phone)
        values.put("bus_address", bus_address)
        values.put("bus_website", bus_website)
        values.put("client_name", client_name)
        values.put("client_phone", client_phone)
        values.put("terms_cond", terms_cond)
        values.put("discount", discount)
        values.put("discounttype", discounttype)
        // The currency argument goes into the symbols column, which the readers return as symbols
        // or currency.
        values.put("symbols", currency)
        values.put("amount", amount)
        sqLiteDatabase!!.insert("invoice", null, values)
    }

    /**
     * Adds one terms-and-conditions text; getAll_Terms_Condition lists these newest first.
     */
    fun insert_terms(term: String?) {
        val values = ContentValues()
        values.put("term", term)
        sqLiteDatabase!!.insert("terms_condition", null, values)
    }

    /**
     * Adds a named tax rate; getAll_Tax reads the name from column 1 and the rate from column 2.
     */
    fun insert_newTax(tax_name: String?, tax: Float) {
        val values = ContentValues()
        values.put("tax_name", tax_name)
        values.put("tax", tax)
        sqLiteDatabase!!.insert("tax", null, values)
    }

    /**
     * id is an Int, so the statement text holds only a number. A missing id deletes nothing, and
     * errors are printed and not rethrown.
     */
    fun delete_tax(id: Int) {
        try {
            val deleteQuery = "DELETE FROM tax where id=$id"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * quantity is the stock count that productQuanityRemove lowers, delete_single_client_item
     * raises and update_item overwrites.
     */
    fun insert_newItem(item_name: String?, item_price: Float, item_quantity: Int, barcode: String?) {
        val values = ContentValues()
        values.put("name", item_name)
        values.put("price", item_price)
        values.put("quantity", item_quantity)
        values.put("barcode", barcode)
        sqLiteDatabase!!.insert("items", null, values)
    }

    /**
     * Returns true when at least one item row has this exact barcode; a failed query returns
     * false, the same as no match.
     */
    fun checkAlreadyExist(barcode: String): Boolean {
        try {
            val Query = "SELECT barcode FROM items where barcode =?"
            val cursor = sqLiteDatabase!!.rawQuery(Query, arrayOf(barcode))
            // use closes the cursor after the count is read.
            if (cursor.use { it.count } <= 0) {
                return false
            } else
                return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Adds a business profile; the logo bytes are stored as a blob in column 1, which
     * getSingleBusiness and the getbus methods read back.
     */
    fun insert_newBusiness(busi_logo: ByteArray?, busi_name: String?, email: String?, phone: String?, address: String?,
                           website: String?) {
        val values = ContentValues()
        values.put("logo", busi_logo)
        values.put("name", busi_name)
        values.put("email", email)
        values.put("phone", phone)
        values.put("address", address)
        values.put("website", website)
        sqLiteDatabase!!.insert("business_info", null, values)
    }

    /**
     * Lowers stock by qun for every item row whose name matches; with no match nothing changes. No
     * lower bound is applied, so a stock of 5 with qun 8 becomes -3.
     */
    fun productQuanityRemove(name: String, qun: Int) {
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from items where name = ?", arrayOf(name))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    // Column 3 is the item quantity.
                    val quantity = cursor.getInt(3)
                    val quantitynew = quantity - qun
                    val values = ContentValues()
                    values.put("quantity", quantitynew)
                    // Each row with the name is updated by its own id, from its own quantity.
                    sqLiteDatabase!!.update("items", values, "id=?", arrayOf(cursor.getString(0)))
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("sam", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Returns every item row with this barcode in query order; an empty list means none matched or
     * the query failed.
     */
    fun get_product_by_barcode(barcodeData: String): ArrayList<ItemModel> {
        val itemModelsArray = ArrayList<ItemModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from items where barcode = ?", arrayOf(barcodeData))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val price = cursor.getFloat(2)
                    // Columns 0 to 4 hold id, name, price, quantity and barcode, the same layout
                    // getItems reads.
                    val quantity = cursor.getInt(3)
                    val barcode = cursor.getString(4)
                    cursor.moveToNext()
                    itemModelsArray.add(ItemModel(id, name, price, quantity, barcode))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemModelsArray
    }

    /**
     * Returns, as text, the id of the invoice row with the highest id. After insert_inv this is
     * the row just added, the value that item and tax lines take as inv_id. An empty table makes
     * getInt throw, and the catch returns "1".
     */
    fun get_last_inv_no(): String? {
        var id = 1
        try {
            val cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM invoice order by id desc limit 1 ", null)
            cursor.moveToFirst()
            id = cursor.use { it.getInt(0) }
        } catch (e: Exception) {
            e.printStackTrace()
            return "1"
        }
        return id.toString()
    }

    /**
     * Lists the tax lines of one invoice by inv_id; column 1, the inv_id itself, is skipped.
     * getclient_tax runs the same query and mapping.
     */
    fun getclient_tax_data(str_inv_no: String): ArrayList<ItemTaxs> {
        val objects = ArrayList<ItemTaxs>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  client_tax  where inv_id = ?", arrayOf(str_inv_no))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val tax_name = cursor.getString(2)
                    val tax = cursor.getFloat(3)
                    val amount = cursor.getString(4)
                    cursor.moveToNext()
                    objects.add(ItemTaxs(id, tax_name, tax, amount))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Looks an invoice up by its row id, not by invoiceno, and maps all 17 columns in table order,
     * logo blob included. The list is empty when no row has that id or the query fails.
     */
    fun get_invoice_data(str_inv_no: String): ArrayList<InvoiceModel> {
        val objects = ArrayList<InvoiceModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where id = ?", arrayOf(str_inv_no))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val invoiceno = cursor.getString(1)
                    val barcode_id = cursor.getString(2)
                    val date = cursor.getString(3)
                    val logo = cursor.getBlob(4)
                    val bus_name = cursor.getString(5)
                    val bus_email = cursor.getString(6)
                    val bus_phone = cursor.getString(7)
                    val bus_address = cursor.getString(8)
                    val bus_website = cursor.getString(9)
                    val client_name = cursor.getString(10)
                    val client_phone = cursor.getString(11)
                    val terms_cond = cursor.getString(12)
                    val discount = cursor.getFloat(13)
                    val discounttype = cursor.getString(14)
                    val currency = cursor.getString(15)
                    val amount = cursor.getString(16)
                    objects.add(InvoiceModel(id, invoiceno, barcode_id, date, logo, bus_name, bus_email, bus_phone, bus_address, bus_website, client_name, client_phone, terms_cond, discount, discounttype, currency, amount))
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * True when any invoice row stores this business name; a failed query returns false, and the
     * result is never null despite the nullable type.
     */
    fun checkBusinessInvoice(name: String): Boolean? {
        var found = false
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where bus_name = ?", arrayOf(name))
            if (cursor.count != 0) {
                found = true
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return found
    }

    /**
     * Removes only invoice rows; their client_items and client_tax lines are removed by
     * delete_inv_items and delete_inv_tax, which take the invoice id.
     */
    fun deleteBusinessInvoice(name: String) {
        try {
            val deleteQuery = "DELETE  FROM invoice where bus_name=?"
            sqLiteDatabase!!.execSQL(deleteQuery, arrayOf(name))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sums the amount of every invoice dated today and returns the sum as text, "0.0" when none
     * match. Today's date is formatted in the default locale, so the month names in stored dates
     * must come from the same locale to match.
     */
    fun todaySale(): String? {
        var todaysale = 0.0
        try {
            val today = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())
            val cursor = sqLiteDatabase!!.rawQuery("select * from  invoice", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val date = cursor.getString(3)
                    // Only the text before the first space is compared, so a stored date followed
                    // by a space and more text still counts; a null date throws.
                    if (today == date.split(" ")[0]) {
                        val amount = cursor.getString(16)
                        // A null or non-numeric amount throws, and the catch leaves the sum of the
                        // rows read before it.
                        todaysale += amount.toDouble()
                    }
                    cursor.moveToNext()
                }
                Log.e("Sam", "" + todaysale)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Sam", e.toString())
        }
        Log.e("Sam1", "" + todaysale)
        return todaysale.toString()
    }

    /**
     * Sums the amount of every invoice in the current month and year, compared as "MMM-yyyy" text
     * in the default locale, and returns the sum as text.
     */
    fun monthlySale(): String? {
        var monthlySale = 0.0
        try {
            val monthyear = SimpleDateFormat("MMM-yyyy", Locale.getDefault()).format(Date())
            val cursor = sqLiteDatabase!!.rawQuery("select * from  invoice", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val date = cursor.getString(3)
                    // removeRange(0, 3) drops the "dd-" day prefix, leaving "MMM-yyyy" to compare
                    // with monthyear; a date shorter than three characters throws.
                    val invoiceMonthYear = date.split(" ")[0].removeRange(0, 3)
                    Log.e("monthyear", invoiceMonthYear)
                    Log.e("monthyear2", monthyear)
                    if (monthyear == invoiceMonthYear) {
                        val amount = cursor.getString(16)
                        monthlySale += amount.toDouble()
                    }
                    cursor.moveToNext()
                }
                Log.e("Sam", "" + monthlySale)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Sam", e.toString())
        }
        Log.e("Sam1", "" + monthlySale)
        return monthlySale.toString()
    }

    /**
     * Sums amounts over the seven dates of the current Sunday-to-Saturday week, with one query per
     * date. Matching compares the whole date column, unlike todaySale, which compares only the
     * text before the first space. A failure stops the loop, and the sum so far is returned.
     */
    fun weeklySaleall(): String? {
        var weekly = 0.0
        try {
            for (s in currentWeekDates) {
                // The week dates carry a trailing space from their format pattern; removing all
                // whitespace leaves plain "dd-MMM-yyyy" text.
                val weekDate = s.replace(Regex("\\s+"), "")
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice where date = ?", arrayOf(weekDate))
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val amount = cursor.getString(16)
                        weekly += amount.toDouble()
                        cursor.moveToNext()
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.e("kim weekly", e.toString())
        }
        return weekly.toString()
    }

    /**
     * Recomputed from the current clock on every read: the seven dates from Sunday to Saturday of
     * this week, oldest first, whatever first day of week the locale uses. For a Wednesday, day of
     * week 4, the start moves back 3 days and the end moves forward 3.
     */
    val currentWeekDates: ArrayList<String>
        get() {
            // Get current date
            val currentDate = Calendar.getInstance()

            // Get current day of week (1 for Sunday, 2 for Monday, etc.)
            val dayOfWeek = currentDate[Calendar.DAY_OF_WEEK]

            // Calculate start of week (subtract necessary days to get back to Sunday)
            val startOfWeek = currentDate.clone() as Calendar
            // add on DAY_OF_WEEK moves the whole date by that many days, carrying across month and
            // year ends.
            startOfWeek.add(Calendar.DAY_OF_WEEK, -dayOfWeek + 1)

            // Calculate end of week (add necessary days to get to Saturday)
            val endOfWeek = currentDate.clone() as Calendar
            endOfWeek.add(Calendar.DAY_OF_WEEK, 7 - dayOfWeek)

            // Create list to store dates
            val datesList = ArrayList<String>()

            // Iterate from start to end of week, adding each date to the list
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy ", Locale.getDefault())
            // Cloned so that startOfWeek stays unchanged while this copy walks forward.
            val currentDateInWeek = startOfWeek.clone() as Calendar
            // Calendars compare by instant. Start and end keep the same time of day, so the
            // seventh step lands exactly on endOfWeek and is included, giving seven entries.
            while (currentDateInWeek <= endOfWeek) {
                // The pattern ends with a space, so each entry does too; callers strip it before
                // querying.
                datesList.add(dateFormat.format(currentDateInWeek.time))
                currentDateInWeek.add(Calendar.DATE, 1) // Move to next day
            }
            return datesList
        }


    /**
     * Same query and mapping as getclient_tax_data: the tax lines whose inv_id equals the given
     * text.
     */
    fun getclient_tax(inv_id: String): ArrayList<ItemTaxs> {
        val objects = ArrayList<ItemTaxs>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  client_tax  where inv_id = ?", arrayOf(inv_id))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val tax_name = cursor.getString(2)
                    val tax = cursor.getFloat(3)
                    val amount = cursor.getString(4)
                    cursor.moveToNext()
                    objects.add(ItemTaxs(id, tax_name, tax, amount))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }


    /**
     * Lists the item lines of one invoice; column 1, inv_id, is skipped, and an empty string fills
     * the sixth constructor argument, which no column feeds here.
     */
    fun getclient_items_data(inv_id: String): ArrayList<ClientModel> {
        val clientModelArrayList = ArrayList<ClientModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  client_items  where inv_id = ?", arrayOf(inv_id))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val item_name = cursor.getString(2)
                    val item_price = cursor.getFloat(3)
                    val item_quantity = cursor.getFloat(4)
                    val discount = cursor.getFloat(5)
                    val type = cursor.getString(6)
                    cursor.moveToNext()
                    clientModelArrayList.add(ClientModel(id, item_name, item_price, item_quantity, discount, "", type))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return clientModelArrayList
    }

    /**
     * Adds up one invoice's line totals after line discounts, in Float; tax lines and the
     * invoice-level discount are not applied here. A failure returns the sum of the lines read so
     * far.
     */
    fun getclient_items_amount(inv_id: String): Float {

        var lineTotal: Float
        var amount = 0.0f
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  client_items  where inv_id = ?", arrayOf(inv_id))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val item_price = cursor.getFloat(3)
                    val item_quantity = cursor.getFloat(4)
                    val discount = cursor.getFloat(5)
                    val type = cursor.getString(6)
                    // A "flat" line subtracts discount as an amount: price 10, quantity 3 and
                    // discount 5 give 25. Any other type, null included, is a percentage: the same
                    // line with discount 10 gives 30 minus 3, which is 27.
                    if (type == "flat") {
                        lineTotal = item_price * item_quantity
                        amount += lineTotal - discount
                    } else {
                        lineTotal = item_price * item_quantity
                        val discountAmount = discount * lineTotal / 100
                        amount += lineTotal - discountAmount
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return amount
    }


    /**
     * Lists invoice headers newest first by id, using the shorter InvoiceModel constructor without
     * the logo, business fields or terms.
     */
    fun get_all_invoice(): ArrayList<InvoiceModel> {
        val objects = ArrayList<InvoiceModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from invoice order by ID DESC", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val invoiceno = cursor.getString(1)
                    val barcode_id = cursor.getString(2)
                    val date = cursor.getString(3)
                    val client_name = cursor.getString(10)
                    val client_phone = cursor.getString(11)
                    val discount = cursor.getFloat(13)
                    val symbols = cursor.getString(15)
                    val amount = cursor.getString(16)
                    cursor.moveToNext()
                    // client_phone is passed before client_name, the same order every shorter
                    // InvoiceModel call in this class uses.
                    objects.add(InvoiceModel(id, invoiceno, barcode_id, date, client_phone, client_name, discount, symbols, amount))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Lists all terms newest first by id, as id and text pairs.
     */
    fun getAll_Terms_Condition(): ArrayList<TermModel> {
        val objects = ArrayList<TermModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from terms_condition order by ID DESC", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val terms_cond = cursor.getString(1)
                    cursor.moveToNext()
                    objects.add(TermModel(id, terms_cond))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Removes one term by id; a missing id deletes nothing.
     */
    fun delete_term(id: Int) {
        try {
            val deleteQuery = "DELETE FROM terms_condition where id=$id"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists tax rates newest first as id, name and rate.
     */
    fun getAll_Tax(): ArrayList<TaxModel> {
        val objects = ArrayList<TaxModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from tax order by ID DESC", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val tax_name = cursor.getString(1)
                    val tax = cursor.getFloat(2)
                    cursor.moveToNext()
                    objects.add(TaxModel(id, tax_name, tax))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Returns the logo blob of the last business row with this name. The !! on the return is
     * outside the try, so a name with no row, or a null logo, throws to the caller; the name
     * passed must be stored with a logo.
     */
    fun getSingleBusiness(busname: String): ByteArray {
        var logo: ByteArray? = null
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  business_info  where name = ?", arrayOf(busname))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    logo = cursor.getBlob(1)
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return logo!!
    }

    /**
     * Fetches the business profile with this id, all seven columns in table order; the list is
     * empty when none matches.
     */
    fun getbusdata(bus_id: String): ArrayList<BusinessModel> {
        val objects = ArrayList<BusinessModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  business_info  where id = ?", arrayOf(bus_id))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val logo = cursor.getBlob(1)
                    val name = cursor.getString(2)
                    val email = cursor.getString(3)
                    val phone = cursor.getString(4)
                    val address = cursor.getString(5)
                    val website = cursor.getString(6)
                    objects.add(BusinessModel(id, logo, name, email, phone, address, website))
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Same mapping as getbusdata, keyed by name instead; duplicate names give several entries.
     */
    fun getbusdataname(busname: String): ArrayList<BusinessModel> {
        val objects = ArrayList<BusinessModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from  business_info  where name = ?", arrayOf(busname))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val logo = cursor.getBlob(1)
                    val name = cursor.getString(2)
                    val email = cursor.getString(3)
                    val phone = cursor.getString(4)
                    val address = cursor.getString(5)
                    val website = cursor.getString(6)
                    objects.add(BusinessModel(id, logo, name, email, phone, address, website))
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Lists every stock item newest first by id.
     */
    fun getItems(): ArrayList<ItemModel> {
        val itemModelsArray = ArrayList<ItemModel>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from items order by ID DESC", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val price = cursor.getFloat(2)
                    val quantity = cursor.getInt(3)
                    val barcode = cursor.getString(4)
                    cursor.moveToNext()
                    itemModelsArray.add(ItemModel(id, name, price, quantity, barcode))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemModelsArray
    }

    /**
     * Lists every business profile newest first by id.
     */
    fun getBusiness(): ArrayList<BusinessModel> {
        val businessModelArrayList = ArrayList<BusinessModel>()
        businessModelArrayList.clear()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from business_info order by ID DESC", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getInt(0)
                    val logo = cursor.getBlob(1)
                    val name = cursor.getString(2)
                    val email = cursor.getString(3)
                    val phone = cursor.getString(4)
                    val address = cursor.getString(5)
                    val website = cursor.getString(6)
                    cursor.moveToNext()
                    businessModelArrayList.add(BusinessModel(id, logo, name, email, phone, address, website))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return businessModelArrayList
    }

    /**
     * Targets one line by its own id; inv_id is left as it was, so the line stays on its invoice.
     */
    fun update_client_items(id: Int, item_name: String?, item_price: Float, item_quantity: Float, item_discount: Float, type: String?) {
        val values = ContentValues()
        values.put("item_name", item_name)
        values.put("item_price", item_price)
        values.put("item_quantity", item_quantity)
        values.put("discount", item_discount)
        values.put("type", type)
        sqLiteDatabase!!.update("client_items", values, "id=?", arrayOf(id.toString()))
    }

    /**
     * Rewrites one tax line by its own id, keeping its inv_id.
     */
    fun update_client_tax(id: Int, tax_name: String?, tax: Float, amount: String) {
        val values = ContentValues()
        values.put("tax_name", tax_name)
        values.put("tax", tax)
        values.put("amount", amount)
        sqLiteDatabase!!.update("client_tax", values, "id=?", arrayOf(id.toString()))
    }

    /**
     * Rewrites every stored field of an invoice except invoiceno and barcode_id, which keep the
     * values from insert_inv; id is the row id as text.
     */
    fun update_inv(id: String, date: String?, logo: ByteArray?, bus_name: String?, bus_email: String?,
                   bus_phone: String?, bus_address: String?, bus_website: String?, client_name: String?,
                   client_phone: String?, terms_cond: String?, discount: Float, discounttype: String?,
                   symbols: String?, amount: String?) {
        val values = ContentValues()
        values.put("date", date)
        values.put("bus_logo", logo)
        values.put("bus_name", bus_name)
        values.put("bus_email", bus_email)
        values.put("bus_phone", bus_phone)
        values.put("bus_address", bus_address)
        values.put("bus_website", bus_website)
        values.put("client_name", client_name)
        values.put("client_phone", client_phone)
        values.put("terms_cond", terms_cond)
        values.put("discount", discount)
        values.put("discounttype", discounttype)
        values.put("symbols", symbols)
        values.put("amount", amount)
        sqLiteDatabase!!.update("invoice", values, "id=?", arrayOf(id))
    }

    /**
     * Changes only the stored amount, the value that the sales totals parse.
     */
    fun update_inv_total(id: String, amount: String?) {
        val values = ContentValues()
        values.put("amount", amount)
        sqLiteDatabase!!.update("invoice", values, "id=?", arrayOf(id))
    }

    /**
     * Sets stock to an absolute quantity, while productQuanityRemove and delete_single_client_item
     * adjust it.
     */
    fun update_item(id: String, item_name: String?, item_price: Float, item_quantity: Int, barcode: String?) {
        val values = ContentValues()
        values.put("name", item_name)
        values.put("price", item_price)
        values.put("quantity", item_quantity)
        values.put("barcode", barcode)
        sqLiteDatabase!!.update("items", values, "id=?", arrayOf(id))
    }

    /**
     * rate goes into the tax column.
     */
    fun updateTax_data(id: String, tax_name: String?, rate: Float) {
        val values = ContentValues()
        values.put("tax_name", tax_name)
        values.put("tax", rate)
        sqLiteDatabase!!.update("tax", values, "id=?", arrayOf(id))
    }

    /**
     * Changes only the business_info row; invoices keep the copies made by insert_inv.
     */
    fun update_Business(id: String, logo: ByteArray?, busi_name: String?, email: String?, phone: String?,
                        address: String?, website: String?) {
        val values = ContentValues()
        values.put("logo", logo)
        values.put("name", busi_name)
        values.put("email", email)
        values.put("phone", phone)
        values.put("address", address)
        values.put("website", website)
        sqLiteDatabase!!.update("business_info", values, "id=?", arrayOf(id))
    }

    /**
     * Replaces the text of one term by id.
     */
    fun update_terms_cond(id: String, terms: String?) {
        val values = ContentValues()
        values.put("term", terms)
        sqLiteDatabase!!.update("terms_condition", values, "id=?", arrayOf(id))
    }

    /**
     * True when a client_items row has this id; a failed query also gives false.
     */
    fun client_item_exist(id: Int): Boolean {
        try {
            val Query = "SELECT id FROM client_items where id =?"
            val cursor = sqLiteDatabase!!.rawQuery(Query, arrayOf(id.toString()))
            if (cursor.use { it.count } <= 0) {
                return false
            } else
                return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True when a client_tax row has this id; a failed query also gives false.
     */
    fun client_tax_exist(id: Int): Boolean {
        try {
            val Query = "SELECT id FROM client_tax where id =?"
            val cursor = sqLiteDatabase!!.rawQuery(Query, arrayOf(id.toString()))
            if (cursor.use { it.count } <= 0) {
                return false
            } else
                return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Removes one stock item by id; lines already on invoices keep their own stored name and
     * price.
     */
    fun delete_item(id: Int) {
        try {
            val deleteQuery = "DELETE FROM items where id=$id"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes one business profile by id; invoices made with it keep their copied details.
     */
    fun delete_business(id: Int) {
        try {
            val deleteQuery = "DELETE FROM business_info where id=$id"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every tax line of one invoice; the parameter is the invoice row id that inv_id
     * holds.
     */
    fun delete_inv_tax(invoice_no: Int) {
        try {
            val deleteQuery = "DELETE FROM client_tax where inv_id=$invoice_no"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every item line of one invoice by its row id, without returning stock.
     */
    fun delete_inv_items(inv_id: Int) {
        try {
            val deleteQuery = "DELETE FROM client_items where inv_id=$inv_id"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the invoice row only; its lines are removed by delete_inv_items and delete_inv_tax.
     */
    fun delete_invoice(inv_id: Int) {
        try {
            val deleteQuery = "DELETE  FROM invoice where id=$inv_id"
            sqLiteDatabase!!.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The id is bound as an argument rather than written into the statement text.
     */
    fun delete_single_client_tax(id: Int) {
        try {
            sqLiteDatabase!!.execSQL("DELETE  FROM client_tax where id = ?", arrayOf(id))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes one invoice line, then returns its quantity to the stock of the items with the given
     * name. The delete runs first and is not undone if a later step throws.
     */
    fun delete_single_client_item(id: Int, name: String, quantity: Float) {
        try {
            val deleteQuery = "DELETE  FROM client_items where id=$id"
            sqLiteDatabase!!.execSQL(deleteQuery)
            var quantitySQL = "0"
            // When several items share the name, the loop keeps the quantity of the last row read;
            // with none, it stays "0", and the update below matches no row.
            val cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM items where name = ?", arrayOf(name))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    quantitySQL = cursor.getString(3)
                    cursor.moveToNext()
                }
            }
            cursor.close()
            // The line quantity is a Float and toInt truncates it: a stock of 5 and a line
            // quantity of 2.7 give 7.
            val quantitynew = quantity.toInt() + quantitySQL.toInt()
            val values = ContentValues()
            values.put("quantity", quantitynew)
            // The update matches by name, so every item with that name gets the same new stock
            // value.
            sqLiteDatabase!!.update("items", values, "name=?", arrayOf(name))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists every currency row, with each of its five columns read as text.
     */
    fun getAllCuurency(): ArrayList<Currency> {
        val objects = ArrayList<Currency>()
        try {
            val cursor = sqLiteDatabase!!.rawQuery("SELECT * FROM currency", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val id = cursor.getString(0)
                    val name = cursor.getString(1)
                    val symbol = cursor.getString(2)
                    val abbrivation = cursor.getString(3)
                    val position = cursor.getString(4)
                    cursor.moveToNext()
                    objects.add(Currency(id, name, symbol, abbrivation, position))
                }
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("payment", e.toString())
            e.printStackTrace()
        }
        return objects
    }


    /**
     * Sums the amounts of invoices whose date column equals date exactly. "All" as bname or cname
     * drops that filter, so passing "All" for both sums every invoice of the day. Returns 0.0 when
     * none match or when the query fails before any row is read.
     */
    fun getDaysTotal(date: String, bname: String, cname: String): Double {
        var total = 0.0
        try {
            val cursor: Cursor
            // equals is case-sensitive, so only the exact text "All" acts as the wildcard;
            // getBusinessName and getClientName put that value first in their lists.
            if (bname.equals("All") && cname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where date = ?", arrayOf(date))
            else if (bname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where date = ? and client_name = ?", arrayOf(date, cname))
            else if (cname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where date = ? and bus_name = ?", arrayOf(date, bname))
            else
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where date = ? and bus_name = ? and client_name = ?", arrayOf(date, bname, cname))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val amount = cursor.getString(16)
                    total += amount.toDouble()
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return total
    }


    /**
     * monthYear is expected as "MMM-yyyy". Rows are filtered in memory after the name filters are
     * applied in SQL.
     */
    fun getMonthsTotal(monthYear: String, bname: String, cname: String): Double {
        Log.e("Months ", monthYear)
        var total = 0.0
        try {
            val cursor: Cursor
            if (bname.equals("All") && cname.equals("All"))
                // With no name filter left, every invoice is read, and the month check below does
                // all the filtering.
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice", null)
            else if (bname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where client_name = ?", arrayOf(cname))
            else if (cname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where bus_name = ?", arrayOf(bname))
            else
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where bus_name = ? and client_name = ?", arrayOf(bname, cname))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val storedDate = cursor.getString(3)
                    // Drops any text after the first space and the "dd-" prefix, leaving
                    // "MMM-yyyy".
                    val date = storedDate.split(" ")[0].removeRange(0, 3)
                    Log.e("Months get ", date)
                    if (monthYear == date) {
                        Log.e("Months match ", date + monthYear)

                        val amount = cursor.getString(16)
                        total += amount.toDouble()
                    }

                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return total
    }

    /**
     * year is the year text. "All" works as in getDaysTotal.
     */
    fun getYearTotal(year: String, bname: String, cname: String): Double {
        var total = 0.0
        try {
            Log.e("lee1", year)
            val cursor: Cursor
            if (bname.equals("All") && cname.equals("All"))
                // As in getMonthsTotal, only the name filters run in SQL; the year check runs per
                // row below.
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice", null)
            else if (bname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where client_name = ?", arrayOf(cname))
            else if (cname.equals("All"))
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where bus_name = ?", arrayOf(bname))
            else
                cursor = sqLiteDatabase!!.rawQuery("select * from  invoice  where bus_name = ? and client_name = ?", arrayOf(bname, cname))
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val storedDate = cursor.getString(3)
                    val dateParts = storedDate.split(" ")
                    // A four-letter "Sept" month shifts the year one character further
                    if (dateParts[0].removeRange(0, 3).contains("Sept")) {
                        // For a "dd-Sept-yyyy" date, removing eight characters strips "dd-Sept-"
                        // and leaves the year. Otherwise seven characters strip a "dd-MMM-"
                        // prefix, leaving the four year digits of an eleven-character date.
                        if (year == dateParts[0].removeRange(0, 8)) {
                            val amount = cursor.getString(16)
                            total += amount.toDouble()
                        }
                    } else {
                        if (year == dateParts[0].removeRange(0, 7)) {
                            val amount = cursor.getString(16)
                            total += amount.toDouble()
                        }
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("lee3", "" + total)
        return total
    }

    /**
     * Returns "All" followed by every business name, newest profile first, for the bname filter of
     * the total methods.
     */
    fun getBusinessName(): ArrayList<String> {
        val objects = ArrayList<String>()
        objects.add("All")
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from business_info order by ID DESC", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val name = cursor.getString(2)
                    cursor.moveToNext()
                    objects.add(name)
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Returns "All" followed by every client name, in the order the query returns them, for the
     * cname filter.
     */
    fun getClientName(): ArrayList<String> {
        val objects = ArrayList<String>()
        objects.add("All")
        try {
            val cursor = sqLiteDatabase!!.rawQuery("select * from client", null)
            if (cursor.count != 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val name = cursor.getString(1)
                    cursor.moveToNext()
                    objects.add(name)
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Pairs each tax line with its invoice's number, date, client and currency, for invoices in
     * the period named by type: "All", "Today", "Weekly" or "Monthly"; any other value returns an
     * empty list. Each invoice in range runs its own client_tax query, and a failure returns the
     * entries built so far.
     */
    fun getAdminTaxInvoice(type: String): ArrayList<ItemTax> {
        val objects = ArrayList<ItemTax>()
        try {
            if (type.equals("All")) {
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceno = cursor.getString(1)
                        val date = cursor.getString(3)
                        val client_name = cursor.getString(10)
                        val client_phone = cursor.getString(11)
                        val symbols = cursor.getString(15)
                        // Advancing here is fine because the invoice fields are already read, and
                        // the inner query uses its own cursor.
                        cursor.moveToNext()
                        val cursor2 = sqLiteDatabase!!.rawQuery("select * from client_tax where inv_id = ?", arrayOf(id.toString()))
                        if (cursor2.count != 0) {
                            cursor2.moveToFirst()
                            while (!cursor2.isAfterLast) {
                                val id2 = cursor2.getInt(0)
                                val tax_name = cursor2.getString(2)
                                val tax = cursor2.getFloat(3)
                                val amount2 = cursor2.getString(4)
                                cursor2.moveToNext()
                                objects.add(ItemTax(id2, id.toString(), invoiceno, date, client_name, client_phone, symbols, tax_name, tax, amount2))
                            }
                        }
                        cursor2.close()
                    }
                }
                cursor.close()
            } else if (type.equals("Today")) {
                val today = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())
                val sentDate = arrayOf(today)
                Log.e("Sam", today)
                // Today's invoices match on the whole date column, not only on the text before the
                // first space as in todaySale.
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice where date = ?", sentDate)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceno = cursor.getString(1)
                        val date = cursor.getString(3)
                        val client_name = cursor.getString(10)
                        val client_phone = cursor.getString(11)
                        val symbols = cursor.getString(15)
                        cursor.moveToNext()
                        val cursor2 = sqLiteDatabase!!.rawQuery("select * from client_tax where inv_id = ?", arrayOf(id.toString()))
                        if (cursor2.count != 0) {
                            cursor2.moveToFirst()
                            while (!cursor2.isAfterLast) {
                                val id2 = cursor2.getInt(0)
                                val tax_name = cursor2.getString(2)
                                val tax = cursor2.getFloat(3)
                                val amount2 = cursor2.getString(4)
                                cursor2.moveToNext()
                                objects.add(ItemTax(id2, id.toString(), invoiceno, date, client_name, client_phone, symbols, tax_name, tax, amount2))
                            }
                        }
                        cursor2.close()
                    }
                }
                cursor.close()
            } else if (type.equals("Weekly")) {
                val datesList = currentWeekDates
                for (s in datesList) {
                    // Same trailing-space removal as in weeklySaleall.
                    val weekDate = s.replace(Regex("\\s+"), "")
                    val cursor = sqLiteDatabase!!.rawQuery("select * from invoice where date = ?", arrayOf(weekDate))
                    if (cursor.count != 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getInt(0)
                            val invoiceno = cursor.getString(1)
                            val date = cursor.getString(3)
                            val client_name = cursor.getString(10)
                            val client_phone = cursor.getString(11)
                            val symbols = cursor.getString(15)
                            cursor.moveToNext()
                            val cursor2 = sqLiteDatabase!!.rawQuery("select * from client_tax where inv_id = ?", arrayOf(id.toString()))
                            if (cursor2.count != 0) {
                                cursor2.moveToFirst()
                                while (!cursor2.isAfterLast) {
                                    val id2 = cursor2.getInt(0)
                                    val tax_name = cursor2.getString(2)
                                    val tax = cursor2.getFloat(3)
                                    val amount2 = cursor2.getString(4)
                                    cursor2.moveToNext()
                                    objects.add(ItemTax(id2, id.toString(), invoiceno, date, client_name, client_phone, symbols, tax_name, tax, amount2))
                                }
                            }
                            cursor2.close()
                        }
                    }
                    cursor.close()
                }
            } else if (type.equals("Monthly")) {
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceno = cursor.getString(1)
                        val date = cursor.getString(3)
                        val client_name = cursor.getString(10)
                        val client_phone = cursor.getString(11)
                        val symbols = cursor.getString(15)
                        cursor.moveToNext()
                        // The current month is formatted again for each row, then compared with
                        // the row's "MMM-yyyy" part.
                        val monthyear = SimpleDateFormat("MMM-yyyy", Locale.getDefault()).format(Date())
                        // Invoices outside the current month are skipped before any tax query
                        // runs.
                        if (monthyear == date.split(" ")[0].removeRange(0, 3)) {
                            val cursor2 = sqLiteDatabase!!.rawQuery("select * from client_tax where inv_id = ?", arrayOf(id.toString()))
                            if (cursor2.count != 0) {
                                cursor2.moveToFirst()
                                while (!cursor2.isAfterLast) {
                                    val id2 = cursor2.getInt(0)
                                    val tax_name = cursor2.getString(2)
                                    val tax = cursor2.getFloat(3)
                                    val amount2 = cursor2.getString(4)
                                    cursor2.moveToNext()
                                    objects.add(ItemTax(id2, id.toString(), invoiceno, date, client_name, client_phone, symbols, tax_name, tax, amount2))
                                }
                            }
                            cursor2.close()
                        }
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Returns invoice headers for the period named by type, with the same four values and date
     * matching as getAdminTaxInvoice; any other value gives an empty list. Entries use the shorter
     * InvoiceModel without the logo or business fields.
     */
    fun getempInvoice(type: String): ArrayList<InvoiceModel> {
        val objects = ArrayList<InvoiceModel>()
        try {
            if (type.equals("All")) {
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceno = cursor.getString(1)
                        val barcode_id = cursor.getString(2)
                        val date = cursor.getString(3)
                        val client_name = cursor.getString(10)
                        val client_phone = cursor.getString(11)
                        val discount = cursor.getFloat(13)
                        val symbols = cursor.getString(15)
                        val amount = cursor.getString(16)
                        cursor.moveToNext()
                        objects.add(InvoiceModel(id, invoiceno, barcode_id, date, client_phone, client_name, discount, symbols, amount))
                    }
                }
                cursor.close()
            } else if (type.equals("Today")) {
                val today = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())
                val sentDate = arrayOf(today)
                Log.e("Sam", today)
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice where date = ?", sentDate)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceno = cursor.getString(1)
                        val barcode_id = cursor.getString(2)
                        val date = cursor.getString(3)
                        val client_name = cursor.getString(10)
                        val client_phone = cursor.getString(11)
                        val discount = cursor.getFloat(13)
                        val symbols = cursor.getString(15)
                        val amount = cursor.getString(16)
                        cursor.moveToNext()
                        objects.add(InvoiceModel(id, invoiceno, barcode_id, date, client_phone, client_name, discount, symbols, amount))
                    }
                }
                cursor.close()
            } else if (type.equals("Weekly")) {
                val datesList = currentWeekDates
                for (s in datesList) {
                    val weekDate = s.replace(Regex("\\s+"), "")
                    val cursor = sqLiteDatabase!!.rawQuery("select * from invoice where date = ?", arrayOf(weekDate))
                    if (cursor.count != 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getInt(0)
                            val invoiceno = cursor.getString(1)
                            val barcode_id = cursor.getString(2)
                            val date = cursor.getString(3)
                            val client_name = cursor.getString(10)
                            val client_phone = cursor.getString(11)
                            val discount = cursor.getFloat(13)
                            val symbols = cursor.getString(15)
                            val amount = cursor.getString(16)
                            cursor.moveToNext()
                            objects.add(InvoiceModel(id, invoiceno, barcode_id, date, client_phone, client_name, discount, symbols, amount))
                        }
                    }
                    cursor.close()
                }
            } else if (type.equals("Monthly")) {
                val cursor = sqLiteDatabase!!.rawQuery("select * from invoice", null)
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val id = cursor.getInt(0)
                        val invoiceno = cursor.getString(1)
                        val barcode_id = cursor.getString(2)
                        val date = cursor.getString(3)
                        val client_name = cursor.getString(10)
                        val client_phone = cursor.getString(11)
                        val discount = cursor.getFloat(13)
                        val symbols = cursor.getString(15)
                        val amount = cursor.getString(16)
                        cursor.moveToNext()
                        val monthyear = SimpleDateFormat("MMM-yyyy", Locale.getDefault()).format(Date())
                        // Same month check as in monthlySale, applied to each row.
                        if (monthyear == date.split(" ")[0].removeRange(0, 3))
                            objects.add(InvoiceModel(id, invoiceno, barcode_id, date, client_phone, client_name, discount, symbols, amount))
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return objects
    }

    /**
     * Keeps one lazily created DatabaseAccess for the whole process.
     */
    companion object {
        /**
         * Null until the first getInstance call.
         */
        private var instance: DatabaseAccess? = null

        /**
         * Only the first call builds the instance, so contexts passed later are ignored; the
         * result is never null after the assignment, despite the nullable type.
         */
        fun getInstance(context: Context?): DatabaseAccess? {
            if (instance == null) {
                instance = DatabaseAccess(context)
            }
            return instance
        }
    }

    /**
     * Runs at construction and only builds the helper; nothing is opened until open().
     */
    init {
        dbOpenHelper = DatabaseOpenHelper(context)
    }
}
