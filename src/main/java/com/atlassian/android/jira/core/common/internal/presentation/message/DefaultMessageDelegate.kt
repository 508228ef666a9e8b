/*
 * Keeps a priority-sorted queue of messages and shows its head on a weakly held view. Adding,
 * removing, attaching and detaching all go through updateQueue, which compares the head before and
 * after a change and, if it differs or a redisplay is forced, resets the old head and displays the
 * new one. Each shown message's completion callback removes it, requeues it when
 * shouldDisplayAgain is set, and shows the next head.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message

import android.view.View

import com.atlassian.android.jira.core.common.internal.data.remote.connectivity.DefaultConnectivityMessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

import java.lang.ref.WeakReference
import java.util.LinkedList
import javax.inject.Inject

/**
 * Queues [Message]s by priority and displays them one at a time on the attached view.
 */
class DefaultMessageDelegate @Inject constructor() : MessageDelegate {

    /**
     * When this reference is empty or cleared, displayMessage shows nothing.
     */
    private var targetViewRef: WeakReference<View>? = null
    private var messageQueue: LinkedList<Message> = LinkedList()

    override fun addToDisplayQueue(message: Message) {
        // When an offline message is queued, hasOfflineMessage also drops every other message, and
        // the new one is rejected. Duplicates are matched by class, so a second message of the
        // same type is ignored.
        if (hasOfflineMessage(messageQueue) || hasDuplicatedMessage(messageQueue, message)) return
        if (message is SnackbarMessage && messageQueue.any { it is DialogMessage }) return

        updateQueue {
            messageQueue.addLast(message)
            // Negated priority puts the highest first; sortBy is stable, so priorities 1, 3, 1
            // become 3, 1, 1 with the 1s in arrival order.
            if (messageQueue.size > 1) messageQueue.sortBy { -it.priority }
        }
    }

    override fun addToDisplayQueueIfNotAlreadyThere(message: Message) {
        if (!messageQueue.contains(message)) {
            addToDisplayQueue(message)
        }
    }

    override fun removeFromDisplayQueue(message: Message) {
        updateQueue {
            messageQueue.remove(message)
        }
    }

    override fun attachToView(targetView: View): Boolean {
        // Attaching the view already held returns false and leaves the display alone.
        if (targetView == targetViewRef?.get()) return false

        targetViewRef = WeakReference(targetView)
        updateQueue(true) // If we change attached view, force update
        return true
    }

    override fun detachFromView(targetView: View?) {
        // A null argument always detaches; the forced update then resets the head without showing
        // anything.
        if (targetView == targetViewRef?.get() || targetView == null) {
            targetViewRef?.clear()
            updateQueue(true)
        }
    }

    private fun updateQueue(forceUpdateOfDisplay: Boolean = false, update: LinkedList<Message>.() -> Unit = {}) {
        val first = messageQueue.peekFirst()
        messageQueue.update()
        val newFirst = messageQueue.peekFirst()
        if (first != newFirst || forceUpdateOfDisplay) {
            // Under a forced update this also resets a head that stays first.
            first?.reset()
            if (newFirst != null) {
                if (newFirst is DefaultConnectivityMessageDelegate.OfflineMessage) {
                    displayMessage(newFirst)
                } else {
                    checkMessageQueue(newFirst)
                }
            }
        }
    }

    private fun checkMessageQueue(newFirst: Message) {
        // A snackbar head is dropped while any dialog is queued; peekFirst is then non-null
        // because the dialog remains.
        if (newFirst is SnackbarMessage && messageQueue.any { it is DialogMessage }) {
            messageQueue.remove(newFirst)
            displayMessage(messageQueue.peekFirst())
        } else {
            displayMessage(newFirst)
        }
    }

    private fun hasOfflineMessage(queue: LinkedList<Message>): Boolean {
        val hasOfflineMessage = queue.any { it is DefaultConnectivityMessageDelegate.OfflineMessage }
        if (hasOfflineMessage) {
            queue.removeAll { it !is DefaultConnectivityMessageDelegate.OfflineMessage }
        }
        return hasOfflineMessage
    }

    private fun hasDuplicatedMessage(queue: LinkedList<Message>, message: Message): Boolean {
        return queue.any { it.javaClass == message.javaClass }
    }

    private fun displayMessage(message: Message) {
        targetViewRef?.get()?.let { view ->
            // On completion, requeue the message if needed and show the next one
            message.display(view) {
                // A repeating message goes to the end, behind others, whatever its priority.
                messageQueue.remove(message)
                if (message.shouldDisplayAgain) messageQueue.addLast(message)
                if (messageQueue.isNotEmpty()) displayMessage(messageQueue.peekFirst())
            }
        }
    }
}
