/*
 * Forwards JSON reads and writes to a settable delegate adapter, and calls the illegal-state
 * helper whenever no delegate has been assigned yet.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class DelegatingTypeAdapter extends StreamTypeAdapter {
    public StreamTypeAdapter delegate;

    @Override
    public final Object read(JsonReader reader) {
        // The field is read once into a local, so the null check and the call always use the same
        // adapter.
        StreamTypeAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate.read(reader);
        }
        ExceptionThrowers.throwIllegalStateEmpty();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        StreamTypeAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.write(jsonWriter, value);
        } else {
            ExceptionThrowers.throwIllegalStateEmpty();
        }
    }
}
