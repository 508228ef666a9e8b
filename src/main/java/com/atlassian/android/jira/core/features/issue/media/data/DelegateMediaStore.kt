/*
 * Serves Jira media credentials by pairing remote calls with a key-value cache whose entries
 * expire shortly before the tokens they hold. Read credentials are cached per issue and upload
 * credentials per usage type, each under a string key built from a shared prefix, a kind and the
 * issue or project identifier. Both credential paths go through ExpirableDataSource, which gets
 * the remote Single, the cached value, a result-source strategy whose callback writes network
 * results to the cache, and converters to the model. Attaching and deleting attachments go
 * straight to the remote store with no caching.
 */
package com.atlassian.android.jira.core.features.issue.media.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.mobilekit.media.CreateIssueUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.TransitionIssueUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.softOnlyExpiration
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.issue.media.data.local.DbAttachmentUploadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.local.DbIssueAttachmentReadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.remote.RemoteMediaStore
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestAttachmentId
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestAttachmentUploadCredentials
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import java.util.concurrent.TimeUnit
import kotlin.math.min
import rx.Completable
import rx.Observable
import rx.Single

class DelegateMediaStore(
    private val remoteMediaStore: RemoteMediaStore,
    private val keyValueDao: KeyValueDao
) : MediaStore {

    /**
     * Forces a network request so the strategy callback refreshes the cached read credentials; the
     * credentials themselves are dropped and only completion or error reaches the caller.
     */
    override fun fetchIssueReadCredentials(issueIdOrKey: String): Completable =
        getIssueReadCredentials(issueIdOrKey, ResultSource.NETWORK_ONLY)
            .toCompletable()

    /**
     * Uses the cached entry while its soft expiry has not passed and goes to the network
     * otherwise.
     */
    override fun getIssueReadCredentials(issueIdOrKey: String): Single<IssueAttachmentReadCredentials> =
        getIssueReadCredentials(issueIdOrKey, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)

    /**
     * Observes the same key that getIssueReadCredentials writes, so subscribers see credentials
     * stored by either the fetch or the get path; distinctUntilChanged drops repeated equal
     * models.
     */
    override fun getIssueReadCredentialsStream(issueIdOrKey: String): Observable<IssueAttachmentReadCredentials> =
        keyValueDao
            .getStream(ExpirableKey(issueIdOrKey.asIssueReadKey, DbIssueAttachmentReadCredentials::class.java))
            .map { it.toModel() }
            .distinctUntilChanged()

    /**
     * The usage type picks both the cache key and the remote call, so each issue or project has
     * its own cached upload credentials.
     */
    override fun getAttachmentUploadCredentials(usageType: JiraMediaServicesUsageType): Single<AttachmentUploadCredentials> =
        getAttachmentUploadCredentials(usageType.keyByUsageType(), usageType.uploadCredentialsApiByUsageType())

    override fun addAttachmentToIssue(issueIdOrKey: String, attachmentId: String): Completable =
        remoteMediaStore
            .addAttachmentToIssue(issueIdOrKey, RestAttachmentId(attachmentId))
            .toCompletable()

    private fun getAttachmentUploadCredentials(
        storeKey: String,
        remote: Single<RestAttachmentUploadCredentials>
    ): Single<AttachmentUploadCredentials> {
        // The key pairs the store key with the stored class, and the same key is used to read the
        // cache and to write the new value.
        val key = ExpirableKey(storeKey, DbAttachmentUploadCredentials::class.java)
        return ExpirableDataSource(remote,
            keyValueDao.get(key),
            resultSourceStrategy(ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED, {
                // Expire slightly before the token does: at most the threshold or 10% of its lifespan
                val tokenDurationInMins = it.tokenDurationInMins
                // Example: a 30-minute token gives 10% = 3, so 1 minute is subtracted and the
                // entry expires after 29 minutes; a 5-minute token gives 0.5, which truncates to
                // 0, so it expires after the full 5 minutes.
                keyValueDao.write(
                    key,
                    it.toDb(),
                    softOnlyExpiration(
                        TimeUnit.MINUTES.toMillis(
                            tokenDurationInMins - min(TOKEN_LIFESPAN_THRESHOLD_MINUTES, (tokenDurationInMins * 0.1).toLong())
                        )
                    )
                )
            }),
            ModelConversions(
                networkToModel = { it.toModel() },
                dataToModel = { it.toModel() }
            )
        ).getSingleData()
    }

    private fun getIssueReadCredentials(
        issueIdOrKey: String,
        resultSource: ResultSource
    ): Single<IssueAttachmentReadCredentials> {
        // The key is built the same way as in getIssueReadCredentialsStream, so the two must stay
        // in step for the stream to see writes.
        val key = ExpirableKey(issueIdOrKey.asIssueReadKey, DbIssueAttachmentReadCredentials::class.java)
        return ExpirableDataSource(
            remoteMediaStore.getReadCredentials(issueIdOrKey),
            keyValueDao.get(key),
            resultSourceStrategy(resultSource, {
                // Expire slightly before the token does: at most the threshold or 10% of its lifespan
                val tokenLifespanInSeconds = it.tokenLifespanInSeconds
                // Example: 3600 seconds gives 10% = 360, so 60 is subtracted and the entry lasts
                // 3540 seconds; 300 seconds gives 30, leaving 270; below 10 seconds the truncated
                // 10% is 0 and no margin is taken.
                keyValueDao.write(
                    key,
                    it.toDb(),
                    softOnlyExpiration(
                        TimeUnit.SECONDS.toMillis(
                            tokenLifespanInSeconds - min(TOKEN_LIFESPAN_THRESHOLD_SECONDS, (tokenLifespanInSeconds * 0.1).toLong())
                        )
                    )
                )
            }),
            ModelConversions(
                networkToModel = { it.toModel() },
                dataToModel = { it.toModel() }
            )
        ).getSingleData()
    }

    override fun deleteAttachment(attachmentId: String): Completable = remoteMediaStore.deleteAttachment(attachmentId)

    override fun addAttachmentToIssueOnTransitionScreen(projectIdOrKey: String, attachmentId: String): Completable =
        remoteMediaStore
            .addAttachmentToIssueOnTransition(projectIdOrKey, RestAttachmentId(attachmentId))
            .toCompletable()

    /**
     * Has no else branch, so a new usage type needs a branch here and in
     * uploadCredentialsApiByUsageType; transition uploads are keyed by project, not by issue.
     */
    private fun JiraMediaServicesUsageType.keyByUsageType(): String =
        when (this) {
            is ViewIssueUsageType -> this.issueOrKey.value.asIssueUploadKey
            is CreateIssueUsageType -> this.projectIdOrKey.value.asProjectUploadKey
            is TransitionIssueUsageType -> this.projectIdOrKey.value.asTransitionUploadKey
        }

    private fun JiraMediaServicesUsageType.uploadCredentialsApiByUsageType() =
        when (this) {
            is ViewIssueUsageType -> remoteMediaStore.getIssueUploadCredentials(this.issueOrKey.value)
            is CreateIssueUsageType -> remoteMediaStore.getProjectUploadCredentials(this.projectIdOrKey.value)
            is TransitionIssueUsageType -> remoteMediaStore.getTransitionIssueUploadCredentials(this.projectIdOrKey.value)
        }
}

/**
 * Shared prefix for every key this store writes, which keeps its entries apart from other users of
 * the same KeyValueDao.
 */
private const val MEDIA_STORE_KEY = "media_store"

/**
 * Both thresholds equal one minute, in the unit each credential type reports its lifespan in.
 */
private const val TOKEN_LIFESPAN_THRESHOLD_SECONDS = 60L
private const val TOKEN_LIFESPAN_THRESHOLD_MINUTES = 1L

/**
 * Example: "ABC-1" becomes "media_store_issue_upload_credentials_ABC-1"; the distinct middle parts
 * stop the upload and read keys for the same identifier from colliding.
 */
private val String.asIssueUploadKey: String
    get() = "${MEDIA_STORE_KEY}_issue_upload_credentials_$this"

private val String.asProjectUploadKey: String
    get() = "${MEDIA_STORE_KEY}_project_upload_credentials_$this"

private val String.asTransitionUploadKey: String
    get() = "${MEDIA_STORE_KEY}_transition_upload_credentials_$this"

private val String.asIssueReadKey: String
    get() = "${MEDIA_STORE_KEY}_issue_read_credentials_$this"
