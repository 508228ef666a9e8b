package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.annotation.StringRes
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory

/**
 * The sections of a version's issues, one per status category the version detail loads, in the
 * order they are listed. A section's state is kept under its name.
 */
enum class IssueStatusCategory(@StringRes val title: Int, val displayStatusCategory: DisplayStatusCategory) {
    TO_DO(R.string.version_detail_section_to_do, DisplayStatusCategory.TO_DO),
    IN_PROGRESS(R.string.version_detail_section_in_progress, DisplayStatusCategory.IN_PROGRESS),
    DONE(R.string.version_detail_section_done, DisplayStatusCategory.DONE)
}
