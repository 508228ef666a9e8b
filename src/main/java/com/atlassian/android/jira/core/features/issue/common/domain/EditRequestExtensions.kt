/*
 * Decides whether an edit request carries a meaningful value by checking for emptiness according
 * to the runtime type of its payload.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueFieldEditorState
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers

/**
 * A null request or null payload gives false; selections, collections, text and watcher users
 * count only when non-empty, a request type needs content, and any other payload type counts as
 * present.
 */
fun EditRequest?.hasValue(): Boolean =
    when (val value = this?.request ?: return false) {
        is IterableValueFieldEditorState -> value.currentlySelectedValues.isNotEmpty()
        is RequestType -> value.content != null
        is Collection<*> -> value.isNotEmpty()
        is CharSequence -> value.isNotEmpty()
        is Watchers -> value.users.isNotEmpty()
        else -> true
    }
