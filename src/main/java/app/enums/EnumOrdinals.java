/*
 * Maps between names and 1-based integer codes for a few small fixed sets. Position names parse to
 * 1–4, and flush-mode and category codes turn back into names. Any unknown input ends in an
 * exception. stateValues hands out a copy of a lazily built array holding 1 to 4.
 */
package app.enums;

public class EnumOrdinals {
    public static int[] cachedOrdinals1;
    public static int[] cachedOrdinals2;
    public static int[] cachedOrdinals3;
    public static int[] cachedOrdinals4;
    public static int[] cachedOrdinals5;
    public static int[] cachedOrdinals6;
    public static int[] cachedOrdinals7;
    public static int[] cachedOrdinals8;
    public static int[] cachedOrdinals9;
    public static int[] cachedOrdinals10;
    public static int[] cachedOrdinals11;
    public static int[] cachedOrdinals12;
    public static int[] cachedOrdinals13;
    public static int[] cachedOrdinals14;

    public static int positionValueOf(String value) {
        return parsePosition(value);
    }

    /**
     * The first call builds the array under the class lock, and later calls return that same
     * shared instance.
     */
    public static synchronized int[] getCachedOrdinals14() {
        if (cachedOrdinals14 == null) {
            cachedOrdinals14 = createIdentityArray(4);
        }
        return cachedOrdinals14;
    }

    // Converts a 1-based ordinal to a 0-based index
    public static int ordinalToIndex(int ordinal) {
        if (ordinal == 0) {
            // throw null raises a NullPointerException, so zero is rejected instead of becoming
            // index -1.
            throw null;
        }
        // For example, ordinal 3 gives index 2.
        return ordinal - 1;
    }

    /**
     * Slot i holds i + 1, so size 4 gives {1, 2, 3, 4} and size 0 gives an empty array.
     */
    public static int[] createIdentityArray(int size) {
        int[] array = new int[size];
        for (int i = 0; i < size; i++) {
            array[i] = i + 1;
        }
        return array;
    }

    public static String getFlushModeName(int flushMode) {
        switch (flushMode) {
            case 1:
                return "EXPLICIT";
            case 2:
                return "TIMER";
            case 3:
                return "SESSION_CHANGE";
            case 4:
                return "PERSISTED_EVENTS";
            case 5:
                return "EVENT_THRESHOLD";
            case 6:
                return "EAGER_FLUSHING_EVENT";
            default:
                // Codes outside 1–6 end in a NullPointerException through throw null.
                throw null;
        }
    }

    public static String getCategoryName(int category) {
        switch (category) {
            case 1:
                return "MOBILE_APP_INSTALL";
            case 2:
                return "CUSTOM_APP_EVENTS";
            default:
                throw null;
        }
    }

    /**
     * Matching is exact and case-sensitive: "CENTER_MODAL" gives 3, while "center_modal" throws
     * IllegalArgumentException.
     */
    public static int parsePosition(String value) {
        if (value == null) throw new NullPointerException("Name is null");
        if (value.equals("TOP_BANNER")) return 1;
        if (value.equals("BOTTOM_BANNER")) return 2;
        if (value.equals("CENTER_MODAL")) return 3;
        if (value.equals("FULL_SCREEN")) return 4;
        throw new IllegalArgumentException("No enum constant com.onesignal.WebViewManager.Position." + value);
    }

    public static int[] stateValues() {
        // Cloning keeps callers from changing the cached array that getCachedOrdinals14 shares.
        return getCachedOrdinals14().clone();
    }
}
