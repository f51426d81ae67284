package com.yandex.pay.base.button

import com.yandex.pay.YPayButtonLauncher
import com.yandex.pay.YPayLauncher
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost

/**
 * Yandex Pay button public interface + [ButtonStoreHost] support
 */
interface PayButtonStoreHost : ButtonStoreHost, YPayButtonLauncher {
    /**
     * Takes the launcher this button host works with.
     */
    fun bindLauncher(yPayLauncher: YPayLauncher)
}
