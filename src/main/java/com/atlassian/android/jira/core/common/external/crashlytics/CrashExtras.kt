/*
 * Key names for crash report extras; the three MOBILE_API values match the tag keys written
 * literally in DefaultMobileConfigProvider.updateCrashExtras.
 */
package com.atlassian.android.jira.core.common.external.crashlytics

object CrashExtras {
    const val CLOUD_ID = "CLOUD_ID"
    const val ACCOUNT_ID = "ACCOUNT_ID"
    const val FIREBASE_INSTANCE_ID = "FIREBASE_INSTANCE_ID"
    const val MOBILE_API_ENABLED = "MOBILE_API_ENABLED"
    const val MOBILE_API_VERSION_NUMBER = "MOBILE_API_VERSION_NUMBER"
    const val MOBILE_API_VERSION_NAME = "MOBILE_API_VERSION_NAME"
}
