/*
 * Creates an issue from a board request, but only after checking the project's create metadata for
 * required fields without defaults beyond the few this request fills in. If such a field exists,
 * nothing is created. Otherwise creation runs as one Single chain: the create call, then an
 * optional move to a sprint or board, an optional parent update and an optional flag. Each step
 * passes the created issue along to the next. Any error along the way becomes a Failed result
 * instead of an error signal.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import javax.inject.Inject
import rx.Completable
import rx.Single
import rx.Single.just
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle

class DefaultCreateIssue @Inject constructor(
    private val issueProvider: IssueProvider,
    private val updateIssueParent: UpdateIssueParent
) : CreateIssue {
    /**
     * The supported keys are summary, project, issue type and the sprint custom field key. That
     * last key may be null, in which case it matches no field.
     */
    override fun execute(params: CreateIssueRequest): Single<CreateIssueResult> =
            hasUnsupportedRequiredFields(
                params.project.id, params.issueType.id,
                IssueFieldId.SUMMARY.id, IssueFieldId.PROJECT.id, IssueFieldId.ISSUE_TYPE.id, params.sprintCustomField
            )
                .flatMap { hasRequiredField ->
                    when (hasRequiredField) {
                        // No issue is created on this branch.
                        true -> just(CreateIssueResult.HasRequiredFields)
                        else -> createAndTransitionIssue(params)
                    }
                }
                .onErrorReturn { CreateIssueResult.Failed(it) }

    /**
     * The optional steps are chained in the order move, parent, flag, so each starts only after
     * the previous one completes. A failure in one skips the rest, even though the issue already
     * exists by then.
     */
    private fun createAndTransitionIssue(request: CreateIssueRequest): Single<CreateIssueResult> {
        // This is reassigned as each optional step wraps the chain. Nothing runs until the caller
        // subscribes.
        var issueInfoSingle = rxSingle { issueProvider
            .createIssue(createIssueInput(request)) }

        // On agility boards with a backlog the new issue is moved to its sprint or board afterwards
        if (request.isAgilityWithBacklogEnabled) {
            issueInfoSingle = issueInfoSingle.flatMap { issue ->
                moveIssueToCorrectLocation(request, issue).andThen(just(issue))
            }
        }

        // The parent update is sent with the request's project id and the new issue's id.
        request.issueParent?.let {
            issueInfoSingle = issueInfoSingle.flatMap { issue ->
                rxCompletable { updateIssueParent.execute(
                        request.project.id,
                        issue.issueId,
                        it.id
                ) }.andThen(just(issue))
            }
        }

        // Flagging addresses the issue by key rather than by id.
        if (request.flagged) {
            issueInfoSingle = issueInfoSingle.flatMap { issue ->
                rxCompletable { issueProvider.flagIssue(
                    IdOrKey.IssueIdOrKey.IssueKey(issue.issueKey),
                    true
                ) }.andThen(just(issue))
            }
        }

        // A transition with a screen still has to be completed by the user
        return issueInfoSingle
            .map {
                when {
                    // When the transition has a screen, createIssueInput left it out, so the issue
                    // keeps its initial status until the user completes that screen.
                    request.transition.hasScreen -> CreateIssueResult.TransitionRequired(it)
                    else -> CreateIssueResult.Created(it)
                }
            }
    }

    private fun moveIssueToCorrectLocation(
        request: CreateIssueRequest,
        issue: BasicIssue
    ): Completable {
        // Only reached when that flag is set, because createAndTransitionIssue guards the call
        // with the same condition.
        require(request.isAgilityWithBacklogEnabled) { "moving issue to correct location is only supported for agility" }

        // A chosen sprint takes precedence over the board. Both calls move the issue by its key.
        return if (request.sprint != null) {
            rxCompletable { issueProvider.moveIssuesToSprint(request.sprint.id, listOf(issue.issueKey), AnalyticsScreenTypes.Board.screenName) }
        } else {
            rxCompletable { issueProvider.moveIssuesToBoard(request.board.id, listOf(issue.issueKey)) }
        }
    }

    /**
     * This builds the create payload. Optional values are added only when present, and the sprint
     * is sent here only for boards without an agility backlog.
     */
    private fun createIssueInput(request: CreateIssueRequest): CreateIssueInput =
            CreateIssueInput.newInput {
                field(IssueFieldId.SUMMARY, request.summary)

                // A transition without a screen is applied as part of the create call itself.
                if (!request.transition.hasScreen) {
                    transition(request.transition.transitionId)
                }

                if (!request.isAgilityWithBacklogEnabled && request.sprint != null) {
                    // This throws when no sprint field key was given. Because it runs inside the
                    // rxSingle block, the throw surfaces as a Failed result.
                    field(requireNotNull(request.sprintCustomField), request.sprint.id)
                }

                // Project and issue type are sent as identifiable fields, with their numeric ids
                // converted to strings.
                identifiableField(
                    IssueFieldId.PROJECT,
                    request.project.id.toString())

                identifiableField(
                    IssueFieldId.ISSUE_TYPE,
                    request.issueType.id.toString())

                if (request.assignee != null) {
                    // The assignee value is wrapped in a map under the key "id".
                    field(IssueFieldId.ASSIGNEE, mapOf("id" to request.assignee))
                }

                if (request.labels.isNotEmpty()) {
                    field(IssueFieldId.LABELS, request.labels)
                }
            }

    /**
     * This reads create metadata from the cache unless it has expired, and returns true if any
     * field is required, has no default or displayable default, and has a key outside
     * supportedFields. For example, a required field that has a default does not count, while a
     * required description with no default makes the result true.
     */
    private fun hasUnsupportedRequiredFields(
        projectId: Long,
        issueTypeId: Long,
        vararg supportedFields: String?
    ): Single<Boolean> {
        return issueProvider
            .getCreateMeta(projectId, issueTypeId, null, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED).asObservable()
            .toSingle()
            .map { meta ->
                meta.issueFields.values.any { field ->
                    field.requireEditMeta().isRequired
                            && !field.requireEditMeta().hasDefaultOrDisplayableDefaultValue
                            && field.key !in supportedFields
                }
            }
    }
}
