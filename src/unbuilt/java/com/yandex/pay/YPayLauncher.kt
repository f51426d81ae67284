package com.yandex.pay

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher

/**
 * Launcher of the Yandex Pay payment flow. Uses ActivityResultLauncher API.
 * The contract is registered in the constructor, so create YPayLauncher
 * together with its ActivityResultCaller.
 * Use [launch] to start the payment.
 */
public class YPayLauncher(
    activityResultCaller: ActivityResultCaller,
    internal val paymentProcessCallback: YPayLauncherCallback
) {
    /**
     * Registration runs during construction because AndroidX throws IllegalStateException if
     * registerForActivityResult is called after the caller reaches STARTED.
     */
    private val internalContractLauncher: ActivityResultLauncher<YPayContractParams> =
        activityResultCaller.registerForActivityResult(YPayContract()) {
            // Each result, including cancellation, goes only to this callback.
            paymentProcessCallback.onResult(it)
        }

    /**
     * Launch Yandex Pay payment.
     *
     * @param yPayContractParams parameters required to start the payment.
     * Refer to [YPayContractParams] for more info.
     */
    public fun launch(
        yPayContractParams: YPayContractParams
    ) {
        internalContractLauncher.launch(yPayContractParams)
    }

}
