/*
 * Marker interface with no methods, so any class can implement it.
 */
package app.pelreno;

public interface DriverRef {
}
