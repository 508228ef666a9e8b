package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

/**
 * Flag value for boolean & string FFs.
 */
sealed class Flag {
    /**
     * Sealed, so a when over Flag needs only these two cases.
     */
    data class BooleanFlag(val value: Boolean) : Flag()
    data class StringFlag(val value: String) : Flag()
}
