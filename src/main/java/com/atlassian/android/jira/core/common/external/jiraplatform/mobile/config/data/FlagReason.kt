package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

/**
 * Reason for the variation of FF.
 */
enum class FlagReason {
    /**
     * Declaration order fixes ordinal and compareTo; reordering entries changes both.
     */
    OFF,
    FALLTHROUGH,
    RULE_MATCH,
    TARGET_MATCH,
    INELIGIBLE,
    UNKNOWN,
}
