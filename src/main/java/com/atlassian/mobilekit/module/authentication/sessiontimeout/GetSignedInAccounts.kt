/*
 * An operator returning a Flow in which each emission is a whole collection of accounts, not a
 * single account.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import kotlinx.coroutines.flow.Flow

interface GetSignedInAccounts {
    operator fun invoke(): Flow<Collection<AuthAccount>>
}
