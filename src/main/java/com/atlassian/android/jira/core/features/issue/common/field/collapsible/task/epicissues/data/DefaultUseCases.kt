/*
 * Gives the loader and the updater one cache key per issue id or key and one lifetime: a soft
 * limit of five minutes and a hard limit of thirty days.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit

val EXPIRATION = Expiration(
    soft = TimeUnit.MINUTES.toMillis(5),
    hard = TimeUnit.DAYS.toMillis(30) // We'll keep offline for a month
)

fun epicIssuesKey(issueIdOrKey: String) =
    ExpirableKey("issues/$issueIdOrKey/issue_epics", EpicIssues::class.java)
