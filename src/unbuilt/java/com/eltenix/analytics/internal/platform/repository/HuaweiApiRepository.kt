/*
 * Wraps the Huawei library's token lookup and copies its token ID, limit-ad-tracking flag and
 * exception into the SDK's HuaweiTokenData.
 */
package com.eltenix.analytics.internal.platform.repository

import android.content.Context
import com.eltenix.analytics.internal.platform.HuaweiTokenData
import com.eltenix.huawei.Huawei

internal class HuaweiApiRepository(val context: Context) : IHuaweiApiRepository {

    /**
     * Created once per repository and reused by every getTokenData call.
     */
    private val huawei = Huawei(context)

    override fun getTokenData(): HuaweiTokenData =
        huawei.getToken().let {
            return@let HuaweiTokenData(
                tokenId = it.tokenId,
                isLimitAdTrackingEnabled = it.isLimitAdTrackingEnabled,
                exception = it.exception
            )
        }
}
