/*
 * Lists the screen names that AuthTokenAnalytics uses to open the screen tracker for every event,
 * through screenName.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthTokenScreen(val screenName: String) {
    MOBILE_OAUTH_SCREEN("mobileOAuthScreen"),
    MOBILE_AUTH_TOKEN_API("mobileAuthTokenApi"),
    MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN("mobileOAuthUseCase"),
    MOBILE_DEVICE_INTEGRITY("deviceIntegrity"),
    MANAGE_BROWSER_SESSION_SCREEN("manageBrowserSessionScreen"),
    MOBILE_AUTH_TOKEN_LIB("mobileAuthTokenLib"),
}
