package com.atlassian.android.jira.core.common.internal.presentation.message

import android.view.View

interface MessageDelegate {

    /**
     * Unlike addToDisplayQueueIfNotAlreadyThere, this may queue the same message again.
     */
    fun addToDisplayQueue(message: Message)

    /**
     * Add [message] to the queue if it isn't already there
     */
    fun addToDisplayQueueIfNotAlreadyThere(message: Message)

    fun removeFromDisplayQueue(message: Message)
    fun attachToView(targetView: View): Boolean
    fun detachFromView(targetView: View? = null)
}
