/*
 * Kotlin-marked Map that adds key lookup and a plain Map view.
 */
package unnamed;

import java.util.Map;

public interface ObjectMap extends Map, kotlin.jvm.internal.markers.KMappedMarker {
    Object lookup(Object obj);

    Map asMap();
}
