package com.atlassian.mobilekit.eus.analytics

/**
 * Defines the possible actions that can be tracked within an EUS step-up flow.
 *
 * These actions describe the specific interaction or state transition being recorded
 * when capturing user behavior during the step-up authentication process.
 */
enum class EUSStepUpAction(val actionName: String) {
    // generic action for events outside task management: user click, view rendering, etc.
    // examples: "user Clicked on button", "library posted error", "dialog rendered"
    CLICKED("clicked"),
    POSTED("posted"),
    // task related events
    TASK_ABORT("taskAbort"),
    /**
     * TASK_START opens a task; TASK_ABORT, TASK_SUCCESS or TASK_FAIL records how it ended.
     */
    TASK_START("taskStart"),
    TASK_SUCCESS("taskSuccess"),
    TASK_FAIL("taskFail")
}
