/*
 * Enumerates the event verbs, each holding the string the tracker receives as its action name.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreAction(val actionName: String) {
    READ("read"),
    UPDATE("update"),
    REPORT("report"),
    SHOWN("shown"),
    RECEIVED("received"),
    TASK_START("taskStart"),
    TASK_SUCCESS("taskSuccess"),
    TASK_FAIL("taskFail")
}
