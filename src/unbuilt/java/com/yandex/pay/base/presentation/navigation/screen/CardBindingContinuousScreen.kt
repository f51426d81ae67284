/*
 * Declares the two destinations of the continuous card-binding flow, a 3DS screen and a backend
 * feedback screen, each keyed by a global navigation action id.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

sealed interface CardBindingContinuousScreen : Screen {

    object CardBinding3DSScreen : CardBindingContinuousScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_confirm3dsfragment2
    }

    object BackendFeedBack : CardBindingContinuousScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_feedbackfragment
    }
}
