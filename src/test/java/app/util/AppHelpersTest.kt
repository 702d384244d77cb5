/*
 * Pins AppHelpers' string builders, FrameLayout setters, arithmetic and formatted logging under
 * Robolectric, whose ShadowLog captures the log output.
 */
package app.util

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.revenuecat.purchases.common.LogIntent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {

    @Test
    fun buildersJoinTheirPartsInOrder() {
        // kept is shared by the last two calls, which run in list order, so the second call sees
        // "k7," already appended.
        val kept = StringBuilder("k")
        // -1 prints as its unsigned hex form, ffffffff, followed by "x".
        assertEquals(listOf("a1b", "ab", "a1b2", "abcd", "a1b", "ffffffffx", "k7,", "k7,ab"), listOf(
            AppHelpers.appendWithInt("a", 1, "b").toString(), AppHelpers.appendTwo("a", "b").toString(),
            AppHelpers.buildStringFive(0, "a", 1, "b", 2), AppHelpers.newBuilderFour(1, "a", "b", "c", "d").toString(),
            AppHelpers.concatIntString("a", 1, "b"), StringBuilder().also { AppHelpers.appendHexAndString(-1, it, "x") }.toString(),
            AppHelpers.appendIntChar(kept, 7, ','), AppHelpers.appendTwoStrings(kept, "a", "b")))
        // The first int behaves as a StringBuilder capacity, so a negative value throws
        // NegativeArraySizeException.
        assertThrows(NegativeArraySizeException::class.java) { AppHelpers.buildStringTwo(-1, "a", "b") }
    }

    @Test
    fun layoutSettersGiveFrameLayoutParams() {
        val view = View(RuntimeEnvironment.getApplication())
        fun params() = (view.layoutParams as FrameLayout.LayoutParams).run { listOf(width, height, gravity, leftMargin) }
        // A gravity of -1 is the unset value of FrameLayout.LayoutParams.
        AppHelpers.applyFrameLayout(view, "v", 10, 20)
        assertEquals(listOf(10, 20, -1, 0), params())
        AppHelpers.applyFrameLayoutGravity(view, "v", 30, 40, Gravity.END)
        assertEquals(listOf(30, 40, Gravity.END, 0), params())
        // Gravity returns to -1 and the margin comes only from the lambda, so each call installs
        // new params.
        AppHelpers.configureFrameLayout(view, "v", { it.leftMargin = 5 }, "f", 1, 2)
        assertEquals(listOf(1, 2, -1, 5), params())
        AppHelpers.configureFrameLayoutGravity(view, "v", { it.leftMargin = 6 }, "f", 3, 4, Gravity.TOP)
        assertEquals(listOf(3, 4, Gravity.TOP, 6), params())
    }

    @Test
    fun arithmeticAndLogFormatted() {
        assertEquals(5.5f, AppHelpers.scaleOffset(5f, 2f, 1.5f, 1f), 0f)
        // 3038 equals (97, the hash of "a", plus 1) × 31; (0 + Int.MAX_VALUE) × 2 wraps to -2;
        // null counts as four characters, like the text "null".
        assertEquals(listOf(11, 3038, -2, 6, 4), listOf(AppHelpers.scaleIntOffset(7, 3, 2, 1), AppHelpers.hashMix("a", 1, 31),
            AppHelpers.hashMix("", Int.MAX_VALUE, 2), AppHelpers.lengthPlus(null, 2), AppHelpers.lengthPlus("abc", 1)))
        // A zero third argument throws, as integer division by zero does.
        assertThrows(ArithmeticException::class.java) { AppHelpers.scaleIntOffset(7, 3, 0, 1) }
        val args = arrayOf<Any?>("a", "b", "c")
        // A count of 2 formats only the first two args, giving "a-b".
        AppHelpers.logFormatted(args, 2, "%s-%s", "r", LogIntent.INFO)
        // A count of 4 exceeds the three args, so the extra slot is null, giving "a b c null".
        AppHelpers.logFormatted(args, 4, "%s %s %s %s", "r", LogIntent.WARNING)
        assertEquals(listOf("a-b", "a b c null"), ShadowLog.getLogsForTag("Purchases").map { it.msg })
        // A negative count throws NegativeArraySizeException.
        assertThrows(NegativeArraySizeException::class.java) { AppHelpers.logFormatted(args, -1, "%s", "r", LogIntent.INFO) }
    }
}
