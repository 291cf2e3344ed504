/*
 * Tests SelectProduct opened with the extras a product row passes: the plus and minus buttons keep
 * the quantity between 1 and the stock, and bad numbers on save must not close the screen. Each
 * test builds the activity from an intent via open and reads results from the binding and the
 * latest toast.
 */
package com.privobex.bluetooththermalpos.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectProductTest {

    /** Opened as a product row of ShowProduct (check = 1) opens it. */
    private fun open(stock: Int): SelectProduct {
        // Every extra is a string, price and stock included; check = 1 marks the pick from a
        // product row.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectProduct::class.java).putExtra("check", 1)
            .putExtra("id", "1").putExtra("name", "Tea").putExtra("price", "10.0")
            .putExtra("quantity", "$stock").putExtra("barcode_id", "")
        return Robolectric.buildActivity(SelectProduct::class.java, intent).setup().get()
    }

    @Test
    fun plusAndMinusKeepTheShownQuantityWithinOneAndTheStock() {
        // With stock 3: at 3 plus is refused; two minus taps reach 1; a third is refused; plus
        // then gives 2, and the amount is 2 times 10.0, shown as 20.
        val b = open(3).binding
        assertEquals("Stock : 3", b.stock.text.toString())
        b.edtQuantity.setText("3")
        b.btnAdd.performClick()
        assertEquals("Product is out of Stock", ShadowToast.getTextOfLatestToast())
        assertEquals("3", b.edtQuantity.text.toString())
        b.btnRemove.performClick()
        b.btnRemove.performClick()
        assertEquals("1", b.edtQuantity.text.toString())
        b.btnRemove.performClick()
        assertEquals("Quantity is Not less then 1", ShadowToast.getTextOfLatestToast())
        assertEquals("1", b.edtQuantity.text.toString())
        b.btnAdd.performClick()
        assertEquals(listOf("2", "20"), listOf(b.edtQuantity.text.toString(), b.txtAmount.text.toString()))
    }

    @Test
    fun anEmptyQuantityOrALoneDecimalPointKeepsTheScreenOpen() {
        // No invoice is open, so a save that passes its checks adds nothing and the screen stays.
        Invoice::class.java.getDeclaredField("invoiceactivity").apply { isAccessible = true }.set(null, null)
        // invoiceactivity is a static field of Invoice, set to null above through reflection
        // before the screen opens.
        val screen = open(3)
        val b = screen.binding
        // An empty quantity refuses minus as a 1 would, and plus counts from it up to 1.
        b.edtQuantity.setText("")
        b.btnRemove.performClick()
        assertEquals("Quantity is Not less then 1", ShadowToast.getTextOfLatestToast())
        b.btnAdd.performClick()
        assertEquals("1", b.edtQuantity.text.toString())

        // A lone decimal point is not a price, so save sets the field's error instead of failing
        // to parse.
        b.edtItemPrice.setText(".")
        b.percent.isChecked = true
        b.saveproduct.performClick()
        assertEquals("Item price is required.", b.edtItemPrice.error.toString())
        b.edtItemPrice.setText("10")
        // A lone decimal point as discount, with percent checked, must neither crash the save nor
        // finish the screen.
        b.edtDiscount.setText(".")
        b.saveproduct.performClick()
        assertFalse(screen.isFinishing)
    }
}
