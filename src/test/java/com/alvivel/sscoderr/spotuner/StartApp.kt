/*
 * Launches MainActivity against the stub music server, waits until the screen settles, prints its
 * texts and saves a PNG screenshot. The screen counts as settled after 20 polls in a row with the
 * same shown texts and no ProgressBar shown. Native graphics mode lets draw() put real pixels into
 * the bitmap.
 */
package com.alvivel.sscoderr.spotuner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import com.torsanix.innertube.YouTube
import java.io.File
import java.nio.file.Files
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.musicapi.MusicApiServer

// The start (README); its name keeps it out of the normal test run.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test fun start() {
        val server = MusicApiServer().start()
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.url)
        val app = RuntimeEnvironment.getApplication()
        UpdateHost(Files.createTempDirectory("updates").toFile()).use { updates ->
            updates.publish(app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toInt(), "")
            val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
            var last = emptyList<String>()
            var stable = 0
            // Up to 600 polls 50 ms apart, about 30 s; 20 stable polls in a row means about one
            // second without change.
            for (step in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idle()
                val texts = root.visibleTexts()
                // Any change in the texts, or any ProgressBar shown, resets the count to 0.
                stable = if (texts == last && !root.loading()) stable + 1 else 0
                last = texts
                if (stable == 20) break
                Thread.sleep(50)
            }
            // Prints the last texts seen, even when the loop ran out before the screen settled.
            last.forEach(::println)
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start.png")
        }
        server.stop()
    }

    /**
     * Shown, non-blank TextView texts in depth-first order; a hidden view drops its whole subtree.
     */
    private fun View.visibleTexts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }

    /**
     * True when this view is shown and is a ProgressBar, or when a ProgressBar below it is shown.
     */
    private fun View.loading(): Boolean = isShown && (this is ProgressBar || this is ViewGroup && (0 until childCount).any { getChildAt(it).loading() })
}
