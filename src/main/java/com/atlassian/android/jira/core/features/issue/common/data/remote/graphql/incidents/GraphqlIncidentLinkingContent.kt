/*
 * Carries a single flag telling whether linked incidents are present.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents

data class GraphqlIncidentLinkingContent(
    val hasLinkedIncidents: Boolean
)
