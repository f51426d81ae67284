/*
 * A FirebaseException subtype created with or without a detail message.
 */
package unnamed;

import com.google.firebase.FirebaseException;

public final class ProviderException extends FirebaseException {
   public ProviderException() {
   }

   public ProviderException(String message) {
      super(message);
   }
}
