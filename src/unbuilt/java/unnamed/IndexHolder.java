/*
 * SessionUtils subtype that only carries an immutable integer index.
 */
package unnamed;

public final class IndexHolder extends SessionUtils {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
