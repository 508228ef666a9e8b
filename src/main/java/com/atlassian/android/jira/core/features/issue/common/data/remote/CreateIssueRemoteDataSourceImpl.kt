/*
 * Builds the create-issue metadata for a project and issue type by merging REST create-meta fields
 * with a field order taken from a GraphQL create layout. getCreateMeta fetches the fields, the
 * layout and the incident entitlement in parallel, then passes the combined result through the
 * transformer and the major-incident filter. When a parent issue id is given, the layout comes
 * from the subtask query; otherwise it comes from the plain create-layout query. Each fetch path
 * wraps its outcome in a Result so analytics can record it, then rethrows any error to the caller.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.IssueCreateFieldLayoutTransformer
import com.atlassian.android.jira.core.features.issue.create.trackCreateSubtaskFieldLayout
import com.atlassian.android.jira.core.features.issue.create.trackCreateSubtaskFieldLayoutFailed
import com.atlassian.android.jira.core.features.issue.create.trackGetCreateMetaFieldsFailed
import com.atlassian.android.jira.core.features.issue.create.trackTotalNumberOfFieldsFromCreateMetaFields
import com.atlassian.android.jira.core.features.issue.create.trackViewedCreateIssueFieldLayout
import com.atlassian.android.jira.core.gira.GetIssueCreateLayoutQuery
import com.atlassian.android.jira.core.gira.GetIssueSubtaskCreateLayoutQuery
import com.atlassian.android.jira.core.gira.type.JiraIssueTypeInput
import com.atlassian.android.jira.core.gira.type.JiraParentIdInput
import com.atlassian.android.jira.core.gira.type.JiraProjectInput
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.coroutine.runParallel
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentEntitlement
import javax.inject.Inject

@Suppress("TooGenericExceptionCaught")
open class CreateIssueRemoteDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val rest: RestIssueClient,
    private val restCreateMetaFieldsTransformer: RestCreateMetaFieldsTransformer,
    private val issueCreateFieldLayoutTransformer: IssueCreateFieldLayoutTransformer,
    private val analytics: JiraUserEventTracker,
    private val getIncidentEntitlementUseCase: GetIncidentEntitlementUseCase,
) : CreateIssueRemoteDataSource {

    /**
     * A failure in any of the three fetches, or in the transformer, reaches the catch below, so
     * the caller either gets a complete CreateMeta or an exception.
     */
    override suspend fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long,
        parentIssueId: Long?
    ): CreateMeta = try {
        // The fourth lambda receives the three fetch results in order: fields, field order and
        // entitlement. The REST fetch also reports its total field count to analytics.
        Result.success(
            runParallel(
                { rest.getCreateMetaFields(projectId, issueTypeId).also { analytics.trackTotalNumberOfFieldsFromCreateMetaFields(it.total) } },
                {
                    // A non-null parentIssueId selects the subtask layout. Both branches yield a
                    // field order from the same transformer, so the merge step does not depend on
                    // which layout was used.
                    if (parentIssueId != null) getSubtaskFieldsOrder(
                        projectId,
                        issueTypeId,
                        parentIssueId
                    ) else fetchFieldsOrder(projectId, issueTypeId)
                },
                { getIncidentEntitlementUseCase.execute() },
                { fields, fieldsOrder, incidentEntitlement ->
                    filterOutNotEntitledFields(
                        restCreateMetaFieldsTransformer.toAppModel(fields, fieldsOrder),
                        incidentEntitlement
                    )
                }
            )
        )
    } catch (e: Throwable) {
        // The Throwable passes through nonFatalOrThrow before it is wrapped, so only what that
        // call returns is tracked and rethrown.
        Result.failure(e.nonFatalOrThrow())
    }.onFailure {
        // The failure is tracked first, and getOrThrow then rethrows the same exception to the
        // caller.
        analytics.trackGetCreateMetaFieldsFailed(it)
    }.getOrThrow()

    /**
     * Errors are logged as subtask-layout failures here, then rethrown. Inside getCreateMeta they
     * are also logged a second time as create-meta failures.
     */
    suspend fun getSubtaskFieldsOrder(
        projectId: Long,
        issueTypeId: Long,
        parentIssueId: Long,
    ) = try {
        Result.success(
            loadSubtaskFieldLayout(projectId.toString(), issueTypeId.toString(), parentIssueId.toString())
                .let { with(issueCreateFieldLayoutTransformer) { it.toFieldOrder() } }
        )
    } catch (e: Throwable) {
        Result.failure(e.nonFatalOrThrow())
    }.onSuccess {
        analytics.trackCreateSubtaskFieldLayout()
    }.onFailure {
        analytics.trackCreateSubtaskFieldLayoutFailed(it)
    }.getOrThrow()

    /**
     * Unlike the subtask path, this method sends a single analytics event for both outcomes:
     * exceptionOrNull is null on success and holds the error on failure.
     */
    internal open suspend fun fetchFieldsOrder(
        projectId: Long,
        issueTypeId: Long,
    ) = try {
        Result.success(
            loadFieldLayout(projectId.toString(), issueTypeId.toString())
                .let { with(issueCreateFieldLayoutTransformer) { it.toFieldOrder() } }
        )
    } catch (e: Throwable) {
        Result.failure(e.nonFatalOrThrow())
    }.apply { analytics.trackViewedCreateIssueFieldLayout(exceptionOrNull()) }
        .getOrThrow()

    /**
     * The ids are sent as strings. If the response has no data or no jiraIssueCreateLayout, a
     * GraphQLDataException is thrown, and fetchFieldsOrder turns it into a tracked failure.
     */
    private suspend fun loadFieldLayout(projectId: String, issueTypeId: String) =
        graphQLClient.execute(
            query = GetIssueCreateLayoutQuery(
                project = Optional.presentIfNotNull(JiraProjectInput(projectId = projectId)),
                issueType = Optional.presentIfNotNull(JiraIssueTypeInput(issueTypeId = issueTypeId))
            )
        ) { it.data?.jiraIssueCreateLayout ?: throw GraphQLDataException(it) }

    /**
     * parentId is passed as a plain input rather than an Optional, unlike project and issue type.
     * A response without jiraSubtaskCreationLayout throws a GraphQLDataException.
     */
    internal open suspend fun loadSubtaskFieldLayout(
        projectId: String,
        issueTypeId: String,
        parentIssueId: String,
    ) = graphQLClient.execute(
        query = GetIssueSubtaskCreateLayoutQuery(
            project = Optional.presentIfNotNull(JiraProjectInput(projectId = projectId)),
            issueType = Optional.presentIfNotNull(JiraIssueTypeInput(issueTypeId = issueTypeId)),
            parentId = JiraParentIdInput(parentId = parentIssueId)
        )
    ) { it.data?.jiraSubtaskCreationLayout ?: throw GraphQLDataException(it) }

    /**
     * In case incident entitlement is off on instance. We want to remove any MI related fields form possible list of fields to create. So we filter them out here.
     */
    fun filterOutNotEntitledFields(createMeta: CreateMeta, incidentEntitlement: IncidentEntitlement): CreateMeta {
        // The map's keys and the receivedDate are kept unchanged. For example, five fields with
        // one of type MajorIncident become four when the entitlement is off. When the entitlement
        // is on, the same instance is returned as is.
        return if (!incidentEntitlement.majorIncidentManagement) {
            val fieldsExceptMI = createMeta.issueFields.filter { it.value.fieldType != KnownType.MajorIncident }
            CreateMeta(fieldsExceptMI, createMeta.receivedDate)
        } else {
            createMeta
        }
    }
}
