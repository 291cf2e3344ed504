/*
 * Exercises the products tab of Main and the ShowProduct screen under Robolectric, with
 * ScannerShadow delivering barcodes to the scanner dialog. Helpers open the tab, fill the add
 * dialog without saving, fetch a laid-out list row and fire a row's popup menu item, so each test
 * runs screen, then dialog, then database. The database helper is opened and closed around each
 * direct insert and read. The product saved last shows in the list's first row, which the update
 * and delete tests rely on when they pick rows 0 and 1.
 */
package com.privobex.bluetooththermalpos.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaPlayer
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.CameraSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.ScannerShadow
import com.privobex.bluetooththermalpos.freshDatabase
import com.privobex.bluetooththermalpos.peref.SelectedCurrency
import com.privobex.bluetooththermalpos.ui.Main
import com.privobex.bluetooththermalpos.ui.Setting
import com.privobex.bluetooththermalpos.ui.ShowProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/** The products tab of Main, and its rows' edit and delete shared with ShowProduct. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScannerShadow::class], instrumentedPackages = ["com.google.android.gms.vision"])
class ProductTest {

    /**
     * Choosing the products item swaps in the Product fragment, and idling the main looper lets
     * that transaction and the list load run before the caller looks up views.
     */
    private fun productsTab(): Main {
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.products
        ShadowLooper.idleMainLooper()
        return main
    }

    /**
     * Opens the add dialog and types the three fields; nothing is saved until the caller clicks
     * btn_save.
     */
    private fun addDialog(main: Activity, name: String, price: String, quantity: String): Dialog {
        main.findViewById<View>(R.id.add).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_item_name).setText(name)
        dialog.findViewById<EditText>(R.id.edt_item_price).setText(price)
        dialog.findViewById<EditText>(R.id.edt_item_quantity).setText(quantity)
        return dialog
    }

    /**
     * Idles first so the RecyclerView has laid out its rows; the !! fails the test if that
     * position has no view holder yet.
     */
    private fun row(screen: Activity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.productlist)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun addsTwoProductsOneWithAScannedBarcode() {
        freshDatabase()
        SelectedCurrency.init(RuntimeEnvironment.getApplication())
        SelectedCurrency.write("currency", "€")
        val main = productsTab()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nolayout).visibility)

        addDialog(main, "Tea", "2.5", "4").findViewById<View>(R.id.btn_save).performClick()
        val dialog = addDialog(main, "Milk", "1.256", "0")
        dialog.findViewById<View>(R.id.img_barcode).performClick()
        val scanner = ShadowDialog.getLatestDialog()
        ScannerShadow.scan("4006381333931")
        ShadowLooper.idleMainLooper()
        assertFalse(scanner.isShowing)
        assertEquals("4006381333931", dialog.findViewById<TextView>(R.id.txt_barcode_id).text.toString())
        dialog.findViewById<View>(R.id.btn_save).performClick()

        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, main.findViewById<View>(R.id.nolayout).visibility)
        val milk = row(main, 0)
        // The price 1.256 shows as € 1.26: rounded to two places, after the chosen currency symbol
        // and a space.
        assertEquals(listOf("Milk", "0", "€ 1.26"), listOf(R.id.name, R.id.quantity, R.id.price).map { text(milk, it) })
        // The stock view shows for Milk, whose quantity is 0, and stays hidden for Tea, whose
        // quantity is 4.
        assertEquals(View.VISIBLE, milk.findViewById<View>(R.id.stock).visibility)
        assertEquals(View.GONE, row(main, 1).findViewById<View>(R.id.stock).visibility)
        val db = freshDatabase()
        db.open()
        // getItems lists Milk before Tea, and Tea's barcode is stored empty.
        assertEquals(listOf("Milk:4006381333931", "Tea:"), db.getItems().map { it.item_name + ":" + it.barcode })
        db.close()
    }

    @Test
    fun aScannedBarcodeThatExistsIsRefused() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 2.5f, 4, "111")
        db.close()
        val dialog = addDialog(productsTab(), "Milk", "1", "1")
        dialog.findViewById<View>(R.id.img_barcode).performClick()
        val scanner = ShadowDialog.getLatestDialog()
        ScannerShadow.scan("111")
        ShadowLooper.idleMainLooper()
        // A scanned barcode that is already stored keeps the scanner open under the title Already
        // Exist, and the add dialog's barcode stays empty.
        assertTrue(scanner.isShowing)
        assertEquals("Already Exist", scanner.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("", dialog.findViewById<TextView>(R.id.txt_barcode_id).text.toString())
    }

    /** The camera starts once the asked permission is granted; each scan's sound is released after it plays. */
    @Test
    fun aCameraGrantStartsTheScannerAndTheScanSoundIsReleased() {
        freshDatabase()
        // Registering one camera gives the scanner a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val players = ArrayList<MediaPlayer>()
        // Each MediaPlayer created from here on is collected, so its state can be checked after
        // the scan sound has had time to play.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val main = productsTab()
        addDialog(main, "Milk", "1", "1").findViewById<View>(R.id.img_barcode).performClick()
        val scanner = ShadowDialog.getLatestDialog()
        val holder = shadowOf(scanner.findViewById<SurfaceView>(R.id.surface_view)).fakeSurfaceHolder
        // Firing surfaceCreated on the fake holder is what makes the scanner ask for the camera
        // permission, which is checked next.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // cameraSource is private, so it is read by reflection from the live Product instance; a
        // non-null preview size shows the source was started after the grant.
        val camera = Product::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }
        assertNotNull((camera.get(Product.getInstance()) as CameraSource).previewSize)

        ScannerShadow.scan("4006381333931")
        ShadowLooper.idleMainLooper()
        assertFalse(scanner.isShowing)
        // Two seconds of looper time let the sound finish, leaving the single player in END.
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.map { shadowOf(it).state })
    }

    /** A price of a lone "." is refused like an empty one, in the add and the update dialog. */
    @Test
    fun aPriceThatIsNotANumberIsRefused() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 2.5f, 4, "")
        db.close()
        val main = productsTab()
        // The add dialog is filled but not saved while the update dialog opens for the stored Tea
        // row; both are then saved with a lone dot as the price.
        val add = addDialog(main, "Milk", ".", "1")
        menu(row(main, 0), R.id.edit)
        val update = ShadowDialog.getLatestDialog()
        update.findViewById<EditText>(R.id.edt_item_price).setText(".")
        for (dialog in listOf(add, update)) {
            dialog.findViewById<View>(R.id.btn_save).performClick()
            assertEquals("Enter Product Price", dialog.findViewById<EditText>(R.id.edt_item_price).error.toString())
            assertTrue(dialog.isShowing)
        }
        // substringAfter drops the currency symbol, and Tea's price stays 2.5 because neither save
        // went through.
        assertEquals("2.5", text(row(main, 0), R.id.price).substringAfter(" "))
    }

    @Test
    fun anEmptyFieldStopsTheSaveAndTheFirstOneIsMarked() {
        freshDatabase()
        val main = productsTab()
        // All three fields start empty, so the first save is refused on the name.
        val dialog = addDialog(main, "", "", "")
        val fields = listOf(R.id.edt_item_name, R.id.edt_item_price, R.id.edt_item_quantity)
            .map { dialog.findViewById<EditText>(it) }
        dialog.findViewById<View>(R.id.btn_save).performClick()
        fields[0].setText("Tea")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // With the name filled, the price is the first empty field: it gets the error and the red
        // background, while the quantity is not yet marked.
        assertEquals("Enter Product Price", fields[1].error.toString())
        assertEquals(R.drawable.back_error_red, shadowOf(fields[1].background).createdFromResId)
        assertNull(fields[2].error)
        assertTrue(dialog.isShowing)
        // Nothing was saved, so the empty view still shows.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nolayout).visibility)
    }

    /**
     * Opens the row's popup from its more button, then calls the popup's click listener directly
     * with the chosen item.
     */
    private fun menu(row: View, item: Int) {
        row.findViewById<View>(R.id.more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun updateAndDeleteFromEitherScreenReloadBoth() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 2.5f, 4, "")
        db.insert_newItem("Milk", 1f, 2, "222")
        db.close()
        val main = productsTab()
        main.findViewById<View>(R.id.setting).performClick()
        // Main's setting button and Setting's products row each start a screen; building Setting
        // and then ShowProduct from those intents keeps Main and ShowProduct alive at once.
        val setting = Robolectric.buildActivity(Setting::class.java, shadowOf(main).nextStartedActivity).setup().get()
        setting.findViewById<View>(R.id.rl_products).performClick()
        val show = Robolectric.buildActivity(ShowProduct::class.java, shadowOf(setting).nextStartedActivity).setup().get()

        // Row 1 is Tea, because Milk, saved later, is listed first.
        menu(row(show, 1), R.id.edit)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Tea", "2.5", "4"), listOf(R.id.edt_item_name, R.id.edt_item_price, R.id.edt_item_quantity)
            .map { dialog.findViewById<EditText>(it).text.toString() })
        dialog.findViewById<EditText>(R.id.edt_item_quantity).setText("9")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // The quantity edited in ShowProduct shows in both lists without any manual reload.
        assertEquals("9", text(row(main, 1), R.id.quantity))
        assertEquals("9", text(row(show, 1), R.id.quantity))

        // Deleting Milk from Main's row 0 through its confirm dialog leaves only Tea in both
        // lists.
        menu(row(main, 0), R.id.delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        for (screen in listOf(main, show)) {
            assertEquals(1, screen.findViewById<RecyclerView>(R.id.productlist).adapter!!.itemCount)
            assertEquals("Tea", text(row(screen, 0), R.id.name))
        }
    }

    /** The tab's fragment is gone once another tab is chosen: ShowProduct's reload skips it. */
    @Test
    fun anUpdateInShowProductAfterTheProductsTabWasLeft() {
        val db = freshDatabase()
        db.open()
        db.insert_newItem("Tea", 2.5f, 4, "")
        db.close()
        val main = productsTab()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.allinvoice
        ShadowLooper.idleMainLooper()
        // ShowProduct is built on its own after Main has moved to the all-invoices tab.
        val show = Robolectric.buildActivity(ShowProduct::class.java).setup().get()
        menu(row(show, 0), R.id.edit)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_save).performClick()
        // The save still reloads ShowProduct's own list, which shows Tea.
        assertEquals("Tea", text(row(show, 0), R.id.name))
    }
}
