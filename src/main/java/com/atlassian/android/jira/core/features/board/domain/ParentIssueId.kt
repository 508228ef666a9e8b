/*
 * Gives a Long parent issue id its own compile-time type.
 */
package com.atlassian.android.jira.core.features.board.domain

@JvmInline
value class ParentIssueId(val value: Long)
