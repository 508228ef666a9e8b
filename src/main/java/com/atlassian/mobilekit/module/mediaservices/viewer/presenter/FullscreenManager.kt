/*
 * Holds one fullscreen flag; each enable, disable or toggle call sets it and then passes the new
 * value to every registered listener, even when the value did not change.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

class FullscreenManager {

    private var isFullscreen = false
    /**
     * Because this is a set, the same lambda instance registers only once, and removal needs that
     * same instance.
     */
    private var listeners: MutableSet<((Boolean) -> Unit)> = mutableSetOf()

    internal fun isFullscreen() = isFullscreen

    internal fun enableFullscreen() {
        isFullscreen = true
        callListeners()
    }

    internal fun disableFullscreen() {
        isFullscreen = false
        callListeners()
    }

    internal fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        callListeners()
    }

    internal fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    internal fun removeListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    private fun callListeners() {
        listeners.forEach { it.invoke(isFullscreen) }
    }
}
