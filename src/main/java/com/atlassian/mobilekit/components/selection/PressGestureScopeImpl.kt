package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

/**
 * Simplified implementation of PressGestureScope that provides a suspending [tryAwaitRelease] function.
 */
@Suppress("PrivatePropertyDeclaration")
internal class PressGestureScopeImpl(density: Density) : PressGestureScope,
    Density by density {
    private var isReleased = false
    private var isCanceled = false
    private val mutex = Mutex(false)

    /**
     * Called when a gesture has been canceled.
     */
    fun cancel() {
        // The flag is set before unlocking so a resumed waiter reads it.
        isCanceled = true
        mutex.unlock()
    }

    /**
     * Called when all pointers are up.
     */
    fun release() {
        isReleased = true
        mutex.unlock()
    }

    /**
     * Called when a new gesture has started.
     */
    fun reset() {
        // Lock the mutex so that tryAwaitRelease suspends until the gesture is released or canceled.
        mutex.tryLock()
        isReleased = false
        isCanceled = false
    }

    /**
     * Waits for the gesture to be released or canceled. It will return true if released or false if
     * the gesture was canceled
     */
    override suspend fun tryAwaitRelease(): Boolean {
        // Suspends only while neither flag is set; lock returns once cancel or release unlocks the
        // mutex that reset locked.
        if (!isReleased && !isCanceled) {
            mutex.lock()
            mutex.unlock()
        }
        // True only after release; a cancel leaves isReleased false, so the result is false.
        return isReleased
    }
}
