/*
 * Checks that LifecycleTracker replays its current state to each new listener and stops notifying
 * removed ones.
 */
package app.lifecycle

import com.bumptech.glide.manager.LifecycleListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleTrackerTest {

    @Test
    fun replaysItsStateToNewListenersAndForgetsRemovedOnes() {
        val events = mutableListOf<String>()
        fun listener(name: String) = object : LifecycleListener {
            override fun onStart() { events += "$name start" }
            override fun onStop() { events += "$name stop" }
            override fun onDestroy() { events += "$name destroy" }
        }
        val tracker = LifecycleTracker()
        val a = listener("a")
        val b = listener("b")
        // Added before start, a receives onStop at once because the tracker is not started.
        tracker.addListener(a)
        tracker.onStart()
        // Added while the tracker is started, b receives onStart immediately.
        tracker.addListener(b)
        // With a removed, the stop and destroy that follow reach only b.
        tracker.removeListener(a)
        tracker.onStop()
        tracker.onDestroy()
        // After destroy, a newly added listener receives onDestroy right away.
        tracker.addListener(listener("c"))
        assertEquals(listOf("a stop", "a start", "b start", "b stop", "b destroy", "c destroy"), events)
    }
}
