/*
 * Empty class whose constructor takes a nullable default-constructor marker and keeps nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerStub(marker: DefaultConstructorMarker?)
