package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

/**
 * FF.
 *
 * @param flagKey Flag key.
 * @param flag Value of the FF.
 * @param reason Reason for the variation of the FF. For example: [FlagReason.FALLTHROUGH]
 * @param ruleId Rule id associated with the FF.
 */
data class FlagDetails(
    val flagKey: String,
    val flag: Flag,
    val reason: FlagReason,
    val ruleId: String?,
    /**
     * The server's name for the flag's type, as stored with it; null when unknown.
     */
    val flagType: String? = null
)
