/*
 * Names each app trust operation that analytics events can report on, each paired with the string
 * id it carries.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticActionSubjectId(val subjectId: String) {
    CHALLENGE_API("challengeApi"),
    ASSERT_API("assertApi"),
    DEVICE_INTEGRITY_ASSERT_API("deviceIntegrityAssertApi"),
    APP_TRUST_API_CHECK("appTrustApiCheck"),
    APP_TRUST_JWT("appTrustJwt"),
    APP_TRUST_TOKEN_REFRESH("appTrustTokenRefresh"),
    PLAY_INTEGRITY_API("playIntegrityApi"),
}
