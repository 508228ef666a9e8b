/*
 * Caches an issue's development summary in a key-value store. Reads and writes build the same key
 * from the issue id, so a summary written for an issue is found by the next read for that issue.
 * Each write attaches one fixed expiration: 5 minutes soft and 30 days hard.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local

import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueId
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Completable
import rx.Single

class DefaultDbIssueDevelopmentInfoClient @Inject constructor(
    private val keyValueStore: KeyValueDao
) : DbIssueDevelopmentInfoClient {

    /**
     * Emits whatever the store holds under this issue's key, wrapped in Expirable.
     */
    override fun getDevelopmentSummary(issueId: IssueId): Single<Expirable<DevelopmentSummary>> =
        keyValueStore.get(getDevelopmentSummaryKey(issueId))

    override fun writeDevelopmentSummary(
        issueId: IssueId,
        developmentSummary: DevelopmentSummary
    ): Completable =
        keyValueStore.write(getDevelopmentSummaryKey(issueId), developmentSummary, DEVELOPMENT_SUMMARY_EXPIRY)

    companion object {

        // Once converted below, 5 minutes becomes 300,000 ms and 30 days becomes 2,592,000,000 ms.
        private const val DEVELOPMENT_SUMMARY_SOFT_EXPIRY_MINS = 5L
        private const val DEVELOPMENT_SUMMARY_HARD_EXPIRY_DAYS = 30L

        @VisibleForTesting
        val DEVELOPMENT_SUMMARY_EXPIRY = Expiration(
            TimeUnit.MINUTES.toMillis(DEVELOPMENT_SUMMARY_SOFT_EXPIRY_MINS),
            TimeUnit.DAYS.toMillis(DEVELOPMENT_SUMMARY_HARD_EXPIRY_DAYS)
        )

        // For issue id 10001 the key is "DevelopmentSummary:10001". The class token ties that key
        // to the DevelopmentSummary type.
        fun getDevelopmentSummaryKey(issueId: IssueId) = ExpirableKey("DevelopmentSummary:${issueId.id}", DevelopmentSummary::class.java)
    }
}
