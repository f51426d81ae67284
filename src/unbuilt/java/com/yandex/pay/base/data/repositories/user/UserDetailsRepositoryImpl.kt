/*
 * A session-scoped user details store that passes null to UserDetailsRepository as its starting
 * value.
 */
package com.yandex.pay.base.data.repositories.user

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class UserDetailsRepositoryImpl @Inject constructor() :
    UserDetailsRepository(null)
