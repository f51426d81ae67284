/*
 * Abstract custom credential option whose constructor hands nulls and false to the superclass.
 */
package unnamed;

import androidx.credentials.GetCustomCredentialOption;

public abstract class BaseCustomCredentialOption extends GetCustomCredentialOption {

   protected BaseCustomCredentialOption() {
      super(null, null, null, false, null);
   }

}
