/*
 * Holds a nullable DefaultConstructorMarker argument without storing or using it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorHolder(
    marker: DefaultConstructorMarker?
)
