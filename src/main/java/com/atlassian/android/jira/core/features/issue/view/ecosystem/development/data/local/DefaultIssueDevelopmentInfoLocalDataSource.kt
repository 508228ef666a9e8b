/*
 * Stores issue development summaries in the key-value store as expirable entries keyed by issue
 * id. Writes attach a soft expiry and a hard expiry. Reads return the Expirable wrapper as stored.
 * Both directions await the Rx result, so each suspend call finishes only when the store does.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local

import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DefaultIssueDevelopmentInfoLocalDataSource @Inject constructor(private val keyValueStore: KeyValueDao) :
    IssueDevelopmentInfoLocalDataSource {

    override suspend fun getDevelopmentSummary(issueId: IdOrKey.IssueIdOrKey.IssueId): Expirable<DevelopmentSummary> {
        return keyValueStore.get(getDevelopmentSummaryKey(issueId)).await()
    }

    override suspend fun writeDevelopmentSummary(
        issueId: IdOrKey.IssueIdOrKey.IssueId,
        developmentSummary: DevelopmentSummary
    ) {
        // Every write resets both expiry windows. For example, a summary written now is
        // soft-expired after 300000 ms and hard-expired after 2592000000 ms.
        keyValueStore.write(getDevelopmentSummaryKey(issueId), developmentSummary, DEVELOPMENT_SUMMARY_EXPIRY).await()
    }

    companion object {
        private const val DEVELOPMENT_SUMMARY_SOFT_EXPIRY_MINS: Long = 5
        private const val DEVELOPMENT_SUMMARY_HARD_EXPIRY_DAYS: Long = 30
        /**
         * Soft expiry is 5 minutes (300000 ms) and hard expiry is 30 days (2592000000 ms).
         */
        val DEVELOPMENT_SUMMARY_EXPIRY = Expiration(
            TimeUnit.MINUTES.toMillis(DEVELOPMENT_SUMMARY_SOFT_EXPIRY_MINS),
            TimeUnit.DAYS.toMillis(DEVELOPMENT_SUMMARY_HARD_EXPIRY_DAYS)
        )

        /**
         * Used by both get and write, so both address the same entry. For example, issue id 42
         * maps to key "DevelopmentSummary:42".
         */
        fun getDevelopmentSummaryKey(issueId: IdOrKey.IssueIdOrKey.IssueId): ExpirableKey<DevelopmentSummary> {
            val keyNamespace = "DevelopmentSummary:"
            return ExpirableKey("$keyNamespace${issueId.id}", DevelopmentSummary::class.java)
        }
    }
}
