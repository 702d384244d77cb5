/*
 * Pins EnumOrdinals' lookups: names map to 1 through 4, numbers map back to names, and bad input
 * throws.
 */
package app.enums

import org.junit.Assert.*
import org.junit.Test

class EnumOrdinalsTest {

    @Test
    fun lookupsAndTheirErrors() {
        assertEquals(listOf(1, 2, 3, 4), listOf("TOP_BANNER", "BOTTOM_BANNER", "CENTER_MODAL", "FULL_SCREEN").map { EnumOrdinals.positionValueOf(it) })
        // Lookup is case-sensitive, so a lowercase name throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { EnumOrdinals.parsePosition("top_banner") }
        assertEquals(listOf("EXPLICIT", "EAGER_FLUSHING_EVENT", "MOBILE_APP_INSTALL", "CUSTOM_APP_EVENTS", 2), listOf(EnumOrdinals.getFlushModeName(1),
            EnumOrdinals.getFlushModeName(6), EnumOrdinals.getCategoryName(1), EnumOrdinals.getCategoryName(2), EnumOrdinals.ordinalToIndex(3)))
        // Null or out-of-range input throws NullPointerException rather than
        // IllegalArgumentException.
        for (bad in listOf({ EnumOrdinals.parsePosition(null) }, { EnumOrdinals.getFlushModeName(7) }, { EnumOrdinals.getCategoryName(0) }, { EnumOrdinals.ordinalToIndex(0) }))
            assertThrows(NullPointerException::class.java) { bad() }
        // Writing into the returned array does not change what the next call returns.
        EnumOrdinals.stateValues()[0] = 9
        assertArrayEquals(intArrayOf(1, 2, 3, 4), EnumOrdinals.stateValues())
    }
}
