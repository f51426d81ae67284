/*
 * Declares a class whose constructor accepts an optional DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorHelper(marker: DefaultConstructorMarker?)
