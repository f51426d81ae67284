package com.yandex.pay.core.network.polling

import kotlin.time.Duration

/**
 * Configurable options of polling
 *
 * @property nextInterval time between repeat requests.
 *
 * @property timeout time in which a request can be repeated.
 */
internal class PollingOptions(
    val nextInterval: Duration,
    val timeout: Duration,
)
