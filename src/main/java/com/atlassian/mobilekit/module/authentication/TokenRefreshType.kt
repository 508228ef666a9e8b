package com.atlassian.mobilekit.module.authentication

/**
 * What a stored token needs before it is used: nothing, a refresh, or an expansion to the scopes
 * the app asks for that it lacks.
 */
sealed class TokenRefreshType {
    data object None : TokenRefreshType()
    data object Refresh : TokenRefreshType()
    data object Expansion : TokenRefreshType()
}
