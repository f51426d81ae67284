/*
 * Holds one shared instance of a CloneableBase subclass declaring no fields.
 */
package unnamed;

public final class DefaultInstance2 extends CloneableBase {

  public static final DefaultInstance2 INSTANCE = new DefaultInstance2();

}
