/*
 * Launches whatever activity the manifest marks as the launcher. Its class is resolved through the
 * package manager rather than named. The main looper then runs for a while so posted and delayed
 * work lands. Next, the visible texts under the window's decor view are printed, and that view is
 * drawn into a PNG at its laid-out size. main runs the class through JUnitCore so it can start as
 * a program, printing failure traces and exiting with 1 on failure.
 */
package com.renberia.renberia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: launches the app under Robolectric the way the launcher intent does, with the
 * stand-ins from stubs/, prints the texts on its screen and saves target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The !! throws if no activity answers the launcher intent.
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        // Setting the class name makes the intent explicit for the activity found.
        launch.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().get()
        // Each idleFor advances the clock by 100 ms, 300 ms in all, and runs posts that come due
        // in that window.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = activity.window.decorView
        println("== ${info.name} ==")
        printTexts(root)
        // createBitmap throws on a width or height of 0, so this relies on setup having laid out
        // the decor view.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/home.png")
        // mkdirs creates target/screenshots when missing and does nothing if it exists.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path}")
    }

    private fun printTexts(view: View) {
        // An unshown view hides its whole subtree, so the walk stops there.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 0 means every test passed; 1 means at least one failed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
