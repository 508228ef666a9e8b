/*
 * Describes each screen state of the linked-issues flow as a sealed type exposing a shared error,
 * item list, loading flag and back action, so a view can render any state through those four
 * members alone.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

sealed class ViewState {

    abstract val error: Throwable?
    abstract val items: List<ListItem>
    abstract val isLoading: Boolean
    abstract val onBack: () -> Unit

    /**
     * End state with no error, no items and no loading, whose back action does nothing.
     */
    object Finished : ViewState() {
        override val error: Throwable? = null
        override val items: List<ListItem> = emptyList()
        override val isLoading: Boolean = false
        override val onBack: () -> Unit = {}
    }

    data class Summary(
        override val error: Throwable?,
        override val items: List<ListItem>,
        override val isLoading: Boolean,
        override val onBack: () -> Unit
    ) : ViewState()

    data class IssueSearch(
        val query: String,
        override val error: Throwable?,
        override val items: List<ListItem>,
        override val isLoading: Boolean,
        override val onBack: () -> Unit
    ) : ViewState()
}
