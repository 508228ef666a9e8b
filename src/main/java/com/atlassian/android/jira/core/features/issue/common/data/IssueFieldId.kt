/*
 * Maps server field id strings to enum constants, and resolves null, empty or unrecognised ids to
 * one fallback constant.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import android.text.TextUtils

/**
 * Known issue fields, each with its server side field id.
 */
enum class IssueFieldId(val id: String) {
    ISSUE_KEY("issuekey"),
    AFFECTS_VERSIONS("versions"),
    ASSIGNEE("assignee"),
    ATTACHMENT("attachment"),
    COMMENT("comment"),
    COMPONENTS("components"),
    CONFLUENCE_PAGE("confluencePage"),
    CREATED("created"),
    DESCRIPTION("description"),
    DESCRIPTION_ADF("descriptionAdf"),
    ENVIRONMENT("environment"),
    ENVIRONMENT_ADF("environmentAdf"),
    DUE_DATE("duedate"),
    FIX_VERSIONS("fixVersions"),
    FLAGGED("flagged"),
    ISSUE_TYPE("issuetype"),
    JSD_APPROVALS("servicedesk-approvals"),
    JSD_REQUEST_TYPE("servicedesk-customerrequesttype"),
    LABELS("labels"),
    LAST_VIEWED("lastViewed"),
    LINKS("issuelinks"),
    LINKS_PRE_5_0("links"),
    PARENT("parent"),
    PINNED_FIELDS("pinned-fields"),
    PRIORITY("priority"),
    PROJECT("project"),
    REPORTER("reporter"),
    RESOLUTION("resolution"),
    RESOLUTION_DATE("resolutiondate"),
    STATUS("status"),
    SUBTASKS("subtasks"),
    SUMMARY("summary"),
    TIMETRACKING("timetracking"),
    ORIGINAL_ESTIMATE("timeoriginalestimate"),
    TRANSITION("transitions"),
    UPDATED("updated"),
    VOTES("votes"),
    WATCHES("watches"),
    WATCHER_PRE_5_0("watcher"),
    WEB_LINK_PAGE("weblinkPage"),
    WORKLOG("worklog"),
    INCIDENT_LINKING("servicedesk-incident-linking"),
    SERVICEDESK_PRACTICES("servicedesk-practices"),
    INCIDENTS("incidents"),
    COMMUNICATION("communication"),
    CHAT_CHANNEL("chatChannel"),
    EPIC("epic"),
    RESPONDERS("responders"),

    // Fallback for any field id not listed above, e.g. custom fields
    OTHER("");

    /**
     * The server side field id, as [id] gives it.
     */
    val value: String
        get() = id

    companion object {
        /**
         * Null or empty input gives OTHER without searching; otherwise the first constant whose id
         * matches exactly and case-sensitively is returned, or OTHER if none does. For example,
         * "duedate" gives DUE_DATE, "DueDate" gives OTHER, and "" gives OTHER.
         */
        fun from(id: String?): IssueFieldId {
            return (if (!TextUtils.isEmpty(id)) {
                // values() builds a fresh array on each call, so every lookup is a linear scan
                // over all constants.
                values().find { it.id == id }
            } else null)
                ?: OTHER
        }
    }
}
