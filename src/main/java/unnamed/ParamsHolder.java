/*
 * Keeps the given raw Map, uncopied, in one final public field.
 */
package unnamed;

import java.util.Map;

public final class ParamsHolder {
    public final Map params;

    public ParamsHolder(Map params) {
        this.params = params;
    }
}
