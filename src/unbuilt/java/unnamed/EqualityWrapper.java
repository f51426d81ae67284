/*
 * Makes equality and hashing depend only on the contents map, so two wrappers holding equal maps
 * compare equal and hash alike.
 */
package unnamed;

public final class EqualityWrapper extends ValueWrapperBase {
    public final MemberMap contents = new MemberMap();

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof EqualityWrapper && ((EqualityWrapper) obj).contents.equals(this.contents));
    }

    @Override
    public final int hashCode() {
        return this.contents.hashCode();
    }
}
