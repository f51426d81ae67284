/*
 * FutureHolder subclass whose only addition is DEFAULT_VALUE, set to 0.
 */
package unnamed;

public class DefaultConfig extends FutureHolder {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }
}
