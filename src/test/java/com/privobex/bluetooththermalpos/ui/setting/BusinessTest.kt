/*
 * Tests the business screens reached from Setting: adding, editing and deleting a business,
 * refusing empty required fields, the two-step delete of a business that has invoices, picking a
 * business for an invoice, and setting a logo from the cropper. Top-level helpers click a view and
 * build the activity it started, lay out a RecyclerView so a row's holder exists, and click a view
 * in a dialog. State is checked both on screen and in the database, which is opened and closed
 * around each read.
 */
package com.privobex.bluetooththermalpos.ui.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.ui.Invoice
import com.privobex.bluetooththermalpos.ui.Setting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Clicks [view] of [from] and starts the screen that click asked for. */
fun <T : Activity> open(from: Activity, id: Int, type: Class<T>) = open(from, from.findViewById(id), type)

/**
 * Asserts the started component is type before building it, so a click that opens another screen
 * fails here; if nothing started, the intent is null and the call throws.
 */
fun <T : Activity> open(from: Activity, view: View, type: Class<T>): T {
    view.performClick()
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun RecyclerView.row(i: Int): View {
    scrollToPosition(i)
    // A RecyclerView that was never laid out binds no holders; measuring at 1000 by 2000 and
    // laying out after the scroll binds the row at i, and the !! fails if it is still missing.
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 2000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

@RunWith(RobolectricTestRunner::class)
class BusinessTest {

    private fun business(): Business {
        val setting = Robolectric.buildActivity(Setting::class.java).setup().get()
        // Setting's rl_bus_info row opens Business.
        return open(setting, R.id.rl_bus_info, Business::class.java)
    }

    // values go by position to name, email, phone, address and website, then save is tapped; fewer
    // than five values throws.
    private fun fill(add: AddBusiness, vararg values: String) {
        listOf(R.id.edt_busi_name, R.id.edt_email, R.id.edt_bus_phone, R.id.edt_bill_add, R.id.edt_busi_web)
            .forEachIndexed { i, id -> add.findViewById<EditText>(id).setText(values[i]) }
        add.findViewById<View>(R.id.savebusiness).performClick()
    }

    @Test
    fun addsUpdatesAndDeletesABusiness() {
        // freshDatabase runs before the screens open, so they start with no businesses.
        val db = freshDatabase()
        val business = business()
        val list = business.findViewById<RecyclerView>(R.id.businesslist)
        fill(open(business, R.id.add, AddBusiness::class.java), "Shop", "a@b.c", "555", "Road 1", "shop.example")
        db.open(); val saved = db.getBusiness()[0]; db.close()
        assertEquals(listOf("Shop", "a@b.c", "555", "Road 1", "shop.example"),
            listOf(saved.busi_name, saved.email, saved.phone, saved.address, saved.website))
        assertEquals("Shop", list.row(0).findViewById<TextView>(R.id.txt_busi_name).text.toString())

        val edit = open(business, list.row(0).findViewById(R.id.img_edit), AddBusiness::class.java)
        assertEquals("Shop", edit.findViewById<EditText>(R.id.edt_busi_name).text.toString())
        // The phone is left empty and the update is still accepted, and the list shows the new
        // name without reopening the screen.
        fill(edit, "Store", "a@b.c", "", "Road 2", "shop.example")
        assertEquals("Store", list.row(0).findViewById<TextView>(R.id.txt_busi_name).text.toString())

        list.row(0).findViewById<View>(R.id.img_delete).performClick()
        // Delete first asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().click(R.id.btn_delete)
        assertEquals(0, list.adapter!!.itemCount)
        db.open(); assertEquals(0, db.getBusiness().size); db.close()
    }

    @Test
    fun refusesEachEmptyRequiredFieldInAddAndUpdate() {
        val db = freshDatabase()
        // One stored business gives the edit path a row to open.
        db.open(); db.insert_newBusiness(byteArrayOf(), "Old", "o@b.c", "", "Road", "old.example"); db.close()
        val business = business()
        val good = listOf("Shop", "a@b.c", "555", "Road 1", "shop.example")
        // -1 marks the phone, which is not required and is never checked.
        val required = listOf(R.id.edt_busi_name, R.id.edt_email, -1, R.id.edt_bill_add, R.id.edt_busi_web)
        // Each required field i is tried in add and edit mode with it and every field after it
        // empty; only field i may carry an error, so checks stop at the first empty one. For i =
        // 3: name, email and phone filled, address and website empty, only the address flagged.
        for (edit in listOf(false, true)) for (i in listOf(0, 1, 3, 4)) {
            val add = if (edit) open(business, business.findViewById<RecyclerView>(R.id.businesslist).row(0)
                .findViewById(R.id.img_edit), AddBusiness::class.java)
            else open(business, R.id.add, AddBusiness::class.java)
            fill(add, *good.mapIndexed { j, v -> if (j >= i) "" else v }.toTypedArray())
            required.forEachIndexed { j, id ->
                if (id != -1) assertEquals(j == i, add.findViewById<EditText>(id).error != null)
            }
            // A refused save keeps the screen open.
            assertEquals(false, add.isFinishing)
        }
        // No refused add or update changed what is stored.
        db.open(); assertEquals(listOf("Old"), db.getBusiness().map { it.busi_name }); db.close()
    }

    @Test
    fun businessWithInvoicesIsDeletedOnlyAsTheDialogsSay() {
        val db = freshDatabase()
        db.open()
        db.insert_newBusiness(byteArrayOf(), "Shop", "a@b.c", "", "Road", "shop.example")
        // An invoice under this business name sends the delete down the warning path.
        db.insert_inv("INV00001", "1", "01-Jan-2024", null, "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", "10")
        db.close()
        val list = business().findViewById<RecyclerView>(R.id.businesslist)
        // count pairs the number of businesses with whether any invoice still names this business.
        fun count() = db.run { open(); val n = getBusiness().size to checkBusinessInvoice("Shop"); close(); n }

        list.row(0).findViewById<View>(R.id.img_delete).performClick()
        val warning = ShadowDialog.getLatestDialog()
        assertEquals("Business have Several Invoice if you Delete all invoice will be deleted",
            warning.findViewById<TextView>(R.id.txt_selected).text.toString())
        warning.click(R.id.btn_cancel)
        // Cancel on the warning changes nothing.
        assertEquals(1 to true, count())

        list.row(0).findViewById<View>(R.id.img_delete).performClick()
        val confirmedWarning = ShadowDialog.getLatestDialog()
        confirmedWarning.click(R.id.btn_delete)
        val confirm = ShadowDialog.getLatestDialog()
        // Agreeing to the warning deletes the invoices at once, closes it and opens a second
        // confirm; the business stays until that one is confirmed.
        assertEquals(1 to false, count())
        assertEquals(false, confirmedWarning.isShowing)
        confirm.click(R.id.btn_delete)
        // The second confirm removes the business itself, from the database and from the list.
        assertEquals(0 to false, count())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun checkedBusinessGoesBackToTheInvoice() {
        val db = freshDatabase()
        db.open(); db.insert_newBusiness(byteArrayOf(), "Shop", "a@b.c", "", "Road", "shop.example"); db.close()
        // Invoice is opened with a client name extra.
        val invoice = Robolectric.buildActivity(Invoice::class.java, Intent().putExtra("name", "Ann")).setup().get()
        invoice.findViewById<View>(R.id.btn_brows_bus).performClick()
        // The browse button asks Business for a result, with an intent that puts it in pick mode.
        val asked = shadowOf(invoice).nextStartedActivityForResult
        val business = Robolectric.buildActivity(Business::class.java, asked.intent).setup().get()
        val row = business.findViewById<RecyclerView>(R.id.businesslist).row(0)
        // In pick mode each row shows a checkbox, and checking it is the choice.
        row.findViewById<CheckBox>(R.id.checkbox).apply { assertEquals(View.VISIBLE, visibility) }.isChecked = true
        assertEquals(Activity.RESULT_OK, shadowOf(business).resultCode)
        // The result carries the business id as a string in EXTRA_TEXT.
        db.open(); assertEquals(db.getBusiness()[0].id.toString(), shadowOf(business).resultIntent.getStringExtra(Intent.EXTRA_TEXT)); db.close()
        assertEquals(true, business.isFinishing)
    }

    @Test
    fun cropResultBecomesTheLogo() {
        val db = freshDatabase()
        val add = open(business(), R.id.add, AddBusiness::class.java)
        add.findViewById<View>(R.id.img_logo).performClick()
        val crop = shadowOf(add).nextStartedActivityForResult
        // Tapping the logo opens the cropper for a result.
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)

        // The cropper hands back a picture it wrote to the cache dir, as a uri of its own CropFileProvider;
        // Robolectric's MediaStore reads pictures by the sizes it is told.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cropped.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The authority is the package name plus .cropper.fileprovider.
        val uri = FileProvider.getUriForFile(add, add.packageName + ".cropper.fileprovider", file)
        // Without this hint the bitmap read from the uri would not come back as 40 by 30.
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, 40, 30)
        // Original and cropped uri are the same file, and both rects cover the whole 40 by 30
        // picture.
        val result = CropImage.ActivityResult(uri, uri, null, FloatArray(8), Rect(0, 0, 40, 30), 0, Rect(0, 0, 40, 30), 1)
        shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))

        // The screen shows the cropped picture at its full size.
        val logo = (add.findViewById<ImageView>(R.id.img_logo).drawable as BitmapDrawable).bitmap
        assertEquals(40 to 30, logo.width to logo.height)
        fill(add, "Shop", "a@b.c", "", "Road", "shop.example")
        // Saving stores the logo as non-empty bytes.
        db.open(); assertTrue(db.getBusiness()[0].logo_image.isNotEmpty()); db.close()
    }
}
