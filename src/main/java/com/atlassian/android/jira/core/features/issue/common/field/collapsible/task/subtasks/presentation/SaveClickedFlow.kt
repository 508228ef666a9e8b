/*
 * Converts each Unit emission of the upstream into a UiEvent.SaveClicked. In SubTaskEditor the
 * upstream is the save button's clicks, so a button tap and the keyboard's Done action reach the
 * presenter as the same event.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SaveClickedFlow(private val upstream: Flow<Unit>) : Flow<UiEvent.SaveClicked> {
    override suspend fun collect(collector: FlowCollector<UiEvent.SaveClicked>) =
        upstream.collect(Collector(collector))

    private class Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            downstream.emit(UiEvent.SaveClicked as T)
        }
    }
}
