/*
 * Reads the current AuthState from authStateStore for the password reset flow.
 */
package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

internal suspend fun MobileKitAuth.passwordResetAuthState(): AuthState {
    return authStateStore.state
}
