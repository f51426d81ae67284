/*
 * Declares an empty class whose only constructor takes a nullable DefaultConstructorMarker and
 * does not keep it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorSentinel(marker: DefaultConstructorMarker?)
