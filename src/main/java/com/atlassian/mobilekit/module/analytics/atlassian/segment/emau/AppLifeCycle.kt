/*
 * Receives the app's foreground and background transitions as two separate callbacks.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

interface AppLifeCycle {
    fun onEnterForeground()
    fun onEnterBackground()
}
