/*
 * Single-method interface, usable as a lambda, returning a Completable for an issue id.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import rx.Completable

fun interface OnIssueDeletedUseCase {
    fun execute(issueId: Long): Completable
}
