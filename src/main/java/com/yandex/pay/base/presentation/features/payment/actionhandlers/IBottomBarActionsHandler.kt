/*
 * Callbacks for bottom-bar taps: opening the license agreement for an annotation type, or plus
 * points info.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

import com.yandex.pay.base.core.models.annotation.AnnotationType

internal interface IBottomBarActionsHandler {

    fun openLicenseAgreement(annotationType: AnnotationType)
    fun openPlusPointsInfo()
}
