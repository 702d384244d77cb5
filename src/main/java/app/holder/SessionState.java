/*
 * Final class with no fields or methods, so instances carry no state.
 */
package app.holder;

public final class SessionState {
}
