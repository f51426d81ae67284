/*
 * Finds advertising data and resolves a device id that stays the same across launches.
 * loadAdvertisingData tries the static providers in list order until one returns data, then
 * remembers that provider and asks only it on later calls. resolveDeviceId prefers the id from
 * that data, then an in-memory cached id, then a stored preference, and finally stores the
 * per-process random UUID. All state lives in static fields, which are read and written without
 * locking.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.bidmachine.core.Logger;
import io.bidmachine.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingIdHelper {

    /**
     * Generated once per process and used only when there is no usable advertising id and no
     * stored uuid.
     */
    public static final String sessionUuid = UUID.randomUUID().toString();

    /**
     * Order matters: the default provider is tried before the fallback one.
     */
    public static final ArrayList<AdvertisingIdProvider> providers = new ArrayList<>(2);

    static {
        providers.add(new DefaultAdvertisingIdProvider());
        providers.add(new FallbackAdvertisingIdProvider());
    }

    public static void loadAdvertisingData(Context context) {
        // The first call that gets data fixes activeProvider; if every provider returns null or
        // throws, it stays null and the next call scans the list again.
        if (activeProvider == null) {
            for (AdvertisingIdProvider infoLoader : providers) {
                AdvertisingDataManager$AdvertisingData advertisingData = null;
                AtomicBoolean enabled = infoLoader.enabled;
                if (enabled.get()) {
                    try {
                        advertisingData = infoLoader.fetch(context);
                    } catch (NoClassDefFoundError e) {
                        // the provider's classes are missing, so it is not asked again
                        enabled.set(false);
                        Logger.error(e);
                    } catch (Throwable e) {
                        Logger.error(e);
                    }
                }
                if (advertisingData != null) {
                    activeProvider = infoLoader;
                    AdvertisingIdHelper.advertisingData = advertisingData;
                    return;
                }
            }
        } else {
            AdvertisingDataManager$AdvertisingData advertisingData = null;
            AtomicBoolean enabled = activeProvider.enabled;
            if (enabled.get()) {
                try {
                    advertisingData = activeProvider.fetch(context);
                } catch (NoClassDefFoundError e) {
                    // As in the scan branch, a missing class disables the provider for good;
                    // activeProvider stays set, so later calls fetch nothing more.
                    enabled.set(false);
                    Logger.error(e);
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
            // A failed or empty refresh keeps the previous advertisingData instead of clearing it.
            if (advertisingData != null) {
                AdvertisingIdHelper.advertisingData = advertisingData;
            }
        }
    }

    public static AdvertisingDataManager$AdvertisingData advertisingData;
    public static String cachedId;
    public static AdvertisingIdProvider activeProvider;

    public static String resolveDeviceId(Context context) {

        String id = advertisingData != null ? advertisingData.getId() : null;
        if (!TextUtils.isEmpty(id) && !"00000000-0000-0000-0000-000000000000"
                .equals(id)) { // <- an all-zero id counts as missing
            return id;
        }

        // The cache is checked before preferences so disk is read at most until an id is found.
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }

        SharedPreferences prefs =
                context.getSharedPreferences("ad_core_preferences", Context.MODE_PRIVATE);
        String uuId = PreferenceUtils.getString(prefs, "uuid");

        if (!TextUtils.isEmpty(uuId)) {
            cachedId = uuId;
            return cachedId;
        }

        // On a first run the session UUID is written, and later processes read it back from
        // preferences, so the id survives restarts.
        cachedId = sessionUuid;
        prefs.edit().putString("uuid", cachedId).apply();
        return cachedId;
    }
}
