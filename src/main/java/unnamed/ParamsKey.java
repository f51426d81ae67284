/*
 * Value key that pairs a list of strings with a parameter map and compares and hashes by the
 * contents of both, so equal keys match in hash-based collections; toString joins the strings with
 * slashes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParamsKey {
    public final HashMap params;
    public final ArrayList types;

    public ParamsKey(ArrayList types, HashMap params) {
        this.types = types;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParamsKey) {
                ParamsKey paramsKey = (ParamsKey) obj;
                return this.types.equals(paramsKey.types) && this.params.equals(paramsKey.params);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying the types hash by 31 keeps swapped contents from colliding as easily, and
        // the hash stays consistent with equals because both compare the same two fields.
        return this.params.hashCode() + (this.types.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // An empty list prints as "/"; for example, ["a","b"] gives "a/b (params: {...})".
        return (this.types.isEmpty() ? "/" : String.join("/", this.types)) + " (params: " + this.params + ")";
    }
}
