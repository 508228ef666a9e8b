/*
 * Gives a Long quick filter id its own compile-time type.
 */
package com.atlassian.android.jira.core.features.board.domain

@JvmInline
value class QuickFilterId(val value: Long)
