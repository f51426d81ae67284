/*
 * Holds a name, a raw list, an arbitrary value and a StringPairConsumer callback together, each
 * set once by the constructor in final fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ParamsBundle {
    public final String name;
    public final ArrayList items;
    public final Object value;
    public final StringPairConsumer callback;

    public ParamsBundle(String name, ArrayList items, Object value, StringPairConsumer callback) {
        this.name = name;
        this.items = items;
        this.value = value;
        this.callback = callback;
    }
}
