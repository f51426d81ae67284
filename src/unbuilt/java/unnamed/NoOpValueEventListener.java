/*
 * Database value listener whose two callbacks have empty bodies, so data changes and cancellation
 * errors are ignored.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class NoOpValueEventListener implements ValueEventListener {
    @Override
    public final void onCancelled(DatabaseError error) {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
    }
}
