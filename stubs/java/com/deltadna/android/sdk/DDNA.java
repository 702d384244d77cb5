// Stand-in for the DeltaDNA SDK (com.deltadna.android.sdk.DDNA), an analytics service; not the real
// library. Starting and stopping it sends nothing anywhere.
package com.deltadna.android.sdk;

public final class DDNA {
    private static DDNA instance;

    private DDNA() {
    }

    public static synchronized DDNA instance() {
        if (instance == null) instance = new DDNA();
        return instance;
    }

    public DDNA startSdk() {
        return this;
    }

    public DDNA stopSdk() {
        return this;
    }
}
