/*
 * Screen names passed to the tracker's screenTracker, one per event source.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthScreen(
    val screenName: String
) {
    LOCAL_AUTH_SCREEN("mobileLocalAuthenticationScreen"),
    LOCAL_AUTH_API("mobileLocalAuthApi")
}
