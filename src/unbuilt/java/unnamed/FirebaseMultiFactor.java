/*
 * MultiFactor backed by a delegate that must not be null. a() copies the elements of the two lists
 * held in the delegate's m into one new list, phone entries first and TOTP entries after, and
 * gives an empty list when m is null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactor;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzbl;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseMultiFactor extends MultiFactor {
    public final zzad delegate;

    public FirebaseMultiFactor(zzad delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ArrayList a() {
        zzbl multiFactorInfo = this.delegate.m;
        if (multiFactorInfo != null) {
            // A new list is built on every call, so adding to or removing from it leaves the
            // delegate's lists unchanged.
            ArrayList arrayList = new ArrayList();
            for (PhoneMultiFactorInfo info : (List<PhoneMultiFactorInfo>) multiFactorInfo.b) {
                arrayList.add(info);
            }
            for (TotpMultiFactorInfo info : (List<TotpMultiFactorInfo>) multiFactorInfo.c) {
                arrayList.add(info);
            }
            return arrayList;
        }
        return new ArrayList();
    }
}
