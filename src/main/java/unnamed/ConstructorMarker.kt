/*
 * Wraps a nullable DefaultConstructorMarker parameter, but stores nothing and has no members.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
