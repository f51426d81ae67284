/*
 * Success callback for a Notice that ignores the value and returns Unit.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice

internal object NoticeNoOpConsumer : (Notice) -> Unit {
    override fun invoke(notice: Notice) = Unit
}
