/*
 * Decides from elapsed time whether each account's locally held personal data must be wiped, and
 * if so wipes all accounts in parallel. The stored last-cleared timestamp in AppPrefs is the only
 * persisted state: it is read first, created as "now" when absent, and rewritten only after every
 * account clears. Soft and hard thresholds, in days, come from feature flags on each call.
 * Failures are logged and tracked, and successes are tracked as soft or hard, with fatal
 * throwables rethrown.
 */
package com.atlassian.android.jira.core.common.internal.data.pii

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toSafeErrorString
import com.atlassian.jira.infrastructure.coroutine.mapParallel
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.IntKey
import java.util.concurrent.TimeUnit

internal class DefaultAllAccountsPersonallyIdentifiableInformationCleaner(
    private val context: Context,
    private val featureFlagClient: FeatureFlagClient,
    private val accountRepository: AccountRepository,
    private val analytics: JiraV3EventTracker,
    private val appPrefs: AppPrefs,
    private val dateTimeProvider: DateTimeProvider
) : AllAccountsPersonallyIdentifiableInformationCleaner {

    /**
     * The hard threshold always applies; the soft threshold only counts when clearIfSoftExpired is
     * true.
     */
    override suspend fun clearIfNeeded(clearIfSoftExpired: Boolean) {
        Sawyer.safe.d(TAG, "clear() called")
        // On the very first call no timestamp exists, so it is stored as now and the difference
        // becomes 0, which means nothing is cleared until a threshold later passes.
        val lastClearedTimeMillis = getLastClearedTimeMillisOrSetDefaultIfNotExists()
        val timeDiffSinceLastClear = dateTimeProvider.currentTimeMillis() - lastClearedTimeMillis

        val softExpiration = featureFlagClient.getCurrentFlagValue(IntKey(SOFT_EXPIRATION_KEY), SOFT_EXPIRATION_DEFAULT)
        val hardExpiration = featureFlagClient.getCurrentFlagValue(IntKey(HARD_EXPIRATION_KEY), HARD_EXPIRATION_DEFAULT)

        // Comparisons are strict. For example, 29 days since the last clear with the default flags
        // counts as soft-expired only when the caller allows it (29 > 28), and is not hard-expired
        // (29 ≤ 30); exactly 28 days is not soft-expired.
        val softExpired = clearIfSoftExpired && timeDiffSinceLastClear > TimeUnit.DAYS.toMillis(softExpiration.toLong())
        val hardExpired = timeDiffSinceLastClear > TimeUnit.DAYS.toMillis(hardExpiration.toLong())

        if (!softExpired && !hardExpired) {
            clearNotNeeded()
            return
        }
        // Fatal throwables are rethrown, everything else becomes a failed result
        val result = try {
            // clearAccount returns non-fatal errors, so one account failing does not stop the
            // others; its failure is thrown once all have run.
            accountRepository.getAccounts().mapParallel { clearAccount(it) }.forEach { it.getOrThrow() }
            // Reached only if getAccounts and all account clears succeed; a failure from either
            // leaves the timestamp untouched, so the next call retries.
            appPrefs.lastPersonallyIdentifiableInformationClearedMillis().set(dateTimeProvider.currentTimeMillis())
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // A single failure from getAccounts or from any account is reported once here.
        result.exceptionOrNull()?.let { handleError(it) }
        if (result.isSuccess) {
            // Soft takes precedence in analytics. For example, at 31 days with clearIfSoftExpired
            // true, both flags are set but a soft clean is tracked.
            handleSuccess(softExpired)
        }
    }

    /**
     * Resolves the account's authenticated component and runs its per-account cleaner, turning
     * non-fatal errors into a failed Result so that sibling accounts in mapParallel keep running.
     */
    private suspend fun clearAccount(account: Account): Result<Unit> {
        val accountId = account.accountId
        val cloudId = account.cloudId
        val result = try {
            JiraApp.from(context).authenticatedComponentFor(account).personallyIdentifiableInformationCleaner()
                .clear()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        if (result.isSuccess) {
            Sawyer.safe.d(TAG, "clear() finished for accountId: $accountId cloudId: $cloudId")
        }
        if (result.exceptionOrNull() != null) {
            Sawyer.safe.d(TAG, "clear() failed for accountId: $accountId cloudId: $cloudId")
        }
        return result
    }

    private fun clearNotNeeded() {
        Sawyer.safe.d(TAG, "clear() not needed")
    }

    /**
     * The logged RuntimeException is freshly created, so its stack trace points here; the original
     * throwable goes only to analytics and, sanitised, into the message.
     */
    private fun handleError(throwable: Throwable) {
        val errorString = throwable.toSafeErrorString()
        ErrorEventLogger.logError(RuntimeException(), "[Critical] Failure while calling clear() $errorString")
        analytics.trackGDRPCashCleanedFailure(throwable)
    }

    private fun handleSuccess(softExpired: Boolean) {
        if (softExpired) {
            analytics.trackGDRPCacheSoftCleanedSuccess()
        } else {
            analytics.trackGDRPCacheHardCleanedSuccess()
        }
        Sawyer.safe.d(TAG, "clear() completed successfully. softExpired: $softExpired")
    }

    /**
     * Has a side effect: it writes the timestamp when it is missing.
     */
    private fun getLastClearedTimeMillisOrSetDefaultIfNotExists(): Long {
        val lastClearedTime = appPrefs.lastPersonallyIdentifiableInformationClearedMillis()
        return if (lastClearedTime.isSet()) {
            lastClearedTime.get()
        } else {
            val currentTime = dateTimeProvider.currentTimeMillis()
            lastClearedTime.set(currentTime)
            currentTime
        }
    }
}

/** 28 Days resolving to 672h */
internal const val SOFT_EXPIRATION_DEFAULT = 28
/**
 * Feature flag whose integer value is the soft threshold in days; it is read on every
 * clearIfNeeded call.
 */
internal const val SOFT_EXPIRATION_KEY = "jira-mobile-clear-personally-identifiable-information-soft-expirary"

/** 30 Days resolving to 720h */
internal const val HARD_EXPIRATION_DEFAULT = 30
/**
 * Feature flag whose integer value is the hard threshold in days; when exceeded, it forces a clear
 * regardless of clearIfSoftExpired.
 */
internal const val HARD_EXPIRATION_KEY = "personally_identifiable_information_clear_hard_expiry_in_days"

private const val TAG = "DefaultAllAccountsPersonallyIdentifiableInformationCleaner"
