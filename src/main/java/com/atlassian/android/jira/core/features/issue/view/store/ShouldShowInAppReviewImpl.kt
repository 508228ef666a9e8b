/*
 * Decides whether to show the in-app review prompt by comparing the installed package's version
 * code with one stored in AppPrefs, and by counting days since the stored time of the last prompt.
 * When no version code has been stored yet (-1), it stores the current one and returns false.
 * Otherwise it only reads preferences and writes nothing.
 */
package com.atlassian.android.jira.core.features.issue.view.store

import android.content.Context
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject

class ShouldShowInAppReviewImpl @Inject constructor(
    val appPrefs: AppPrefs,
    val dateTimeProvider: DateTimeProvider,
    @DefaultAppTheme val context: Context
) : ShouldShowInAppReview {

    override fun execute(): Boolean {
        val currentVersionCode = context
            .packageManager
            .getPackageInfo(context.packageName, 0)
            .versionCode

        val lastSeenVersionCode = appPrefs.lastSeenVersionCode().get()

        // In this case we don't want to prompt the user but rather mark store the last seen version code.
        // This will be called when no version code has been stored yet.
        if (lastSeenVersionCode == -1) {
            appPrefs.lastSeenVersionCode().set(currentVersionCode)
            return false
        }

        val canSeeInAppReviewPrompt = appPrefs.seenInAppReviewPrompt().get()
        val now = dateTimeProvider.now().toEpochMilliseconds()
        val lastInAppReviewPromptTime = appPrefs.lastSeenInAppReviewPrompt().get()
        // Each timestamp is cut to whole days since the epoch before subtracting, so 23:00 on one
        // day and 01:00 the next count as 1 day.
        val daysSinceLastReviewPrompt = MILLISECONDS.toDays(now) - MILLISECONDS.toDays(lastInAppReviewPromptTime)
        // For example, stored 1_000_000 and current 3_000_000 give exactly 2_000_000, which is
        // true. A current value of 2_999_999 gives false.
        val hasTwoMajorVersionChanges = currentVersionCode - lastSeenVersionCode >= TWO_MAJOR_VERSIONS
        // When seenInAppReviewPrompt is false, the 90-day check is skipped and only the version
        // gap decides.
        return hasTwoMajorVersionChanges && (!canSeeInAppReviewPrompt || daysSinceLastReviewPrompt >= THRESHOLD_DAYS)
    }
}
