/*
 * Callback that receives an issue field value once it has been created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue

interface IterableValueCreatedListener {
    fun onCreated(value: IssueFieldValue)
}
