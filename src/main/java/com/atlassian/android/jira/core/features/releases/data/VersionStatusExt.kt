package com.atlassian.android.jira.core.features.releases.data

import androidx.annotation.StringRes
import com.atlassian.android.jira.core.R

/**
 * Gives each status the string resource for its filter label. Because the when is exhaustive,
 * adding an enum constant will not compile until a label is mapped here.
 */
val VersionStatus.title: Int
    @StringRes
    get() = when (this) {
        VersionStatus.Unreleased -> R.string.version_filter_unreleased_label
        VersionStatus.Released -> R.string.version_filter_released_label
        VersionStatus.Archived -> R.string.version_filter_archived_label
    }
