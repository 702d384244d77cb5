/*
 * Checks the class the wrapper reports and its byte size.
 */
package app.resource.drawable

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawableResourceWrapperTest {

    @Test
    fun reportsTheDrawablesClassAndFourBytesAPixelAtLeastOne() {
        val sized = DrawableResourceWrapper(GradientDrawable().apply { setSize(10, 20) })
        assertEquals(GradientDrawable::class.java, sized.resourceClass)
        // 10 × 20 pixels × 4 bytes = 800.
        assertEquals(800, sized.size)
        // A ShapeDrawable with no set size has no intrinsic size, yet the result is 1, the
        // minimum.
        assertEquals(1, DrawableResourceWrapper(ShapeDrawable()).size)
    }
}
