/*
 * Holds one mutable DeferredLogger reference that any caller may read or replace.
 */
package unnamed;

public final class ConfigHolder2 {
    public DeferredLogger config;
}
