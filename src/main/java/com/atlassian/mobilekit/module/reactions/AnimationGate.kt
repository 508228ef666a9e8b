/*
 * Defers work until every view animation started through this gate has ended. startAnimation
 * records the view and installs an end listener; runOnAnimationsFinished runs a task at once when
 * no tracked view is animating, and otherwise queues it. When the last tracked animation ends,
 * queued tasks are posted in order to that view's message queue and the queue is cleared.
 */
package com.atlassian.mobilekit.module.reactions

import android.view.View
import android.view.animation.Animation
import java.util.LinkedList
import java.util.LinkedHashSet

internal class AnimationGate {
    /**
     * A set, so a view started twice is tracked once and a single end releases it.
     */
    private val viewSet: MutableSet<View> = LinkedHashSet()
    private val queue = LinkedList<Runnable>()

    fun runOnAnimationsFinished(runnable: Runnable) {
        if (viewSet.isEmpty()) {
            runnable.run()
        } else {
            queue.add(runnable)
        }
    }

    fun startAnimation(animation: Animation, view: View) {
        viewSet.add(view)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                viewSet.remove(view)
                if (viewSet.isEmpty()) {
                    runQueue(view)
                }
                animation.setAnimationListener(null)
            }
        })
        view.startAnimation(animation)
    }

    private fun runQueue(view: View) {
        queue.forEach { runnable: Runnable ->
            view.post(runnable)
        }
        queue.clear()
    }
}
