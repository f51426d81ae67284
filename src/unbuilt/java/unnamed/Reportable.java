/*
 * Marker interface extending Trackable without declaring further methods.
 */
package unnamed;

public interface Reportable extends Trackable {
}
