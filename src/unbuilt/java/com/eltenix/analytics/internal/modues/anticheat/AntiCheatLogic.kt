/*
 * Verifies a receipt by asking the anti-cheat service taken from the factory for its status and
 * passing that response straight to the completion handler, on whichever thread calls it.
 */
package com.eltenix.analytics.internal.modues.anticheat

import com.eltenix.analytics.external.anticheat.DTDVerifyResponse
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.services.IAntiCheatService

internal class AntiCheatLogic(serviceFactory: IServicesFactory) : IAntiCheatLogic {

    private var antiCheatService: IAntiCheatService = serviceFactory.antiCheatService

    override fun verifyPaymentWithCompletion(
        receipt: Receipt,
        completionHandler: (DTDVerifyResponse) -> Unit,
    ) = completionHandler(
        antiCheatService.receiveReceiptStatus(receipt)
    )
}
