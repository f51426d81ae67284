/*
 * Value type wrapping a day count; equality and hashing use that count alone.
 */
package unnamed;

public final class Day implements Countable {
    public final int count;

    public Day(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Day)) {
            return false;
        }
        return this.count == ((Day) obj).count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the count itself, so Day(7) hashes to 7.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // Builds the Day(count= text by passing the count and the closing parenthesis to
        // IntTextAppender.appendAndFinish.
        return IntTextAppender.appendAndFinish(new StringBuilder("Day(count="), this.count, ')');
    }
}
