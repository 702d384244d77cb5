package fenvetia.igstalk.mystalker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import fenvetia.igstalk.mystalker.ui.launch.HostActivityLaunch
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.servers.InstagramServer
import stubs.servers.RandomUserServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start (README): the stand-in servers on this machine, HomeState pointed at them, then
 * HostActivityLaunch through the manifest and the Application; after a few seconds it prints the
 * texts on screen and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val randomUsers = RandomUserServer.start(0)
        val instagram = InstagramServer.start(0)
        try {
            HomeState.randomUserUrl = randomUsers.baseUrl()
            HomeState.instagramUrl = instagram.baseUrl()
            // The platform creates the manifest's providers; Robolectric leaves that to the test.
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "fenvetia.igstalk.mystalker.FacebookInitProvider")
            val activity = Robolectric.buildActivity(HostActivityLaunch::class.java).setup().get()
            val end = System.currentTimeMillis() + 3000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            val root = activity.window.decorView
            println("Screen texts:")
            texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to ${png.absolutePath}")
        } finally {
            randomUsers.stop()
            instagram.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
