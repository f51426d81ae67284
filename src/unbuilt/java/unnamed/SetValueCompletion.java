/*
 * Completion callback for a setValue write. accept builds a DatabaseError from the error and
 * message with Repo.c, then hands it in turn to Repo.d with the "setValue" label, to Repo.e with
 * the stored timestamp, and finally to the repo's i method with the listener and path.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public final class SetValueCompletion implements StringPairConsumer {
   public final Repo repo;
   public final Path path;
   public final long timestamp;
   public final DatabaseReference.CompletionListener listener;

   public SetValueCompletion(Repo repo, Path path, long timestamp, DatabaseReference.CompletionListener listener) {
      this.repo = repo;
      this.path = path;
      this.timestamp = timestamp;
      this.listener = listener;
   }

   @Override
   public final void accept(String error, String message) {
      // Every later step receives this one DatabaseError instance.
      DatabaseError dbError = Repo.c(error, message);
      Repo.d(this.repo, "setValue", this.path, dbError);
      Repo.e(this.repo, this.timestamp, this.path, dbError);
      this.repo.i(this.listener, dbError, this.path);
   }
}
