/*
 * Runs the app's launcher activity under Robolectric as a JUnit test. The launch intent is
 * resolved through the package manager, and the activity is driven through setup and made visible.
 * The test then checks that the activity is Main, walks the view tree printing visible text, and
 * renders the decor view into a PNG.
 */
package com.privobex.bluetooththermalpos

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the manifest's launcher activity as Android would, prints
 * what the main screen shows and saves a picture of it to target/screens/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        // The activity is built from the real launch intent, so it receives the same extras and
        // flags a launcher start would give it.
        val activity = Robolectric.buildActivity(type, launch).setup().visible().get()
        assertEquals("com.privobex.bluetooththermalpos.ui.Main", type.name)

        val root = activity.window.decorView
        println("== ${type.simpleName} ==")
        printTexts(root)
        // The decor view must already be laid out with a nonzero size, because Bitmap.createBitmap
        // throws IllegalArgumentException for a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/main.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not visible hides all its children, so the walk stops there. Text is
        // printed depth first in child order, and only from TextViews with non-blank text.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
