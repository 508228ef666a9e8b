/*
 * Reads the current AuthState from authStateStore for the login-with-account flow.
 */
package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

internal suspend fun MobileKitAuth.newLoginFlowAuthState(): AuthState {
    return authStateStore.state
}
