/*
 * Carries a single DisplayInfo reference in a final public field.
 */
package unnamed;

public final class DisplayInfoHolder  {
  public final DisplayInfo displayInfo;

  public DisplayInfoHolder(DisplayInfo displayInfo) {
    this.displayInfo = displayInfo;
  }
}
