/*
 * Pairs a ConfigSource with an ExtrasMapper in two final fields and adds no behavior.
 */
package unnamed;

public final class ResourcePair {
    public final ConfigSource imageSource;
    public final ExtrasMapper  cache;

    public ResourcePair(ConfigSource imageSource,
                        ExtrasMapper  cache) {
        this.imageSource = imageSource;
        this.cache = cache;
    }
}
