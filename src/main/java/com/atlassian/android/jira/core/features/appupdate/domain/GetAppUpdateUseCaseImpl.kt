package com.atlassian.android.jira.core.features.appupdate.domain

import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository
import com.atlassian.android.jira.core.features.appupdate.data.FlexibleUpdate
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig.Companion.isHighPriorityUpdate
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.presentation.utils.toDateTime
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject

/**
 * Staleness ranges in days. Past 30 days neither range matches, and no flexible prompt is shown.
 */
private val NOTIFY_WEEKLY = 7..30
private val NOTIFY_DAILY = 0..6

class GetAppUpdateUseCaseImpl @Inject constructor(
    private val config: AppUpdateConfig,
    private val dateTimeProvider: DateTimeProvider,
    private val repository: AppUpdateRepository
) : GetAppUpdateUseCase {

    /**
     * Branch order matters. An in-progress update is reported before any new immediate or flexible
     * prompt, and immediate is tested before flexible.
     */
    override suspend fun execute(): AppUpdate? {
        val info = repository.appUpdateInfo() ?: return AppUpdate.NotAvailable

        return when {
            !isUpdateAvailable(info) -> AppUpdate.NotAvailable
            isInProgress(info) -> AppUpdate.InProgress(info, isImmediateUpdate(info))
            isImmediateUpdate(info) -> AppUpdate.Immediate(
                info,
                if (isHighPriorityUpdate(info)) AppUpdate.Immediate.Reason.HighPriorityUpdate else AppUpdate.Immediate.Reason.UpdateRequired
            )
            !isFlexibleUpdate(info) -> AppUpdate.NotAvailable
            // The saved record is read only when this branch is reached, so other outcomes never
            // touch storage.
            shouldShowFlexibleUpdate(info, readSavedUpdate()) -> AppUpdate.Flexible(info)
            else -> AppUpdate.NotAvailable
        }
    }

    /**
     * Non-fatal read failures are logged and treated as no saved record, which makes the flexible
     * prompt show.
     */
    private suspend fun readSavedUpdate(): FlexibleUpdate? {
        val savedUpdate = try {
            Result.success(repository.read())
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        savedUpdate.exceptionOrNull()?.let {
            ErrorEventLogger.logError(it, "failed to get saved flexible update")
        }
        return savedUpdate.getOrNull()
    }

    private fun isInProgress(info: AppUpdateInfo): Boolean = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

    // Check if an update is available or in progress
    private fun isUpdateAvailable(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            || info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

    // check if a flexible update is available
    // How many days since Google Play was notified that the update is available.
    // We apply the following rules:
    // - if has been less than a week users should be alerted once per day for a new update
    // - if it's between a week and 30 days users should be alerted once per week for a new update
    private fun shouldShowFlexibleUpdate(info: AppUpdateInfo, savedUpdate: FlexibleUpdate?): Boolean {
        // Unknown staleness counts as 0 days, so it uses the daily interval.
        val staleness = info.clientVersionStalenessDays() ?: 0

        return when (staleness) {
            in NOTIFY_WEEKLY -> shouldShowStaleFlexibleUpdate(info.availableVersionCode(), notificationIntervalDays = 7, savedUpdate)
            in NOTIFY_DAILY -> shouldShowStaleFlexibleUpdate(info.availableVersionCode(), notificationIntervalDays = 1, savedUpdate)
            else -> false
        }
    }

    /**
     * Determine if an available flexible update should be shown.
     * Update should be shown if the user has not seen this update before
     * or if user has seen the update but the snooze interval has elapsed.
     */
    private fun shouldShowStaleFlexibleUpdate(
        availableVersionCode: Int,
        notificationIntervalDays: Int,
        savedUpdate: FlexibleUpdate?
    ): Boolean {
        // Shown if nothing was saved, if a newer version is available than the one saved, or if
        // the interval has passed. Example: seen Monday 10:00 with a 1-day interval, shown only
        // after Tuesday 10:00, because isBefore is strict.
        return (
            savedUpdate == null
                || savedUpdate.version < availableVersionCode
                || savedUpdate.seen.plusDays(notificationIntervalDays).isBefore(dateTimeProvider.now().toDateTime())
            )
    }

    /**
     * Immediate needs Play to allow IMMEDIATE, plus either the remote flag or priority 5.
     */
    private fun isImmediateUpdate(info: AppUpdateInfo): Boolean {
        return info.isUpdateTypeAllowed(IMMEDIATE)
            && (config.isUpdateRequired() || isHighPriorityUpdate(info))
    }

    /**
     * A required or high-priority update falls back to flexible when Play does not allow
     * IMMEDIATE.
     */
    private fun isFlexibleUpdate(info: AppUpdateInfo): Boolean {
        return info.isUpdateTypeAllowed(FLEXIBLE)
            && ((!config.isUpdateRequired() && !isHighPriorityUpdate(info)) || !info.isUpdateTypeAllowed(IMMEDIATE))
    }
}
