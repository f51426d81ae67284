/*
 * Declares the three destinations of the return-variant card-binding flow as `Screen` objects
 * keyed by global action resource ids.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

/**
 * The interface is sealed, so every screen of this flow is one of the objects below, and a `when`
 * over them needs no `else` branch.
 */
sealed interface CardBindingReturnVariantScreen : Screen {

    object CardBinding3DSScreen : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantconfirm3dsfragment
    }

    object BackendFeedBack : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantfeedbackfragment
    }

    object Loading : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantloadingfragment
    }
}
