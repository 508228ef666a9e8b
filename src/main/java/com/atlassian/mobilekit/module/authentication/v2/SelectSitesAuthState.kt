/*
 * Returns the AuthState currently held by authStateStore, without changing it.
 */
package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

internal suspend fun MobileKitAuth.selectSitesAuthState(): AuthState {
    return authStateStore.state
}
