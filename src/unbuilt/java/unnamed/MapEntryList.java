/*
 * Exposes an ArrayBackedMap's entries as an indexed list of immutable entries, reading its flat
 * keysAndValues array and taking the list size from entryCount.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends j02 {
   public final ArrayBackedMap map;

   public MapEntryList(ArrayBackedMap map) {
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      ArrayBackedMap backingMap = this.map;
      ExecutorUtils.checkElementIndex(index, backingMap.entryCount);
      Object[] keysAndValues = backingMap.keysAndValues;
      // Entry i sits at slots 2i and 2i+1, so index 3 reads slots 6 and 7; a null key or value
      // there throws NullPointerException.
      int keyIndex = index * 2;
      Object key = keysAndValues[keyIndex];
      Objects.requireNonNull(key);
      Object value = keysAndValues[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   @Override
   public final boolean w() {
      return true;
   }

   @Override
   public final int size() {
      return this.map.entryCount;
   }
}
