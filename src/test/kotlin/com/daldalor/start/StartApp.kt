/*
 * Runs the app's launcher activity in-process under Robolectric and reports the screen it ends on.
 * main hands StartRun to JUnit, prints each failure's trace and turns the outcome into the exit
 * status. The test follows the chain of started activities until a screen starts no other, then
 * prints that screen's visible texts and writes it out as a PNG.
 */
package com.daldalor.start

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daldalor.BackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/** The app's start: runs [StartRun] (the backend stand-in, then the manifest's launcher activity under Robolectric). */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun {
    @get:Rule val backend = BackendRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var screen: Activity
        // Each pass runs the screen through setup and lets 2.5 s of looper time pass. If the
        // screen started another activity in that time, its intent is taken and the old screen is
        // finished. The loop ends at the first screen that starts none.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            settle()
            // idleFor moves the paused main-looper clock ahead, so tasks posted with delays of up
            // to 2500 ms run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
            intent = shadowOf(screen).nextStartedActivity ?: break
            screen.finish()
        }
        settle()
        println("Screen: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
        val root = screen.window.decorView
        // The qualifiers make the screen 720 by 1440 px, because xhdpi has a density of 2.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative, so it resolves against the working directory, and the write throws
        // if target does not exist.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    // Lets the screen's background work (server answers, images) reach the main thread.
    private fun settle() = repeat(120) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun texts(v: View): List<String> = when {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees add nothing.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
