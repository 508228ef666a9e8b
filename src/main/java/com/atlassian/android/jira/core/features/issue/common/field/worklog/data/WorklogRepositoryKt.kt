/*
 * Declares a file-private default hint for time spent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data

private const val DEFAULT_TIME_SPENT_HINT = "8h"
