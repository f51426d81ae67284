/*
 * A factory that ignores the requested class and always builds the purchase view model for the
 * stored purchase id.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
   public final PurchaseId purchaseId;

   public ViewModelFactory2(PurchaseId purchaseId) {
      this.purchaseId = purchaseId;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // Only forces a NullPointerException when modelClass is null.
      modelClass.getClass();
      return new SberPayPurchaseViewModel(this.purchaseId);
   }
}
