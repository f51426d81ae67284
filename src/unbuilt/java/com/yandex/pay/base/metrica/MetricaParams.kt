/*
 * Builds string-keyed analytics parameter maps: one describes the build and the host app, and the
 * other describes the merchant. Both methods build a new map on each call from their arguments and
 * fixed keys.
 */
package com.yandex.pay.base.metrica

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.utils.isDebugBuild

object MetricaParams {

    private const val KEY_IS_DEBUG = "is_debug"
    private const val KEY_PAY_VERSION = "pay_version"
    private const val KEY_SDK = "sdk"
    private const val KEY_HOST_APP = "host_app"

    private const val KEY_MERCHANT_ID = "merchant_id"
    private const val KEY_MERCHANT_NAME = "merchant_name"
    private const val KEY_MERCHANT_URL = "merchant_url"

    /**
     * Every value is a string. The debug flag becomes "true" or "false", and the host app entry is
     * whatever package name the caller passes.
     */
    fun environmentParams(packageName: String): Map<String, String> = mapOf(
        KEY_IS_DEBUG to isDebugBuild().toString(),
        KEY_PAY_VERSION to "2.1.0",
        KEY_HOST_APP to packageName,
        KEY_SDK to "com.yandex.pay.base",
    )

    fun merchantParams(
        merchantData: MerchantData
    ): Map<String, String> {
        val merchantParams = mutableMapOf<String, String>()
        with(merchantParams) {
            put(KEY_MERCHANT_ID, merchantData.id.value)
            put(KEY_MERCHANT_NAME, merchantData.name.value)
            // The URL entry is added only when the merchant has a URL. A merchant without one
            // yields a two-entry map with no URL key, not an empty value.
            merchantData.url?.let {
                put(KEY_MERCHANT_URL, it.value)
            }
        }
        return merchantParams
    }

}
