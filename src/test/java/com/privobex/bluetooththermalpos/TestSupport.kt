package com.privobex.bluetooththermalpos

import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.privobex.bluetooththermalpos.db.DatabaseAccess
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * DatabaseAccess keeps its first instance (and context) for the whole JVM, while Robolectric
 * gives every test a new application: each test starts from its own application's pos.db.
 */
fun freshDatabase(): DatabaseAccess {
    DatabaseAccess::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    return DatabaseAccess.getInstance(RuntimeEnvironment.getApplication())!!
}

/**
 * Keeps the Detector.Processor that the app registers, so a test can hand it a scan as the
 * camera would. Use with
 * `@Config(shadows = [ScannerShadow::class], instrumentedPackages = ["com.google.android.gms.vision"])`.
 */
@Implements(Detector::class)
class ScannerShadow {
    @Implementation
    fun setProcessor(processor: Detector.Processor<*>) {
        processor_ = processor
    }

    companion object {
        private var processor_: Detector.Processor<*>? = null

        /** Hands the registered processor a barcode whose displayValue is [code]. */
        @Suppress("UNCHECKED_CAST")
        fun scan(code: String) {
            val uri = "android.resource://" + RuntimeEnvironment.getApplication().packageName + "/" + R.raw.barcode
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo())
            val barcode = Barcode()
            barcode.displayValue = code
            val items = SparseArray<Barcode>()
            items.put(0, barcode)
            (processor_ as Detector.Processor<Barcode>).receiveDetections(Detector.Detections(items, Frame.Metadata(), true))
        }
    }
}
