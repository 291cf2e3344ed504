/*
 * Runs Main under Robolectric to check its sales totals, its invoice and product lists, and its
 * barcode scanner dialog. ScannerShadow feeds codes as if they were seen on camera frames, and the
 * media player shadow records every scan sound. The camera test registers fake cameras and answers
 * the permission request itself. Rows are inserted before Main is built, because the assertions
 * made right after setup already expect to see them.
 */
package com.privobex.bluetooththermalpos.ui

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privobex.bluetooththermalpos.R
import com.privobex.bluetooththermalpos.ScannerShadow
import com.privobex.bluetooththermalpos.freshDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScannerShadow::class], instrumentedPackages = ["com.google.android.gms.vision"])
class MainTest {

    @Test
    fun opensWithTheSalesTotalsTheInvoiceListAndTheProductsTab() {
        val format = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val today = Calendar.getInstance()
        // Another day of the same Sunday-to-Saturday week.
        val other = (today.clone() as Calendar).apply {
            // Saturday ends the week, so it steps back to Friday. Any other day steps forward, for
            // example Sunday to Monday.
            add(Calendar.DATE, if (get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) -1 else 1)
        }
        val db = freshDatabase()
        db.open()
        // The totals match the last argument: 10.5 today and 20 on the other day.
        db.insert_inv("INV00001", "00100000000", format.format(today.time), null, "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", "10.5")
        db.insert_inv("INV00002", "00100000000", format.format(other.time), null, "Shop", "", "", "", "", "Bob", "", "", 0f, "flat", "$", "20")
        db.insert_newItem("Tea", 2.5f, 4, "")
        db.close()

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        assertEquals("$ 10.5", main.findViewById<TextView>(R.id.dailyamount).text.toString())
        // The daily total counts only today's 10.5, while the week adds the 20 for 30.5.
        assertEquals("$ 30.5", main.findViewById<TextView>(R.id.weekamount).text.toString())
        val month = SimpleDateFormat("MMM-yyyy", Locale.getDefault())
        // Stepping a day can cross into another month. If today is the 31st and a Tuesday, the
        // other day is the 1st of the next month, so this month holds only 10.5.
        val monthly = if (month.format(other.time) == month.format(today.time)) "30.5" else "10.5"
        assertEquals("$ $monthly", main.findViewById<TextView>(R.id.monthlyamount).text.toString())
        assertEquals(2, main.findViewById<RecyclerView>(R.id.invoicelist).adapter!!.itemCount)

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.products
        // Lets work posted by the tab switch run before the product list is read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.findViewById<RecyclerView>(R.id.productlist).adapter!!.itemCount)
    }

    @Test
    fun aBarcodeHeldInViewOpensItsInvoiceOnceAndEveryScanSoundIsReleased() {
        val db = freshDatabase()
        db.open()
        db.insert_inv("INV00001", "00100000000", SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time), null, "Shop", "", "", "", "", "Ann", "", "", 0f, "flat", "$", "9")
        db.close()
        val sounds = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, sound -> sounds.add(sound) }
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        main.findViewById<View>(R.id.barcode).performClick()

        // This first code is given a 200 ms pause to act; the asserts below show it starts no
        // activity.
        ScannerShadow.scan("200100000000")
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        // The same code on two frames in a row
        ScannerShadow.scan("100100000000")
        ScannerShadow.scan("100100000000")
        ShadowLooper.idleMainLooper()
        // Only one start follows the two identical scans, and the null next start shows that none
        // came from the earlier code.
        assertEquals(Invoice::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(shadowOf(main).nextStartedActivity)
        // Two players were created during the scans, and both reached END, so each one was
        // released.
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), sounds.map { it.state })
    }

    @Test
    fun grantingTheCameraFromTheScannerStartsTheCamera() {
        // The front camera is id 0 and the back camera is id 1; the assertion below expects the
        // back one to be opened.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        main.findViewById<View>(R.id.barcode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val holder = shadowOf(dialog.findViewById<SurfaceView>(R.id.surface_view)).fakeSurfaceHolder
        // Calling surfaceCreated by hand is what makes Main ask for the camera permission here.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        // The grant is set on the shadow application first, then the result is delivered to Main.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        ShadowLooper.idleMainLooper()
        // Camera info lives in static shadow state, so it is cleared after the scanner is closed.
        ShadowCamera.clearCameraInfo()
    }
}
