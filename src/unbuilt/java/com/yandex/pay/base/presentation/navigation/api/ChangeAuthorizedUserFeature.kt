package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * Feature for changing the authorized user.
 */
interface ChangeAuthorizedUserFeature : FeaturesGraph
