package com.atlassian.android.jira.core.features.backlog.analytics

/**
 * The value string, not the constant name, is sent as the updateSource attribute.
 */
enum class UpdateSource(val value: String) {
    /**
     * Move issue by drag and drop
     */
    DragAndDrop("dragAndDrop"),

    /**
     * Move issue by swipe action
     */
    Swipe("swipe"),

    /**
     * Move issue by long click
     */
    LongClick("longClick")
}
