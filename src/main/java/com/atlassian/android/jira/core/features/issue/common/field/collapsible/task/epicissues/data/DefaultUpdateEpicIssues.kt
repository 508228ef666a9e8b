/*
 * Fetches an issue's epic issues with a GraphQL query, converts them to Task models and caches
 * them under the same key the loader reads. invoke picks a strategy: refresh forces a network
 * fetch, otherwise the cached copy is used unless it has expired. loadIssues passes four things to
 * ExpirableDataSource: the network Single, the cached Expirable read, a save callback that writes
 * with EXPIRATION, and the model conversions. The tasks that come back are dropped, so the caller
 * sees only completion or failure.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.cacheButNetworkIfExpiredStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.networkOnlyStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag
import com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag
import com.atlassian.android.jira.core.graphql.issue.GetIssueEpicsRequestQuery
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Observable
import rx.Single

class DefaultUpdateEpicIssues(
    private val dao: KeyValueDao,
    private val graphQLClient: GraphQLClient
) : UpdateEpicIssues {

    /**
     * The strategy is passed as a function reference so that loadIssues can supply the save
     * callback. toCompletable discards the emitted list.
     */
    override fun invoke(issueKey: String, refresh: Boolean): Completable =
        loadIssues(issueKey, if (refresh) ::networkOnly else ::cacheButNetworkIfExpired)
            .toCompletable()

    /**
     * This wrapper and the one below only fix the generic types of the library strategies, so they
     * match the strategy parameter of loadIssues.
     */
    private fun networkOnly(
        save: (List<Task>) -> Completable
    ): Function3<Single<List<Task>>,
            Single<Expirable<EpicIssues>>,
            ModelConversions<List<Task>, EpicIssues, List<Task>>,
            Observable<DataSource<List<Task>>>> = networkOnlyStrategy(save)

    private fun cacheButNetworkIfExpired(
        save: (List<Task>) -> Completable
    ): Function3<Single<List<Task>>,
            Single<Expirable<EpicIssues>>,
            ModelConversions<List<Task>, EpicIssues, List<Task>>,
            Observable<DataSource<List<Task>>>> = cacheButNetworkIfExpiredStrategy(save)

    private fun loadIssues(
        issueIdOrKey: String,
        strategy: ((List<Task>) -> Completable) -> Function3<Single<List<Task>>,
                Single<Expirable<EpicIssues>>,
                ModelConversions<List<Task>, EpicIssues, List<Task>>,
                Observable<DataSource<List<Task>>>>
    ): Observable<List<Task>> {
        // This is the key DefaultLoadEpicIssues reads, so a write here replaces the value that the
        // loader streams.
        val key = epicIssuesKey(issueIdOrKey)
        // The save callback wraps the fetched list in EpicIssues before writing it. The
        // conversions pass network data through unchanged and unwrap cached data through
        // EpicIssues::tasks.
        return ExpirableDataSource(
            getNetworkIssues(issueIdOrKey),
            dao.get(key),
            strategy { dao.write(key, EpicIssues(it), EXPIRATION) },
            ModelConversions({ it }, EpicIssues::tasks)
        )
            .get()
            .map { it.data }
    }

    private fun getNetworkIssues(issueIdOrKey: String): Single<List<Task>> {
        val request = GetIssueEpicsRequestQuery(issueIdOrKey)
        // rxSingle turns the suspending execute call into an rx Single, so exceptions thrown in
        // the mapping become errors of that Single.
        return rxSingle { graphQLClient.execute(request) {
            val data = it.data
            // Any missing field fails the whole list instead of skipping one item. For example,
            // three epic issues where the second has no summary produce an
            // IllegalArgumentException, not two tasks. A non-numeric id makes toLong throw. A null
            // list also fails.
            data?.issue?.agile?.epicIssues
                ?.map { epicIssue ->
                    Task(
                        id = epicIssue?.id?.toLong()
                            ?: throw IllegalArgumentException("id cannot be null"),
                        key = epicIssue?.key
                            ?: throw IllegalArgumentException("key cannot be null"),
                        summary = epicIssue?.fields?.summary
                            ?: throw IllegalArgumentException("summary cannot be null"),
                        issueType = epicIssue?.fields?.issuetype?.issueTypeFrag?.toModel()
                            ?: throw IllegalArgumentException("issue type cannot be null"),
                        status = epicIssue?.fields?.status?.statusFieldFrag?.toModel()
                            ?: throw IllegalArgumentException("status cannot be null")
                    )
                } ?: throw IllegalArgumentException("epic issues cannot be null")
        } }
    }

    /**
     * The non-null assertions throw when the id, name, subtask flag or description is absent, and
     * only the icon URL may be null. The id string is parsed to Long, so "10001" becomes 10001.
     */
    fun IssueTypeFrag.toModel() =
        IssueType(
            id = id!!.toLong(),
            name = name!!,
            isSubtask = subtask!!,
            description = description!!,
            icon = iconUrl
        )

    /**
     * Here the status id stays a String, unlike the issue type id, and a missing status category
     * throws through the !! assertion.
     */
    fun StatusFieldFrag.toModel() =
        Status(
            id = id!!,
            name = name!!,
            description = description!!,
            category = statusCategory?.toModel()!!,
            iconUrl = iconUrl
        )

    /**
     * All three category fields are required, and any null value throws.
     */
    private fun StatusFieldFrag.StatusCategory.toModel() =
        StatusCategory(
            key = key!!,
            colorName = colorName!!,
            name = name!!
        )
}
