/*
 * Defines how a fragment that creates a new value gets a listener for the values it creates.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener

interface IterableValueCreator {
    fun setListener(listener: IterableValueCreatedListener)
}
