/*
 * Provides issue reads and writes by combining a REST client, a database client, local and remote
 * issue data sources, cached comments and a memorizer. Issue, create-meta and transition reads are
 * each built as an ExpirableDataSource from three things: a network source, a local source wrapped
 * as stale-or-found, and a callback from resultSourceStrategy that writes network results to local
 * storage. Most mutations call REST first and then re-read the issue through getFreshIssue, which
 * asks for a network-only result. Deleting an issue link removes it remotely and then strips it
 * from the cached links of each linked issue.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.account.model.User
import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asData
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient.Approval
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.LinkedIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.toRest
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import org.joda.time.DateTime
import rx.Completable
import rx.Observable
import rx.Single

/**
 * The Account is used only to read its accountId at construction; the other collaborators are held
 * for the provider's lifetime.
 */
class DefaultIssueProvider(
    private val rest: RestIssueClient,
    private val dbIssueClient: DbIssueClient,
    private val localComments: CommentLocalDataSource,
    account: Account,
    private val memorizer: Memorizer,
    private val issueRemoteDataSource: IssueRemoteDataSource,
    val issueLocalDataSource: IssueLocalDataSource
) : IssueProvider {

    /**
     * Captured once, so unwatchIssue always removes the account this provider was built with, not
     * a later-switched user.
     */
    private val currentUserAccountId = account.accountId

    override fun getIssueLinkTypes(): Single<List<IssueLinkType>> =
        rest.getIssueLinkTypes()

    override fun getIssue(
        issueId: IdOrKey.IssueIdOrKey,
        source: ResultSource,
        updateHistory: Boolean
    ): Observable<ExpirableResult<Issue>> {
        // The memorizer key holds issueId and source but not updateHistory, so updateHistory does
        // not distinguish calls in the key.
        return memorizer.submitObservable(
            IssueProviderParam.GetIssueParam(issueId, source)
        ) {
            val network = issueRemoteDataSource.getIssue(issueId, updateHistory)
            // Cached issues are wrapped and marked stale or found, so callers can tell them apart
            // from REMOTE results.
            val local = issueLocalDataSource.getIssue(issueId).map { ExpirableResult(it).asStaleOrFound() }
            // Built from the requested source; the write callback stores each network issue
            // through issueLocalDataSource.
            val onNetwork = resultSourceStrategy(
                resultSource = source,
                onNetworkReturn = { issueLocalDataSource.writeIssue(it) }
            )
            // Network issues become REMOTE results stamped with the current time in millis; local
            // results pass through unchanged.
            ExpirableDataSource(network, local, onNetwork,
                ModelConversions(
                    { ExpirableResult(it, ResultType.REMOTE, DateTime.now().millis) },
                    { it }
                )).data
        }

    }

    override fun transitionIssue(issueId: Long, request: TransitionRequest): Completable {
        return issueRemoteDataSource.transitionIssue(issueId, request)
    }

    /**
     * andThen subscribes to getFreshIssue only after the update completes, so a failed update
     * emits its error and skips the re-read.
     */
    override fun updateIssue(issueId: Long, issue: IssueInput): Single<Issue> =
        rest.updateIssue(issueId, IssueConversionUtils.issueInputToRest(issue))
            .andThen(getFreshIssue(issueId))

    /**
     * Same flow as updateIssue, but the input is converted with the incident-specific converter
     * before the V3 responder call.
     */
    override fun updateIssueResponderV3(
        issueId: Long,
        issue: IssueInput
    ): Single<Issue> = rest.updateIssueResponderV3(issueId, IssueConversionUtils.issueInputToRestIncident(issue))
        .andThen(getFreshIssue(issueId))

    override fun updateIssueV3(issueId: Long, issue: IssueInput): Single<Issue> =
        rest.updateIssueV3(issueId, IssueConversionUtils.issueInputToRest(issue))
            .andThen(getFreshIssue(issueId))

    override fun assignIssue(issueId: Long, assignee: User): Single<Issue> =
        rest.assignIssue(issueId, assignee.accountId)
            .andThen(getFreshIssue(issueId))

    /**
     * Requests create meta with only the ISSUE_TYPE_FIELDS expansion, so issue-type fields come
     * back with it.
     */
    override fun getCreateMeta(projectId: Long, issueTypeId: Long, source: ResultSource): Observable<CreateMeta> {
        val createMeta = rest.getCreateMeta(
            projectId,
            issueTypeId,
            listOf(RestIssueClient.CreateMetaExpand.ISSUE_TYPE_FIELDS)
        )
        // fromCallable defers the database read until subscription; the result is stamped with the
        // read time, not the time it was stored.
        val localConfigs = Single.fromCallable { issueLocalDataSource.getCreateMeta(projectId, issueTypeId) }
            .map { ExpirableResult(data = it, timestamp = DateTime.now().millis).asStaleOrFound() }
        val onNetwork = resultSourceStrategy(
            source,
            onNetworkReturn = { result ->
                Completable.fromAction {
                    // The REST response is converted to CreateMeta before it is written, keyed by
                    // project and issue type.
                    issueLocalDataSource.writeCreateMeta(CreateMeta.from(result), projectId, issueTypeId)
                }
            }
        )
        // Remote responses are converted with CreateMeta.from, and cached results are unwrapped to
        // their data.
        return ExpirableDataSource(
            network = createMeta,
            local = localConfigs,
            onNetworkReturn = onNetwork,
            converter = ModelConversions(
                { restIssueCreateMeta -> CreateMeta.from(restIssueCreateMeta) },
                { it.data }
            )
        )
            .data
    }

    override fun createIssue(issue: CreateIssueInput): Single<BasicIssue> {
        return rest.createIssue(issue.toRest()).map { BasicIssue.from(it) }
    }

    override fun moveIssuesToBoard(boardId: Long, issueKeys: List<String>): Completable =
        rest.moveIssuesToBoard(boardId, RestMoveAndRankRequest(issueKeys))

    override fun moveIssuesToSprint(sprintId: Long, issueKeys: List<String>): Completable =
        rest.moveIssuesToSprint(sprintId, RestMoveAndRankRequest(issueKeys))

    /**
     * Resolves the key to a cached issue so the id-based overload can be reused; nothing happens
     * until that lookup emits.
     */
    override fun markAsIncomplete(issueKey: String): Completable {
        return dbIssueClient.getIssue(issueKey)
            .flatMapCompletable { markAsIncomplete(it.id) }
    }

    /**
     * The local delete runs only after the remote delete succeeds, so a server failure leaves the
     * cache untouched.
     */
    override fun deleteIssue(issueId: Long, deleteSubtasks: Boolean): Completable =
        rest.deleteIssue(issueId.toString())
            .andThen(Completable.fromAction { issueLocalDataSource.deleteIssue(issueId, deleteSubtasks) })

    /**
     * Resetting the stored timestamp to DateUtils.EPOCH and then clearing cached comments; the
     * comment deletion is an RxJava 2 completable bridged to RxJava 1.
     */
    override fun markAsIncomplete(issueId: Long) =
        dbIssueClient.markAsIncomplete(issueId, DateUtils.EPOCH)
            .andThen(localComments.deleteComments(issueId).toV1Completable())

    override fun watchIssue(issueId: Long): Single<Issue> =
        rest.watchIssue(issueId)
            .andThen(getFreshIssue(issueId))

    /**
     * Unwatching removes the current account as a watcher, then re-reads the issue from the
     * network.
     */
    override fun unwatchIssue(issueId: Long): Single<Issue> =
        rest.removeWatcher(issueId, currentUserAccountId)
            .andThen(getFreshIssue(issueId))

    /**
     * With both ends known, the link is deleted remotely, then both cached ends are updated in
     * parallel through merge. Otherwise the full link is fetched from REST and this method runs
     * again with it.
     */
    override fun deleteIssueLink(issueLink: IssueLink): Completable {
        return when {
            issueLink.inwardIssue != null && issueLink.outwardIssue != null -> rest.deleteIssueLink(issueLink.id)
                .andThen(
                    Completable.merge(
                        deleteIssueLink(
                            issueLink, issueLink.inwardIssue
                        ),
                        deleteIssueLink(
                            issueLink, issueLink.outwardIssue
                        )
                    )
                )
            else -> rest.getIssueLink(issueLink.id)
                .flatMapCompletable { remoteIssueLink -> deleteIssueLink(remoteIssueLink) }
        }
    }

    /**
     * Passes the request straight to REST; no cached links are updated here.
     */
    override fun createIssueLink(request: CreateIssueLinkRequest): Completable =
        rest.createIssueLink(request)

    /**
     * Reads the cached links field of one linked issue. An empty result is skipped; otherwise the
     * link is removed and the rest is stored back as JSON.
     */
    private fun deleteIssueLink(
        issueLink: IssueLink,
        issue: LinkedIssue
    ) = dbIssueClient.getLinkedIssues(issue.id)
        .flatMapCompletable { dbIssueFieldResult ->
            if (!dbIssueFieldResult.isEmpty) {
                // minus drops elements equal to issueLink, so the removal depends on IssueLink
                // equality matching the cached entries.
                val issueLinks = dbIssueFieldResult.getModel<IssueLinks>().minus(issueLink)
                dbIssueClient.updateIssueLinks(issue.id, issueLinks.toJson())
            }

            // The returned completable is always complete, whatever the branch above did.
            Completable.complete()
        }

    /**
     * Fetches only the links field, writes it to the database under the returned issue id, and
     * then emits the same links.
     */
    override fun getIssueLinks(issueId: Long): Single<IssueLinks> =
        rest.getIssueFields(issueId.toString(), IssueFieldId.LINKS.id)
            .map { restIssue ->
                dbIssueClient.updateIssueLinks(restIssue.id, restIssue.issueLinks.toJson())
                restIssue.issueLinks
            }

    /**
     * Transitions follow the same network/local/write-back pattern as create meta.
     */
    override fun getTransitions(issueId: Long, source: ResultSource): Observable<List<Transition>> {
        val network = issueRemoteDataSource.getTransitions(issueId)
        val local = Single.fromCallable {
            issueLocalDataSource.getTransitions(issueId)
        }.map { ExpirableResult(data = ExpirableList(it), timestamp = DateTime.now().millis).asStaleOrFound() }
        val onNetwork = resultSourceStrategy(
            source,
            { network ->
                Completable.fromAction {
                    issueLocalDataSource.writeTransitions(issueId, network)
                }
            }
        )
        // Network lists pass through as-is, and cached results are unwrapped to their list.
        return ExpirableDataSource(
            network, local, onNetwork, converter = ModelConversions(
                toRemote = { it },
                toLocal = { it.data }
            )
        )
            .data
    }

    /**
     * Sends the APPROVE decision for the approval id, then re-reads the issue.
     */
    override fun approveIssue(issueId: IdOrKey.IssueIdOrKey, approvalId: String): Single<Issue> =
        approveIssueInternal(issueId, approvalId, Approval.APPROVE)

    /**
     * Decline uses the same path as approval, but with the REJECT decision.
     */
    override fun declineIssue(issueId: IdOrKey.IssueIdOrKey, approvalId: String): Single<Issue> =
        approveIssueInternal(issueId, approvalId, Approval.REJECT)

    /**
     * Sends the raw id-or-key value; unlike the other mutations, the issue is not re-read
     * afterwards.
     */
    override fun flagIssue(issueId: IdOrKey.IssueIdOrKey, isFlagged: Boolean): Completable =
        rest.flagIssue(issueId.value, isFlagged)

    private fun approveIssueInternal(
        issueId: IdOrKey.IssueIdOrKey,
        approvalId: String,
        decision: Approval
    ): Single<Issue> =
        rest.approveIssue(approvalId, decision)
            .andThen(getFreshIssue(issueId))

    /**
     * Wraps a numeric id so Long-based callers share the IdOrKey path below.
     */
    fun getFreshIssue(issueId: Long): Single<Issue> {
        return getFreshIssue(IdOrKey.IssueIdOrKey.IssueId(issueId))
    }

    /**
     * NETWORK_ONLY with updateHistory true; asData().toSingle() turns the observable into its data
     * as a Single.
     */
    private fun getFreshIssue(issueId: IdOrKey.IssueIdOrKey): Single<Issue> =
        getIssue(
            issueId, ResultSource.NETWORK_ONLY, true
        )
            .asData()
            .toSingle()
}
