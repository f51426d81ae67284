/*
 * Exposes a zzez object through the zzlk interface. The only state is the delegate, set once in
 * the constructor; no method adds logic, so results, exceptions and call order are whatever the
 * delegate defines.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

/**
 * Forwards each zzlk call to the delegate with its arguments unchanged. The method names differ
 * between the two sides, so this table is the only mapping.
 */
public final class MeasurementListenerAdapter implements zzlk {
    /**
     * Final, so every forwarding method reaches the same object.
     */
    public final zzez delegate;

    /**
     * Stored without a null check, so a null delegate fails only on the first forwarded call.
     */
    public MeasurementListenerAdapter(zzez delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        delegate.zzi(str, str2, bundle);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle, long j, long j2) {
        // Both longs are passed through in their original positions.
        delegate.zzj(str, str2, bundle, j, j2);
    }

    /**
     * The Map is the delegate's own result, returned without wrapping.
     */
    @Override
    public final Map zzd(String str, String str2, boolean z) {
        return delegate.zzC(str, str2, z);
    }

    @Override
    public final void zze(zzjp callback) {
        delegate.zzd(callback);
    }

    @Override
    public final void zzf(zzjq listener) {
        delegate.zzf(listener);
    }

    @Override
    public final void zzg(zzjq listener) {
        delegate.zzg(listener);
    }

    /**
     * The four String getters pair crosswise: zzh to zzA, zzi to zzB, zzj to zzy, zzk to zzx; keep
     * each pairing when editing.
     */
    @Override
    public final String zzh() {
        return delegate.zzA();
    }

    @Override
    public final String zzi() {
        return delegate.zzB();
    }

    @Override
    public final String zzj() {
        return delegate.zzy();
    }

    @Override
    public final String zzk() {
        return delegate.zzx();
    }

    @Override
    public final long zzl() {
        return delegate.zzz();
    }

    @Override
    public final void zzm(String str) {
        delegate.zzu(str);
    }

    @Override
    public final void zzn(String str) {
        delegate.zzv(str);
    }

    @Override
    public final void zzo(Bundle bundle) {
        delegate.zzl(bundle);
    }

    @Override
    public final void zzp(String str, String str2, Bundle bundle) {
        delegate.zzm(str, str2, bundle);
    }

    /**
     * As with zzd, the List comes straight from the delegate.
     */
    @Override
    public final List zzq(String str, String str2) {
        return delegate.zzn(str, str2);
    }

    @Override
    public final int zzr(String str) {
        return delegate.zzF(str);
    }

    /**
     * The int argument and Object result pass through untouched, with no cast here.
     */
    @Override
    public final Object zzx(int i) {
        return delegate.zzJ(i);
    }
}
