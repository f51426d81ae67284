/*
 * Iterable whose behaviour depends on kind. Kinds 0 and 1 return a SwitchIterableIterator carrying
 * that kind, while any other kind treats first as a SideSheetState and second as a String and
 * delegates to the state's filter, cast to IndexedNodeFilterImpl. Only kind 2 gives a listing
 * toString; kinds above 2 iterate like kind 2 but print the default Object form.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchIterable implements Iterable {
   public final Object first;
   public final Object second;
   public final int kind;

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new SwitchIterableIterator(this, 0);
         case 1:
            return new SwitchIterableIterator(this, 1);
         case 2:
         default:
            SideSheetState state = (SideSheetState) this.first;
            String col = (String) this.second;
            // first and second must be a SideSheetState and a String here, or the casts throw
            // ClassCastException.
            return ((IndexedNodeFilterImpl) state.filter).iterate(state, col);
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0:
         case 1:
         default:
            return super.toString();
         case 2:
            // Calls iterator again, so each toString walks a fresh iteration; the joined elements
            // are wrapped in square brackets.
            SeparatorJoiner joiner = new SeparatorJoiner(", ", 2);
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            joiner.appendTo(builder, this.iterator());
            builder.append(']');
            return builder.toString();
      }
   }

   public SwitchIterable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
