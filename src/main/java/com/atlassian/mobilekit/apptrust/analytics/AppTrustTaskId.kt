/*
 * Task identifiers; id is the string stored under taskId in task analytics attributes.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustTaskId(val id: String) {
    CHALLENGE_REST_API("challengeRestApi"),
    ASSERT_REST_API("assertRestApi"),
    DEVICE_INTEGRITY_ASSERT_REST_API("deviceIntegrityAssertRestApi"),
    PLAY_INTEGRITY_API("playIntegrityApi"),
}
