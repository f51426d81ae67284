/*
 * ComparatorBuilder step that maps each comparison's sign to one of the shared LESS, EQUAL or
 * GREATER results; toInt returns 0.
 */
package unnamed;

import java.util.Comparator;

public final class ResultComparator extends ComparatorBuilder {
  /**
   * Only the sign matters: -5 gives LESS, 0 gives EQUAL and 3 gives GREATER.
   */
  public static ComparatorBuilder ofSign(int sign) {
    if (sign < 0) {
      return ComparatorBuilder.LESS;
    }
    return sign > 0 ? ComparatorBuilder.GREATER : ComparatorBuilder.EQUAL;
  }

  @Override
  public final ComparatorBuilder doCompare(int a, int b) {
    return ofSign(Integer.compare(a, b));
  }

  @Override
  public final ComparatorBuilder doCompare(long a, long b) {
    return ofSign(Long.compare(a, b));
  }

  @Override
  public final ComparatorBuilder compare(Object left, Object right, Comparator comparator) {
    return ofSign(comparator.compare(left, right));
  }

  @Override
  public final ComparatorBuilder compare(boolean a, boolean b) {
    return ofSign(Boolean.compare(a, b));
  }

  @Override
  public final ComparatorBuilder withNullsLast(boolean first, boolean second) {
    // The arguments are swapped, so first true and second false gives Boolean.compare(false, true)
    // = -1, which maps to LESS.
    return ofSign(Boolean.compare(second, first));
  }

  @Override
  public final int toInt() {
    return 0;
  }
}
