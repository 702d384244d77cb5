/*
 * Checks the bundle extension on Activity and the equality of HttpEvent.
 */
package fenvetia.igstalk.mystalker.extensions

import android.app.Activity
import android.content.Intent
import fenvetia.igstalk.mystalker.eventbus.HttpEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityExtTest {

    @Test
    fun bundleRunsOnlyWithExtrasAndHttpEventComparesBothFields() {
        val seen = mutableListOf<String?>()
        buildActivity(Activity::class.java, Intent().putExtra("id", "42")).get().bundle { seen += it.getString("id") }
        // An intent without extras must not run the block, so only "42" from the first activity is
        // recorded.
        buildActivity(Activity::class.java, Intent()).get().bundle { seen += "no extras" }
        assertEquals(listOf("42"), seen)
        val event = HttpEvent("404", "gone")
        assertEquals(HttpEvent("404", "gone"), event)
        // message can be changed and takes part in equals, so changing it breaks equality with an
        // event built from the old values.
        event.message = "moved"
        assertNotEquals(HttpEvent("404", "gone"), event)
    }
}
