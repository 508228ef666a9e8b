/*
 * Site-wide permission keys, each sent as its own constant's name.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

enum class GlobalPermission(override val key: String) : Permission {
    ADMINISTER("ADMINISTER"),
    USER_PICKER("USER_PICKER"),
    CREATE_PROJECT("CREATE_PROJECT")
}
