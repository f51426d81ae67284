/*
 * Registers interest in a QuerySpec without producing or handling events: equality and hashing
 * rest only on the spec, and the event and error callbacks do nothing.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

public final class QueryEventRegistration extends EventRegistration {
    public final QuerySpec querySpec;

    public QueryEventRegistration(QuerySpec querySpec) {
        this.querySpec = querySpec;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null value or another registration type is never equal, which keeps equals consistent
        // with the spec-based hashCode.
        return (obj instanceof QueryEventRegistration) && ((QueryEventRegistration) obj).querySpec.equals(this.querySpec);
    }

    @Override
    public final QuerySpec e() {
        return this.querySpec;
    }

    @Override
    public final int hashCode() {
        return this.querySpec.hashCode();
    }

    @Override
    public final boolean f(EventRegistration eventRegistration) {
        return eventRegistration instanceof QueryEventRegistration;
    }

    @Override
    public final boolean g(int i) {
        return false;
    }

    @Override
    public final void c(DatabaseError databaseError) {
    }

    @Override
    public final void d(DataEventEntry dataEventEntry) {
    }

    @Override
    public final EventRegistration a(QuerySpec spec) {
        // Copies carry only the new spec, as there is no other state.
        return new QueryEventRegistration(spec);
    }

    @Override
    public final DataEventEntry b(EventChange change, QuerySpec spec) {
        // No event entry is built for any change.
        return null;
    }
}
