/*
 * Orders objects according to a mode number. Mode 0 sorts KeyValuePair by key, then value. Modes 1
 * and 3 use natural Comparable order, and mode 2 uses Comparison.compareWith. Mode 4 sorts Views
 * by top edge, and any other mode sorts TimedEntry by ascending timestamp. KEY_ORDER and
 * NATURAL_ORDER are shared instances for modes 0 and 1.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public static final SortComparator KEY_ORDER = new SortComparator(0);
    public static final SortComparator NATURAL_ORDER = new SortComparator(1);
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int mode = this.mode;
        int i = 0;
        switch (mode) {
            case 0:
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                KeyValuePair keyValuePair2 = (KeyValuePair) obj2;
                keyValuePair.getClass();
                keyValuePair2.getClass();
                String str = keyValuePair2.key;
                String str2 = keyValuePair2.value;
                String str3 = keyValuePair.key;
                // Keys decide first; values are compared only when the keys are equal, for example
                // ("a","z") comes before ("b","a").
                int keyOrder = str3.compareTo(str);
                if (keyOrder != 0) {
                    return keyOrder;
                }
                int valueOrder = keyValuePair.value.compareTo(str2);
                if (valueOrder != 0) {
                    return valueOrder;
                }
                return 0;
            case 1:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 2:
                return ((Comparison) obj).compareWith((Comparison) obj2);
            case 3:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 4:
                // Smaller top comes first, so views higher on screen sort earlier.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            default:
                TimedEntry timedEntry = (TimedEntry) obj;
                TimedEntry timedEntry2 = (TimedEntry) obj2;
                long j = timedEntry.timestamp;
                long j2 = timedEntry2.timestamp;
                char[] cArr = CharBuffers.chars;
                // Returns exactly −1, 0 or 1 without subtracting longs. For example, timestamps 5
                // and 9 give −1.
                if (j < j2) {
                    i = -1;
                } else if (j != j2) {
                    i = 1;
                }
                return i;
        }
    }
}
