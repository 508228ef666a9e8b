package com.atlassian.android.jira.core.features.roadmap.presentation

import com.atlassian.android.jira.core.common.internal.presentation.drag.OnDragListener

/**
 * onFinished follows every drop, whether or not the item moved.
 */
interface RoadmapDragListener : OnDragListener<RoadmapLineItem.IssueLineItem> {

    /**
     * Called once the dragging has stopped
     */
    fun onFinished() {
        // noop by default
    }
}
