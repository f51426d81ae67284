/*
 * Single-method callback that receives two strings in one call.
 */
package unnamed;

public interface StringPairConsumer {
    public void accept(String s, String p);
}
