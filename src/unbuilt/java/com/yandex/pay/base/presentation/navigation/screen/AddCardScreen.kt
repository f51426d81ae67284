/*
 * Declares the three navigation destinations of the add-card flow, each a `Screen` whose
 * `screenKey` is a global action resource id.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

sealed interface AddCardScreen : Screen {

    object BackendFeedBack : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_backendfeedbackfragment
    }

    object AddCard3DS : AddCardScreen {
        /**
         * This id is stored once when the object is created, while its siblings read theirs
         * through a getter; the value is the same either way.
         */
        override val screenKey: Int = R.id.ypay_action_global_ypay_addcardconfirm3dsfragment
    }

    object AddCardLoading : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_addcardloadingfragment
    }
}
