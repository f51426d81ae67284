/*
 * OptionCase variant that wraps one OptionData in its final source field.
 */
package unnamed;

public final class OptionHolder extends OptionCase {
    public final OptionData source;

    public OptionHolder(OptionData source) {
        this.source = source;
    }
}
