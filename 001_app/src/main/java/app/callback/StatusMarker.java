/*
 * Declares no methods; implementing it only gives a class this extra type.
 */
package app.callback;

public interface StatusMarker {
}
