/*
 * Immutable set that keeps its elements twice: in an insertion-order array used for iteration,
 * copying and list views, and in an open-addressed hash table used only by contains. Lookups start
 * at ResourceUtils2.hashOf(target) and probe linearly, with indexes wrapped by tableMask. The hash
 * code and size are supplied by the creator and returned as given rather than recomputed.
 */
package unnamed;

public final class ImmutableHashSet extends ImmutableCollectionBase {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * The empty set uses one zero-length array as both elements and table, so contains returns
    * false without probing.
    */
   public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
   public final transient Object[] elements;
   public final transient int hashCode;
   public final transient Object[] table;
   public final transient int tableMask;
   public final transient int size;

   public ImmutableHashSet(Object[] elements, int hashCode, Object[] table, int tableMask, int size) {
      this.elements = elements;
      this.hashCode = hashCode;
      this.table = table;
      this.tableMask = tableMask;
      this.size = size;
   }

   @Override
   public final int getOffset() {
      return 0;
   }

   @Override
   public final boolean isHashCodeCached() {
      return false;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final boolean contains(Object target) {
      // Null is never a member, and an empty table skips probing, which would otherwise index a
      // zero-length array.
      if (target != null && this.table.length != 0) {
         // Open addressing: probe from the hash slot until a hit or an empty slot
         for (int i = ResourceUtils2.hashOf(target); ; ++i) {
            // Masking wraps the probe past the table end. A miss ends only at a null slot, so the
            // table must keep at least one empty slot.
            i = tableMask & i;
            Object candidate = this.table[i];
            if (candidate == null) {
               return false;
            }
            if (candidate.equals(target)) {
               break;
            }
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final UnmodifiableListIterator unmodifiableListIterator() {
      return asList().listIterator(0);
   }

   @Override
   public final ImmutableList createAsList() {
      return ImmutableList.y(this.size, this.elements);
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final int copyIntoArray(int offset, Object[] dst) {
      // Copies the first size elements starting at dst[offset] and returns the next free index;
      // with offset 2 and size 3 it fills dst[2..4] and returns 5.
      System.arraycopy(this.elements, 0, dst, offset, this.size);
      return offset + this.size;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int hashCode() {
      return this.hashCode;
   }
}
