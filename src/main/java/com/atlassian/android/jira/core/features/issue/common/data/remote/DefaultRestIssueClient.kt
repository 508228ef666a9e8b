/*
 * Implements issue operations over the REST v2 and v3 APIs, the agile API and a service desk API,
 * converting payloads with the injected transformers. Most suspend methods follow one pattern: run
 * the call inside try, turn a thrown error into a failed Result, report the outcome to analytics,
 * then return the value or rethrow with getOrThrow. The Rx methods and the remaining suspend ones
 * return the API result directly. getTransitions edits the fetched fields in place before
 * converting them.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestFlagIssueRequest
import com.atlassian.android.jira.core.features.issue.create.trackUpdatedIssueSprintDuringCreate
import com.atlassian.android.jira.core.features.issue.transition.trackFetchAdfDocuments
import com.atlassian.android.jira.core.features.issue.transition.trackIssueTransition
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.feature.issue.IssueFieldKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMetaFields
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestBasicIssue
import com.atlassian.jira.feature.issue.remotedatasource.data.RestGroupResult
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.ResponderRestIssueInput
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.issue.common.field.organisations.AllOrganisations
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data.RestIssueLinkTransformer
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api
import com.atlassian.android.jira.core.common.internal.data.remote.expand.format
import com.atlassian.jira.feature.issue.remotedatasource.users.trackOrganisationSuggestions
import com.atlassian.jira.feature.issue.remotedatasource.users.trackOrganisationSuggestionsFailed
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject
import rx.Completable
import rx.Single
import java.util.Collections

/**
 * Custom schema ids whose transition fields getTransitions marks as not required, whatever the
 * server sends.
 */
@VisibleForTesting
internal val incorrectlyRequiredFieldSchemaCustom = arrayOf(
    "com.atlassian.jira.ext.charting:firstresponsedate",
    "com.atlassian.jira.ext.charting:timeinstatus"
)

/**
 * Expands sent with every getIssue call, formatted there into the expand query value.
 */
internal val DEFAULT_EXPANDS =
    listOf(
        RestIssueClient.IssueExpand.RENDERED_FIELDS,
        RestIssueClient.IssueExpand.NAMES,
        RestIssueClient.IssueExpand.SCHEMA,
        RestIssueClient.IssueExpand.EDITMETA,
        RestIssueClient.IssueExpand.TRANSITIONS_TABS
    )

/**
 * One set of methods serves both RestIssueClient and IssueRemoteDataSource, so the same instance
 * can be injected as either.
 */
open class DefaultRestIssueClient @Inject constructor(
    private val restV2: IssueRestV2Api,
    private val restV3: IssueRestV3Api,
    private val agileApi: AgileApiInterface,
    private val jsd: JsdRestApi,
    private val restIssueTransformer: RestIssueTransformer,
    private val restTransitionTransformer: RestTransitionTransformer,
    private val restIssueLinkTransformer: RestIssueLinkTransformer,
    private val analytics: JiraUserEventTracker,
) : RestIssueClient, IssueRemoteDataSource {

    // Only failures are tracked, as a decision-submitted operational event on the view issue
    // screen carrying the error's type.
    override suspend fun approveIssue(
        approvalId: String,
        approval: RestIssueClient.Approval,
    ) {
        val result = try {
            jsd.approveIssue(approvalId, approval.restValue).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result.onFailure { error ->
            analytics.trackOperationalEvent(
                AnalyticsScreenTypes.ViewIssue,
                AnalyticAction.DecisionSubmitted(AnalyticSubject.APPROVAL, error.analyticErrorType())
            )
        }
        result.getOrThrow()
    }

    override suspend fun deleteIssue(issueIdOrKey: String) {
        val result = try {
            // deleteSubtasks is always true, so deleting a parent also asks the server to delete
            // its subtasks.
            restV2.deleteIssue(issueIdOrKey, deleteSubtasks = true).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result
            .onSuccess { analytics.trackDeleteIssue() }
            .onFailure { analytics.trackDeleteIssueFailed(it) }
        result.getOrThrow()
    }

    override suspend fun deleteIssueLink(id: String) {
        val result = try {
            restV2.deleteIssueLink(id).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result
            .onSuccess { analytics.trackDeleteIssueLink() }
            .onFailure { analytics.trackDeleteIssueLinkFailed(it) }
        result.getOrThrow()
    }

    override suspend fun flagIssue(issueId: String, isFlagged: Boolean) {
        val result = try {
            // The request carries a one-element list, so each call flags or unflags a single
            // issue.
            agileApi.flagIssue(RestFlagIssueRequest(listOf(issueId), isFlagged)).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // One tracking call covers both outcomes; a null exception means success.
        analytics.trackSetFlag(result.exceptionOrNull())
        result.getOrThrow()
    }

    override suspend fun getIssue(
        issueId: IdOrKey.IssueIdOrKey,
        updateHistory: Boolean
    ): Issue {
        // Keys are upper-cased before the request, so "proj-1" is sent as "PROJ-1". Numeric ids
        // pass through unchanged.
        val idOrKey = if (issueId is IdOrKey.IssueIdOrKey.IssueKey) issueId.value.uppercase() else issueId.value
        val result = try {
            // The fields value "-comment" asks the server to leave comments out of the response.
            // The transformer converts what remains.
            Result.success(
                restIssueTransformer.toAppModel(restV2
                    .getIssueCheckingSoftwareFields(
                        issueId = idOrKey,
                        fields = "-comment",
                        expand = DEFAULT_EXPANDS.format(),
                        updateHistory = updateHistory
                    ))
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result
            .onSuccess { analytics.trackFetchRestIssue() }
            .onFailure { analytics.trackFetchRestIssueFailed(it) }
        // Reached only after tracking. A failure is rethrown here, so callers never get a partly
        // built Issue.
        return result.getOrThrow()
    }

    override suspend fun getIssueFieldByKeys(
        issueIdOrKey: String,
        keys: List<String>
    ): Map<IssueFieldKey, Content> {
        val result = try {
            // Keys are joined with commas, so ["description", "environment"] becomes
            // "description,environment". Each returned key is wrapped in IssueFieldKey.
            Result.success(
                restV3.getIssueFieldsAdfContent(issueIdOrKey, keys.joinToString(","))
                    .fields
                    .mapKeys { IssueFieldKey(it.key) }
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        analytics.trackFetchAdfDocuments(result.exceptionOrNull())
        return result.getOrThrow()
    }

    // Returns the service desk API result unchanged; only the outcome is tracked.
    override suspend fun getOrganisations(projectId: String): AllOrganisations {
        val result = try {
            Result.success(jsd.getOrganisations(projectId))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result
            .onSuccess { analytics.trackOrganisationSuggestions() }
            .onFailure { analytics.trackOrganisationSuggestionsFailed(it) }
        return result.getOrThrow()
    }

    override suspend fun moveIssuesToSprint(
        sprintId: Long,
        moveAndRankRequest: RestMoveAndRankRequest,
        analyticsScreen: AnalyticsScreenType,
    ) {
        val result = try {
            agileApi.addToSprint(sprintId, moveAndRankRequest).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        analytics.trackUpdatedIssueSprintDuringCreate(result.exceptionOrNull())
        result.getOrThrow()
    }

    override suspend fun transitionIssueV3(
        issueId: Long,
        request: TransitionRequest,
        screen: AnalyticsScreenType,
    ) {
        // Computed from the request before sending. It is true when the input has any field or
        // there is any update, and it is passed to analytics on both outcomes.
        val hasFieldChanges = request.issueInput.fields.isNotEmpty() || request.updates.isNotEmpty()
        val result = try {
            restV3.transition(
                id = issueId,
                restTransition = restTransitionTransformer.toRestModel(request)
            ).unwrapResponse()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        analytics.trackIssueTransition(screen, hasFieldChanges, result.exceptionOrNull())
        result.getOrThrow()
    }

    // From here on, every call except createIssueLink is neither wrapped in Result nor tracked, so
    // errors reach the caller directly.
    override suspend fun searchGroups(query: String): RestGroupResult = restV3.getGroups(query)

    override fun getStatuses(): Single<List<RestStatus>> = restV2.getStatuses()

    // TRANSITIONS_TABS.value is passed as is, not through format.
    override suspend fun getTransitions(issueId: Long): List<Transition> {
        val transitions = restV2.getTransitions(
            issueId = issueId,
            expand = RestIssueClient.IssueExpand.TRANSITIONS_TABS.value
        )

        // Fields are changed in place on the fetched objects. A null transitions list skips this
        // loop and is still handed to the transformer.
        transitions.transitions?.forEach { transition ->
            transition.fieldGroups.forEach { fieldGroup ->
                fieldGroup.fields.forEach { field ->
                    fixIncorrectlyRequiredField(field)
                }
            }
        }

        // Conversion runs after the fix-up, so the app model sees the corrected required flags.
        return restTransitionTransformer.toAppModel(transitions.transitions)
    }

    override fun transitionIssue(issueId: Long, request: TransitionRequest): Completable {
        // Unlike transitionIssueV3, this uses v2, returns the Completable as is and records no
        // analytics.
        return restV2.transition(issueId, restTransitionTransformer.toRestModel(request))
    }

    override fun updateIssue(issueId: Long, issue: RestIssueInput): Completable {
        return restV2.update(issueId, issue)
    }

    override suspend fun updateIssueV3(issueId: Long, issue: RestIssueInput) {
        restV3.update(issueId, issue).unwrapResponse()
    }

    override suspend fun updateIssueResponderV3(issueId: Long, responderRestIssueInput: ResponderRestIssueInput) {
        restV3.updateIssueResponderV3(issueId, responderRestIssueInput).unwrapResponse()
    }

    override suspend fun assignIssue(issueId: Long, accountId: String?) {
        // A null accountId is still put in the map, as a null value under "accountId".
        restV2.assign(issueId, Collections.singletonMap("accountId", accountId)).unwrapResponse()
    }

    override suspend fun getCreateMetaFields(projectId: Long, issueTypeId: Long): RestIssueCreateMetaFields {
        // Ids go over the wire as decimal strings, so 10000L becomes "10000".
        return restV2.getCreateMetaFields(projectId.toString(), issueTypeId.toString()).unwrapResponse()
    }

    override suspend fun createIssue(issue: Map<String, Any>): RestBasicIssue {
        // updateHistory is always true for created issues.
        return restV2.createIssue(
            configuration = issue,
            updateHistory = true
        ).unwrapResponse()
    }

    // Unlike moveIssuesToSprint, board moves record no analytics.
    override suspend fun moveIssuesToBoard(boardId: Long, moveAndRankRequest: RestMoveAndRankRequest) {
        agileApi.moveToBoard(boardId, moveAndRankRequest).unwrapResponse()
    }

    override fun getStatus(statusId: String): Single<RestStatus> {
        return restV2.getStatus(statusId)
    }

    private fun fixIncorrectlyRequiredField(issueField: RestIssueField) {
        // A null schema or a null custom id never matches, so such fields keep their required
        // flag.
        if (incorrectlyRequiredFieldSchemaCustom.contains(issueField.schema?.custom)) {
            issueField.setNotRequired()
        }
    }

    override suspend fun getIssueLink(linkId: String): IssueLink {
        return restIssueLinkTransformer.toAppModel(restV2.getIssueLink(linkId))
    }

    override fun getIssueLinks(issueId: String, linkId: String): Single<IssueLinks> {
        // When the returned issue has no issueLinks, the mapped value is null rather than an empty
        // IssueLinks.
        return restV2.getIssueFields(issueId, linkId).map { issue ->
            issue.issueLinks?.let {
                restIssueLinkTransformer.toAppModel(
                    it
                )
            }
        }
    }

    override fun createIssueLink(request: CreateIssueLinkRequest): Completable {
        // doOnCompleted and doOnError only add tracking; the Completable still completes or errors
        // as restV2 returns it.
        return restV2.createIssueLink(request)
            .doOnCompleted { analytics.trackAddIssueLink() }
            .doOnError { analytics.trackAddIssueLinkFailed(it) }
    }

    override fun getIssueLinkTypes(): Single<List<IssueLinkType>> {
        // Each link type in the response is converted on its own, with the same transformer used
        // for links.
        return restV2.getIssueLinkTypes().map { response ->
            response.issueLinkTypes.map { restIssueLinkTransformer.toAppModel(it) }
        }
    }

    override fun getIssueFields(issueIdOrKey: String, vararg fields: String): Single<RestIssue> {
        // The spread operator forwards each requested field name as a separate vararg element.
        return restV2.getIssueFields(issueIdOrKey, *fields)
    }
}
