/*
 * Caps how many mention suggestions each remote user lookup returns.
 */
@file:JvmName("JiraMentionRepositoryImplKt")

package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

const val MENTIONS_MAX_RESULTS = 10
