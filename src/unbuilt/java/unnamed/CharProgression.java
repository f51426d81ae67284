/*
 * Describes an ascending char range with step 1 that is iterated by handing its start, stored end
 * and step to a char range iterator.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class CharProgression implements Iterable, ListIteratorMarker {
   @NotNull
   public static final DefaultConstructorSentinel EMPTY = new DefaultConstructorSentinel(null);
   public final char start;
   public final char end;
   public final int step;

   public CharProgression(char start, char end) {
      this.start = start;
      // The stored end is whatever progressionLast returns for this start, end and step 1, which
      // is not necessarily the end passed in.
      this.end = (char)SessionUtils.progressionLast(start, end, 1);
      this.step = 1;
   }

   @Override
   public final Iterator iterator() {
      // Each call builds a fresh iterator, so separate loops over one progression do not share
      // position.
      return new CharRangeIterator(this.start, this.end, this.step);
   }
}
