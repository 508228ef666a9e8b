/*
 * Holds one flag entry: its key, value and type as plain strings, a FlagReason, and a rule id that
 * may be null.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.FlagReason

data class DbFlagDetails(
    val flagKey: String,
    val flag: String,
    val flagType: String,
    val reason: FlagReason,
    val ruleId: String?
)
