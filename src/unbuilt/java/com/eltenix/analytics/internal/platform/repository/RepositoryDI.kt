/*
 * Builds each platform repository on first access and keeps it for the lifetime of this holder,
 * with all of them sharing one Context. PUBLICATION mode lets concurrent first accesses each run
 * the initialiser, but only one instance is published, so constructors must tolerate running more
 * than once.
 */
package com.eltenix.analytics.internal.platform.repository

import android.content.Context
import com.eltenix.analytics.internal.platform.repository.android.AndroidApplication
import com.eltenix.analytics.internal.platform.repository.android.AndroidConstants
import com.eltenix.analytics.internal.platform.repository.android.AndroidContextAPI
import com.eltenix.analytics.internal.platform.repository.playservice.ReferrerClient
import com.eltenix.analytics.internal.platform.repository.utils.ElteNixUdid

internal class RepositoryDI(val context: Context) {

    internal val applicationRepository by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ApplicationRepository(AndroidApplication(context))
    }

    internal val deviceRepository by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Each construction creates its own AndroidConstants, AndroidContextAPI and ElteNixUdid,
        // which are not shared with the other repositories.
        DeviceRepository(
            androidConstants = AndroidConstants(),
            androidContextAPI = AndroidContextAPI(context),
            elteNixUdid = ElteNixUdid()
        )
    }

    internal val googleApiRepository by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GoogleApiRepository(context)
    }

    internal val playServiceRepository by lazy(LazyThreadSafetyMode.PUBLICATION) {
        PlayServiceRepository(ReferrerClient(context))
    }

    internal val huaweiApiRepository by lazy(LazyThreadSafetyMode.PUBLICATION) {
        HuaweiApiRepository(context)
    }
}
