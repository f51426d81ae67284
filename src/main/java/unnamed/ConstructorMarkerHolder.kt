package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; only takes the compiler's default-constructor marker.
class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
