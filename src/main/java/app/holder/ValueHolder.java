/*
 * Holds one SessionState, fixed at construction, for use as a Callback.
 */
package app.holder;

import app.callback.Callback;

public final class ValueHolder implements Callback {
    public final SessionState session;

    public ValueHolder(SessionState sessionState) {
        this.session = sessionState;
    }
}
