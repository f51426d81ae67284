/*
 * Session-scoped holder of default-card state that starts at Initial and is reset to Initial
 * whenever a different token is authorized.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class DefaultCardRepository @Inject constructor() :
    BaseStateFlowRepository<DefaultCardRepositoryState>(DefaultCardRepositoryState.Initial)
