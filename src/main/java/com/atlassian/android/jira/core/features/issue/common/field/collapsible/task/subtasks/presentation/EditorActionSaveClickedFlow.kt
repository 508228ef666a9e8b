/*
 * Maps every editor action event from the upstream to one UiEvent.SaveClicked and ignores the
 * event's contents. In SubTaskEditor the upstream is already narrowed by EditorActionFilterFlow,
 * so only the Done key saves.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reactivecircus.flowbinding.android.widget.EditorActionEvent

internal class EditorActionSaveClickedFlow(
    private val upstream: Flow<EditorActionEvent>
) : Flow<UiEvent.SaveClicked> {
    override suspend fun collect(collector: FlowCollector<UiEvent.SaveClicked>) =
        upstream.collect(Collector(collector))

    private class Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<EditorActionEvent> {
        override suspend fun emit(value: EditorActionEvent) {
            downstream.emit(UiEvent.SaveClicked as T)
        }
    }
}
