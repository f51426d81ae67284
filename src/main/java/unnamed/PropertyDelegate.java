/*
 * Contract for resolving a value from a receiver and a Kotlin property.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    Object getValue(Object thisRef, KProperty property);
}
