/*
 * Lists the known string flag variants, each with its lowercase text form.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

/**
 * Match server text against value, not the enum name; NOT_ENROLLED's text is "not-enrolled".
 */
enum class StringFlagValue(val value: String) {
    EXPERIMENT("experiment"),
    NOT_ENROLLED("not-enrolled"),
    CONTROL("control")
}
