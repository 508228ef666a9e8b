@file:JvmName("DefaultJiraMentionProviderKt")

package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

/**
 * Maximum number of users requested for a mention query.
 */
internal const val MENTIONS_MAX_RESULTS = 10
