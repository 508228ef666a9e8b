/*
 * Groups optional issue data read from GraphQL into one holder: ADF description and environment,
 * service desk approvals, incident linking, story point overrides, service desk practices and
 * major incident. Every property is nullable, so a section the response omits stays null and
 * callers must check each one before use.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql

import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals.GraphqlApprovalField
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlIncidentLinking
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlMajorIncident
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlServiceDeskPractices

data class GraphqlIssueFields(
    val descriptionAdf: AdfFieldInfo?,
    val environmentAdf: AdfFieldInfo?,
    val jsdApprovals: GraphqlApprovalField?,
    val jsdIncidentLinking: GraphqlIncidentLinking?,
    val graphqlStoryPointOverrides: GraphqlStoryPointOverrides?,
    val graphqlServiceDeskPractices:GraphqlServiceDeskPractices?,
    val graphqlMajorIncident:GraphqlMajorIncident?
)
