/*
 * Checks that SheetSelectionItem survives a Parcel round trip: one item without and one with the
 * third argument are written back to back, the position is rewound to 0, and both read back equal.
 */
package com.lorririx.sheetselection

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetSelectionItemTest {

    @Test
    fun survivesAParcelRoundTripWithAndWithoutIcon() {
        val items = listOf(SheetSelectionItem("k", "v"), SheetSelectionItem("k2", "v2", 0x7f080001))
        val parcel = Parcel.obtain()
        items.forEach { parcel.writeParcelable(it, 0) }
        parcel.setDataPosition(0)
        assertEquals(items, items.map { parcel.readParcelable<SheetSelectionItem>(javaClass.classLoader) })
        parcel.recycle()
    }
}
