// Stand-in for the DeltaDNA SDK (com.deltadna.android.sdk.DDNA); not the real library. It only
// tracks whether it is started.
package com.deltadna.android.sdk;

public final class DDNA {
    private static DDNA instance;

    private boolean started;

    private DDNA() {
    }

    public static synchronized DDNA instance() {
        if (instance == null) instance = new DDNA();
        return instance;
    }

    public DDNA startSdk() {
        started = true;
        return this;
    }

    public DDNA stopSdk() {
        started = false;
        return this;
    }

    public boolean isStarted() {
        return started;
    }
}
