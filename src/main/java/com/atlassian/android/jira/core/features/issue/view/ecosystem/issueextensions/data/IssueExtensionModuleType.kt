/*
 * Turns a module type string into an enum value, with anything unrecognised falling back to
 * UNKNOWN.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

enum class IssueExtensionModuleType {
    WEB_PANEL,
    ISSUE_MODULE,
    UNKNOWN;

    companion object {

        /**
         * Matching is exact and case-sensitive against constant names, so null or "web_panel"
         * gives UNKNOWN.
         */
        fun from(value: String?): IssueExtensionModuleType = when (value) {
            WEB_PANEL.name -> WEB_PANEL
            ISSUE_MODULE.name -> ISSUE_MODULE
            else -> UNKNOWN
        }
    }
}
