/*
 * Holds app-wide flags that any code can read but only this object can change.
 */
package com.atlassian.android.jira.core.app

object BuildConfigValues {

    var isMAMEnabled = true
        private set

    var isPushRegistrationEnabled: Boolean = !BuildConfig.IS_BENCHMARKING
        private set
}
