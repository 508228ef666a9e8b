/*
 * Converts fix-version issue counts into a ProgressItem, passing done, in-progress, to-do and
 * unmapped counts in that order.
 */
@file:JvmName("ReleaseItemViewKt")

package com.atlassian.android.jira.core.features.releases.ui

import com.atlassian.android.jira.core.common.internal.data.ProgressItem
import com.atlassian.android.jira.core.features.releases.domain.IssuesStatusForFixVersion

fun IssuesStatusForFixVersion.toProgressItem(): ProgressItem =
    ProgressItem(done, inProgress, toDo, unmapped)
