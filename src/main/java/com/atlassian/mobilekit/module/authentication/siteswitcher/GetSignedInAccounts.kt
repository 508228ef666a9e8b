package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import kotlinx.coroutines.flow.Flow

/** The signed-in accounts, by local account id, as they change. */
interface GetSignedInAccounts {
    operator fun invoke(): Flow<Map<String, AuthAccount>>
}
