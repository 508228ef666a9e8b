/*
 * Actions for app trust analytics events; actionName is the string handed to the tracker.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticAction (val actionName: String) {

    NONE("none"),
    REQUEST("request"),
    TASK_START("taskStart"),
    TASK_SUCCESS("taskSuccess"),
    TASK_FAIL("taskFail"),
    ;
}
