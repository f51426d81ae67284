/*
 * Adds nothing to ResourceUtils; subclasses get its members unchanged through an abstract type.
 */
package unnamed;

public abstract class BaseModel extends ResourceUtils {
}
