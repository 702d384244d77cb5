package fenvetia.igstalk.mystalker

import android.graphics.Bitmap
import android.graphics.Canvas
import fenvetia.igstalk.mystalker.ui.launch.HostActivityLaunch
import fenvetia.igstalk.mystalker.util.HomeState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.servers.InstagramServer
import stubs.servers.RandomUserServer
import java.io.File
import java.io.FileOutputStream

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
            TestSupport.freshProcess()
            val activity = Robolectric.buildActivity(HostActivityLaunch::class.java).setup().get()
            TestSupport.waitUntil(3000) { false }
            val root = activity.window.decorView
            println("Screen texts:")
            TestSupport.texts(root).forEach { println("  $it") }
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

}
