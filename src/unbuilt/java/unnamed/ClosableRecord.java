/*
 * Carries a code, a name and a payload in final fields. The constructor rejects a null name with a
 * NullPointerException through name.getClass(), and close releases nothing.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableRecord implements Closeable {
    public final int code;
    public final String name;
    public final RecordPayload payload;

    public ClosableRecord(int code, String name, RecordPayload payload) {
        name.getClass();
        this.code = code;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final void close() {}
}
