/*
 * Checks each lparams overload in _ViewSwitcher's scope: each call must set
 * FrameLayout.LayoutParams on the view. params() reads back width, height, gravity and left
 * margin; -2 is WRAP_CONTENT and -1 is FrameLayout's unspecified gravity. MarginLayoutParams
 * passed as such keep their margins, plain LayoutParams drop them, and null sources must throw
 * NullPointerException.
 */
package org.jetbrains.anko

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewSwitcherLparamsTest {

    @Test
    fun lparamsOverloadsSetFrameLayoutParams() {
        val switcher = _ViewSwitcher(RuntimeEnvironment.getApplication())
        val view = View(switcher.context)
        fun FrameLayout.LayoutParams.all() = listOf(width, height, gravity, leftMargin)
        fun params() = (view.layoutParams as FrameLayout.LayoutParams).all()
        with(switcher) {
            // Called with no arguments, lparams returns the same view.
            assertSame(view, view.lparams())
            assertEquals(listOf(-2, -2, -1, 0), params())
            view.lparams(10, 20) { leftMargin = 3 }
            assertEquals(listOf(10, 20, -1, 3), params())
            // Each call sets fresh params, so the margin of 3 from the previous call is back to 0.
            view.lparams(gravity = Gravity.END)
            assertEquals(listOf(-2, -2, Gravity.END, 0), params())
            view.lparams(5, 6, Gravity.TOP) { leftMargin = 4 }
            assertEquals(listOf(5, 6, Gravity.TOP, 4), params())
            val margins = ViewGroup.MarginLayoutParams(7, 8).apply { leftMargin = 9 }
            view.lparams(margins)
            assertEquals(listOf(7, 8, -1, 9), params())
            // The upcast selects the plain LayoutParams overload, which copies only width and
            // height, so the left margin is 0.
            view.lparams(margins as ViewGroup.LayoutParams)
            assertEquals(listOf(7, 8, -1, 0), params())
            view.lparams(FrameLayout.LayoutParams(1, 2, Gravity.BOTTOM)) { leftMargin = 2 }
            assertEquals(listOf(1, 2, Gravity.BOTTOM, 2), params())
            assertThrows(NullPointerException::class.java) { view.lparams(null as ViewGroup.LayoutParams?) }
            // The overload that takes a context also throws when its second argument is null.
            assertThrows(NullPointerException::class.java) { view.lparams(switcher.context, null) }
        }
    }
}
