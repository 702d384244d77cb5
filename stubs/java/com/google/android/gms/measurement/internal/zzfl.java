// Stand-in for the measurement SDK's internal class com.google.android.gms.measurement.internal.zzfl;
// not the real library. zzat() gives its log monitor, whose channels write to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfl {
    private final Monitor monitor = new Monitor();

    public Monitor zzat() {
        return monitor;
    }

    public static final class Monitor {
        private final Channel info = new Channel(Log.INFO);
        private final Channel error = new Channel(Log.ERROR);
        private final Channel warn = new Channel(Log.WARN);

        /** Info channel. */
        public Channel zzb() {
            return info;
        }

        /** Error channel. */
        public Channel zze() {
            return error;
        }

        /** Warning channel. */
        public Channel zzk() {
            return warn;
        }
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
