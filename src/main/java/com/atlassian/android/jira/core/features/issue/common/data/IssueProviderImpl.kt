/*
 * Implements the issue provider by combining a REST client, remote and local data sources and a
 * local database client. Issue reads go through a shared expirable flow store keyed by id or key.
 * The store picks network or local data according to the requested source and writes network
 * results back locally. Updates, assignment and approvals call REST first and then refetch the
 * issue network-only, so callers receive the server's state after the change. Deleting a link
 * removes it on the server and then strips it from the stored links of both linked issues in
 * parallel, while deleting an issue also notifies every registered update worker.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import javax.inject.Inject
import org.joda.time.DateTime
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.internal.data.expiration.asExpirable
import com.atlassian.android.jira.core.common.internal.data.expiration.nullableAsExpirable
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldResult
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.CreateIssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.jira.feature.issue.IssueFieldKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.feature.issue.common.data.IssueUpdatedEvent
import com.atlassian.jira.feature.issue.common.data.IssueUpdatedWorker
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.LinkedIssue
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.mapParallel
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.coroutine.runParallel
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowStore
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.editor.content.Content
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single
import rx.Completable
import rx.Single

/**
 * Joda renders epoch millisecond zero as an ISO-format string in the default time zone;
 * markAsIncomplete passes this value to the local data source for the issue.
 */
val EPOCH: String = DateTime(0L).toString()

/**
 * Builds the REST create body with the input's fields under "fields". A "transition" object
 * holding the id is added only when transitionId is non-null, so transitionId 11 adds "transition"
 * with id 11 and a null id omits the key.
 */
internal fun CreateIssueInput.toRest(): Map<String, Any> = mutableMapOf<String, Any>().also { fields ->
    fields["fields"] = this.fields
    transitionId?.let { transitionId ->
        fields["transition"] = mapOf(
            "id" to transitionId
        )
    }
}

/**
 * dbIssueClient is visible within the module, and IssueLinksUpdateAction writes link JSON through
 * it directly rather than through a method of this class.
 */
@Suppress("SERVICE_MEMBER_INJECT_ON_CONSTRUCTOR_PARAMETER")
open class IssueProviderImpl @Inject constructor(
    private val rest: RestIssueClient,
    internal val dbIssueClient: DbIssueClient,
    private val localComments: CommentLocalDataSource,
    private val issueRemoteDataSource: IssueRemoteDataSource,
    private val issueLocalDataSource: IssueLocalDataSource,
    private val createIssueRemoteDataSource: CreateIssueRemoteDataSource,
    private val clock: DateTimeProvider,
    private val dbIssueFieldTransformer: DbIssueFieldTransformer,
    @Scheduler(Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher,
    private val issueUpdatedWorkers: Set<@JvmSuppressWildcards IssueUpdatedWorker>,
) : IssueProvider {

    /**
     * One store instance is shared by every getIssue call, and through it by every getFreshIssue
     * refetch, keyed by the IssueIdOrKey the caller passes in.
     */
    private val issueStore = ExpirableFlowStore<IssueIdOrKey, ExpirableResult<Issue>>(ioDispatcher, Duration.ZERO)
    /**
     * The remote fetch runs first and any error from it propagates to the caller; the local copy
     * is refreshed only after a successful fetch.
     */
    override suspend fun getTransitions(issueId: Long): List<Transition> {
        val transition = issueRemoteDataSource.getTransitions(issueId)
        // A failed local update is only logged; the remote transitions are still returned
        try {
            issueLocalDataSource.updateTransition(issueId, transition)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }.onFailure { error ->
            ErrorEventLogger.logError(error, "fail to update transition")
        }
        return transition
    }

    override fun getIssueLinkTypes(): Single<List<IssueLinkType>> =
        issueRemoteDataSource.getIssueLinkTypes()

    /**
     * The store receives source and decides between network and local reads. updateHistory reaches
     * only the network fetch, whose result is tagged REMOTE. The write step persists just the
     * issue data and drops the result wrapper.
     */
    override fun getIssue(
        issueId: IssueIdOrKey,
        source: ResultSource,
        updateHistory: Boolean
    ): Flow<ExpirableResult<Issue>> =
        issueStore.streamData(
            id = issueId,
            source = source,
            networkGetter = { ExpirableResult(issueRemoteDataSource.getIssue(it, updateHistory), ResultType.REMOTE) },
            localSource = ExpirableFlowStore.LocalSource(
                read = { issueLocalDataSource.getIssue(it) },
                write = { _, value ->  issueLocalDataSource.writeIssue(value.data) }
            )
        )

    /**
     * Forces a network-only read and takes the single emitted issue. Flow.single throws if the
     * flow completes without a value or emits more than one, so this relies on a NETWORK_ONLY read
     * yielding exactly one result.
     */
    private suspend fun getFreshIssue(issueId: IssueIdOrKey): Issue {
        val issues = getIssue(issueId, ResultSource.NETWORK_ONLY, updateHistory = true)
        return issues.map { it.data }.single()
    }

    override suspend fun getIssueFieldAdfContentByKeys(
        issueIdOrKey: IssueIdOrKey,
        keys: List<String>
    ): Map<IssueFieldKey, Content?> =
        issueRemoteDataSource.getIssueFieldByKeys(
            issueId = issueIdOrKey.value,
            fieldKeys = keys
        )

    override fun transitionIssue(issueId: Long, request: TransitionRequest): Completable =
        issueRemoteDataSource.transitionIssue(issueId, request)

    override suspend fun transitionIssueV3(issueId: Long, request: TransitionRequest, screen: AnalyticsScreenType) {
        return issueRemoteDataSource.transitionIssueV3(
            issueId = issueId,
            transitionRequest = request,
            requestSource = screen
        )
    }

    /**
     * andThen subscribes to the refetch only after the update Completable completes, so an update
     * error skips the refetch. Dispatchers.Unconfined starts that coroutine on the thread that
     * completed the update.
     */
    override fun updateIssue(issueId: Long, issue: IssueInput): Single<Issue> =
        rest.updateIssue(issueId, IssueConversionUtils.issueInputToRest(issue))
            .andThen(rxSingle(Dispatchers.Unconfined) { getFreshIssue(issueId) })

    /**
     * The input is converted to the incident request format. The refetch runs only after the REST
     * call returns, and a REST failure throws before any refetch.
     */
    override suspend fun updateIssueResponderV3(issueId: Long, issue: IssueInput): Issue {
        val incidentInput = IssueConversionUtils.issueInputToRestIncident(issue)
        rest.updateIssueResponderV3(issueId, incidentInput)
        return getFreshIssue(issueId)
    }

    /**
     * This is the suspending form of updateIssue with the same order: REST update, then a
     * network-only refetch of the issue.
     */
    override suspend fun updateIssueV3(issueId: Long, issue: IssueInput): Issue {
        val issueInput = IssueConversionUtils.issueInputToRest(issue)
        rest.updateIssueV3(issueId, issueInput)
        return getFreshIssue(issueId)
    }

    /**
     * Assigns by the user's accountId, then returns the issue as the server reports it after the
     * change.
     */
    override suspend fun assignAndRefresh(issueId: Long, assignee: User): Issue {
        rest.assignIssue(issueId, assignee.accountId)
        return getFreshIssue(issueId)
    }

    /**
     * Cached metadata is keyed only by project and issue type. parentIssueId therefore changes the
     * remote request but not which cache entry is read or written. Cached reads go through
     * nullableAsExpirable with the clock's current time, converted from epoch milliseconds to a
     * Joda DateTime.
     */
    override fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long,
        parentIssueId: Long?,
        source: ResultSource
    ): Flow<CreateMeta> =
        flowSource(
            source = source,
            remote = {
                createIssueRemoteDataSource.getCreateMeta(
                    projectId,
                    issueTypeId,
                    parentIssueId
                )
            },
            cache = ExpirableFlowSource.Cache(
                read = {
                    issueLocalDataSource.getCreateMeta(
                        projectId,
                        issueTypeId
                    ).nullableAsExpirable(DateTime(clock.now().toEpochMilliseconds()))
                },
                write = { data -> issueLocalDataSource.writeCreateMeta(data, projectId, issueTypeId) }
            )
        ).streamData()

    /**
     * Only the key and id of the REST response are kept in the returned BasicIssue.
     */
    override suspend fun createIssue(issue: CreateIssueInput): BasicIssue =
        rest.createIssue(issue.toRest())
            .let { BasicIssue(it.key, it.id) }

    override suspend fun moveIssuesToBoard(boardId: Long, issueKeys: List<String>) {
        rest.moveIssuesToBoard(boardId, RestMoveAndRankRequest(issueKeys))
    }

    override suspend fun moveIssuesToSprint(
        sprintId: Long,
        issueKeys: List<String>,
        analyticsScreen: String
    ) {
        // Arguments are evaluated before the call, so an analyticsScreen matching no
        // AnalyticsScreenType screenName makes first throw NoSuchElementException before any
        // request is sent.
        rest.moveIssuesToSprint(
            sprintId,
            RestMoveAndRankRequest(issueKeys),
            AnalyticsScreenType.entries.first { it.screenName == analyticsScreen }
        )
    }

    /**
     * Resolves the key through the local data source only. When a stored issue is found it
     * delegates to the Long overload; a key with no stored issue does nothing.
     */
    override suspend fun markAsIncomplete(issueKey: String) {
        issueLocalDataSource.getIssue(IssueIdOrKey.IssueKey(issueKey)).value?.apply {
            // Inside apply, data is the stored issue, so data.id selects the Long overload of this
            // class.
            markAsIncomplete(data.id)
        }
    }

    /**
     * Runs in a fixed order: server delete, then local removal, then the worker notifications. A
     * REST failure therefore leaves the local copy and workers untouched. deleteSubtasks reaches
     * only the local deletion, and the REST call receives just the id as a string.
     */
    override suspend fun deleteIssue(
        issueId: Long,
        deleteSubtasks: Boolean
    ) {
        rest.deleteIssue(issueId.toString())
        issueLocalDataSource.deleteIssue(issueId, deleteSubtasks)
        issueUpdatedWorkers.mapParallel { it.onIssueUpdated(IssueUpdatedEvent.Deleted(issueId)) }
    }

    /**
     * Passes EPOCH for the issue to the local data source and drops its locally stored comments;
     * nothing here calls the server.
     */
    override suspend fun markAsIncomplete(issueId: Long) {
        issueLocalDataSource.markAsIncomplete(issueId, EPOCH)
        localComments.deleteComments(issueId)
    }

    /**
     * When either side of the link is missing, the complete link is fetched remotely by id and
     * this method runs again with it. With both sides known, the server link is deleted before any
     * local change, so a REST failure leaves the stored links as they were.
     */
    override suspend fun deleteIssueLink(issueLink: IssueLink) {
        if (issueLink.inwardIssue == null || issueLink.outwardIssue == null) {
            val linkContent = issueRemoteDataSource.getIssueLink(issueLink.id)
            deleteIssueLink(linkContent)
        } else {
            rest.deleteIssueLink(issueLink.id)
            // Removes the link from the inward and outward issues' stored links concurrently; the
            // combiner ignores both Unit results.
            runParallel(
                { deleteIssueLink(issueLink, issueLink.inwardIssue!!) },
                { deleteIssueLink(issueLink, issueLink.outwardIssue!!) }
            ) { _, _ -> }
        }
    }

    override fun createIssueLink(
        linkTypeName: String,
        inwardIssueKey: String,
        outwardIssueKey: String
    ): Completable =
        CreateIssueLinkRequest(
            linkTypeName,
            inwardIssueKey,
            outwardIssueKey
        ).let(rest::createIssueLink)

    /**
     * Removes the given issue link from the locally stored links of the given issue.
     */
    internal suspend fun deleteIssueLink(issueLink: IssueLink, issue: LinkedIssue) {
        // Returns without writing when the issue has no stored link field or that field is empty.
        // Stored content that is not IssueLinks makes getLinksContent throw EntryNotFound.
        val links = dbIssueClient.getLinkedIssues(issue.id)
            ?.takeIf { !it.isEmpty }
            ?.getLinksContent(this) ?: return
        // Removing the link from the stored copy and writing the rest back as JSON replaces that
        // issue's stored links.
        val linksWithoutIssue = links.minus(issueLink)

        dbIssueClient.updateIssueLinks(
            issueId = issue.id,
            rawContent = linksWithoutIssue.toJson()
        )
    }

    /**
     * Converts the stored field to the app model and requires its content to be IssueLinks; any
     * other or null content throws EntryNotFound.
     */
    private fun DbIssueFieldResult.getLinksContent(impl: IssueProviderImpl): IssueLinks =
        (with(impl.dbIssueFieldTransformer) { issueField.toAppModel() }.content as? IssueLinks)
            ?: throw EntryNotFound()

    /**
     * Fetches the links remotely using the LINKS field id and writes them to the local store as
     * JSON. The Single emits the same links only after that write finishes, and a failed write
     * fails the Single.
     */
    override fun getIssueLinks(issueId: Long): Single<IssueLinks> =
        issueRemoteDataSource.getIssueLinks(issueId.toString(), IssueFieldId.LINKS.id)
            .flatMap {
                rxSingle(Dispatchers.Unconfined) {
                    dbIssueClient.updateIssueLinks(
                        issueId = issueId,
                        rawContent = it.toJson()
                    )
                    it
                }
            }

    override suspend fun approveIssue(issueId: IssueIdOrKey, approvalId: String): Issue {
        return approveIssueInternal(
            issueId,
            approvalId,
            RestIssueClient.Approval.APPROVE
        )
    }

    override suspend fun declineIssue(issueId: IssueIdOrKey, approvalId: String): Issue {
        return approveIssueInternal(
            issueId,
            approvalId,
            RestIssueClient.Approval.REJECT
        )
    }

    override suspend fun flagIssue(issueId: IssueIdOrKey, isFlagged: Boolean) {
        rest.flagIssue(issueId.value, isFlagged)
    }

    override suspend fun clearIssuesCache() {
        issueLocalDataSource.clearIssuesCache()
    }

    /**
     * approveIssue and declineIssue both use this method and differ only in the decision sent. The
     * approval is addressed by approvalId alone; issueId is used only for the network refetch
     * afterwards.
     */
    private suspend fun approveIssueInternal(
        issueId: IssueIdOrKey,
        approvalId: String,
        decision: RestIssueClient.Approval
    ): Issue {
        rest.approveIssue(approvalId, decision)
        return getFreshIssue(issueId)
    }

    /**
     * This overload takes a Long id, wraps it as IssueIdOrKey.IssueId, and is callable from
     * outside the class, unlike the private IssueIdOrKey version.
     */
    suspend fun getFreshIssue(issueId: Long): Issue =
        getFreshIssue(IssueIdOrKey.IssueId(issueId))

    override fun streamLocalIssueUpdates(issueId: Long): Flow<Issue> =
        issueLocalDataSource.streamIssueUpdates(issueId)
}
