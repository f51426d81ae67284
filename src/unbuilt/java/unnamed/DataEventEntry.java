/*
 * Queued data event holding a type, registration, snapshot and optional previous child name.
 * Firing hands the entry back to its registration, and toString renders it for logs.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;

public final class DataEventEntry implements EventCallback {
    public final int eventType;
    public final EventRegistration registration;
    public final DataSnapshot snapshot;
    public final String previousName;

    public DataEventEntry(int eventType, EventRegistration eventRegistration, DataSnapshot dataSnapshot, String previousName) {
        this.eventType = eventType;
        this.registration = eventRegistration;
        this.snapshot = dataSnapshot;
        this.previousName = previousName;
    }

    @Override
    public final void fire() {
        // The registration receives this whole entry, so it has access to all four fields.
        this.registration.d(this);
    }

    @Override
    public final String toString() {
        // Type 5 prints the value directly after the event name; other types wrap key and value in
        // braces, as in "path: name: { key: value }".
        if (this.eventType == 5) {
            StringBuilder sb = new StringBuilder();
            Path path = this.snapshot.getRef().getPath();
            if (this.eventType != 5) {
                path = path.r();
            }
            sb.append(path);
            sb.append(": ");
            sb.append(HttpMethods.eventName(this.eventType));
            sb.append(": ");
            // getValue(true) gives the value in export format, which includes priority data.
            sb.append(this.snapshot.getValue(true));
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        Path path2 = this.snapshot.getRef().getPath();
        // For types other than 5, the printed path is the result of r() on the snapshot's path
        // rather than the path itself.
        if (this.eventType != 5) {
            path2 = path2.r();
        }
        sb2.append(path2);
        sb2.append(": ");
        sb2.append(HttpMethods.eventName(this.eventType));
        sb2.append(": { ");
        sb2.append(this.snapshot.getKey());
        sb2.append(": ");
        sb2.append(this.snapshot.getValue(true));
        sb2.append(" }");
        return sb2.toString();
    }
}
