package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem

/**
 * Create a [Set] of [IssueFieldValue]s from a [Collection], or an empty set if it is null
 */
@JvmName("collectionAsSetOfIssueFieldValues")
internal fun Collection<*>?.asSetOfIssueFieldValues(): Set<IssueFieldValue> = asSetOfIssueFieldValues(this)

/**
 * Create a [Set] of [CmdbItem]s from a [Collection], or an empty set if it is null; each element
 * must be a [CmdbItem].
 */
internal fun Collection<*>?.asSetOfCmdbItems(): Set<CmdbItem> = this?.map { it as CmdbItem }?.toSet() ?: emptySet()
