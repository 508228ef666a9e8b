/*
 * Holds practice strings; a null list differs from an empty one.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents

data class GraphqlServiceDeskPracticesContent(
    val serviceDeskPractices: List<String>?
)
