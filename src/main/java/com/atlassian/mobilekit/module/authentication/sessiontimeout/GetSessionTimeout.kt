/*
 * A suspend operator that maps an account to a nullable Long; callers must handle null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface GetSessionTimeout {
    suspend operator fun invoke(account: AuthAccount): Long?
}
