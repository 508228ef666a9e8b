package com.atlassian.android.jira.core.features.issue.common.data.remote

import androidx.annotation.VisibleForTesting

/**
 * Kept visible for tests, so keep the value stable if tests compare against it.
 */
@VisibleForTesting
internal const val TAG = "CompositeIssueRemoteDataSource"
