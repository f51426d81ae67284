/*
 * Builds a PurchaseViewModel around the stored PurchaseResult2 for every request, whatever class
 * is asked for.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final PurchaseResult2 delegate;

    public ViewModelFactory(PurchaseResult2 purchaseResult) {
        this.delegate = purchaseResult;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        // getClass() only null-checks modelClass, which otherwise has no effect on the result.
        modelClass.getClass();
        return new PurchaseViewModel(this.delegate);
    }
}
