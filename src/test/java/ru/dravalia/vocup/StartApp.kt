package ru.dravalia.vocup

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"), not a test: its name keeps it out of `mvn test`.
 * `mvn -B test -Dtest=StartApp` runs the app in its host as a launcher does: Robolectric creates
 * App and MainActivity, the main looper is idled, the window is saved as target/start.png and the
 * texts shown are printed. With `-Dstart.text=WORD` it starts TextSelectionActivity with WORD as
 * the selected text instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val text = System.getProperty("start.text")
        val activity = if (text == null) {
            Robolectric.buildActivity(MainActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        } else {
            Robolectric.buildActivity(TextSelectionActivity::class.java,
                Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                    .putExtra(Intent.EXTRA_PROCESS_TEXT, text)).setup().get()
        }
        idleMain()
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} shown; screenshot: ${png.absolutePath}")
        window.shownTexts().forEach { println("  $it") }
    }
}
