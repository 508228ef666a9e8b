/*
 * Lists the action names that AuthTokenAnalytics sends as each UI, track or operational event's
 * action, through actionName.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Each constant carries the exact action string written into the analytics event, so renaming a
 * constant leaves the sent value unchanged, but editing the string changes what is recorded.
 */
enum class AuthTokenAction(val actionName: String) {
    NONE_ACTION("none"),

    CLICKED("clicked"),
    SHOWN("shown"),
    RETRIEVED("retrieved"),
    FAILED("failed"),
    REPORT("report"),
    FORCED("forced"),
    SUCCESS("success"),
    LAUNCHED("launched"),
    TASK_START("taskStart"),
    TASK_SUCCESS("taskSuccess"),
    TASK_FAIL("taskFail"),
}
