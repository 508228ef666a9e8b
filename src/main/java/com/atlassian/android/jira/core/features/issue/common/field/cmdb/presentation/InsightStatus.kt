/*
 * Lists the three states Insight can be in.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

enum class InsightStatus {
    AVAILABLE, UNAVAILABLE, FIELD_CONFIG_ERROR
}
