package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Feature for InApp NFC
 */
interface NFCScannerFeature: FeaturesGraph
