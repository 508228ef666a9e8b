/*
 * Kinds of value a dashboard issue table field can hold.
 */
package com.atlassian.android.jira.core.features.dashboards.local

/**
 * Gson writes these by constant name inside stored JSON, so a renamed constant no longer matches
 * values already saved.
 */
enum class FieldType {
    PRIORITY,
    STATUS,
    ISSUE_TYPE,
    PROJECT_COMPONENTS,
    LABELS,
    USERS,
    TEXT,
    VERSIONS,
    DATE,
    ISSUE_KEY,
    PROJECT,
    TIME_ESTIMATE,
    TIME_ORIGINAL_ESTIMATE,
    TIME_SPENT,
    STORY_POINTS,
    SPRINT,
    FLAGGED,
    USER_PICKER,
    FLOAT,
    CHECK_BOXES,
    DATE_TIME,
    RADIO_BUTTONS,
    RESOLUTION,
    SELECT,
    MULTI_USER_PICKER,
    URL,
    AFFECTED_SERVICES,
    COLOR,
    DATE_PICKER,
    EPIC_NAME,
    MULTI_SELECT
}
