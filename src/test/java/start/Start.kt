/*
 * Hosts the app under Robolectric as a runnable program. main runs AppHost's single test through
 * JUnitCore and exits with 0 on success and 1 otherwise. The test starts YtApiStandIn's server and
 * opens MainActivity from the package's launch intent, then prints and saves the main screen. When
 * the start.link system property is set, it enters the link, taps get-info, opens the screen that
 * was started, and prints and saves it.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brinevio.sharetag.activities.MainActivity
import com.brinevio.sharetag.activities.YtResultActivity
import com.brinevio.sharetag.api.YtApi
import com.brinevio.sharetag.waitFor
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ytapi.YtApiStandIn
import java.io.File
import kotlin.system.exitProcess

/* Starts the app under Robolectric, its host here, against the API stand-in; ./start [LINK] gives the link as start.link */
fun main() {
    val result = JUnitCore.runClasses(AppHost::class.java)
    // Failure traces are printed before exiting so a failed run still shows its cause.
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val server = YtApiStandIn.start()
        YtApi.baseUrl = YtApiStandIn.baseUrl(server)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The !! fails if the manifest declares no launcher activity for the package.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            waitFor { main.binding.progressBar.visibility == View.GONE }
            show(main, "main")
            val link = System.getProperty("start.link", "")
            if (link.isNotEmpty()) {
                main.binding.videoLinkBox.setText(link)
                main.binding.getInfoBtn.performClick()
                // If no screen was started, the link was rejected, so the box's error text is put
                // in the failure message.
                val opened = shadowOf(main).nextStartedActivity ?: error("no screen opened: ${main.binding.videoLinkEt.error}")
                // Robolectric does not launch the recorded intent itself, so the tags screen is
                // built from it here.
                val result = Robolectric.buildActivity(YtResultActivity::class.java, opened).setup().get()
                waitFor { !ShadowDialog.getLatestDialog().isShowing }
                show(result, "tags")
            }
        } finally {
            // The server is stopped even when a step above throws.
            server.stop(0)
        }
    }

    /* prints the texts the screen shows and saves it as a PNG */
    private fun show(activity: AppCompatActivity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates target/start when it
        // is missing.
        val file = File("target/start/$name.png").absoluteFile.apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }

    /**
     * The walk goes depth first over views that are shown: a view hidden itself or through an
     * ancestor adds nothing, and empty texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // TextView is matched before ViewGroup, so a Button's label is collected as a text.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
