/*
 * A listener with one method for each move between foreground and background.
 */
package com.atlassian.mobilekit.module.configs.background

interface AppLifecycleCallbacks {
    fun onEnterForeground()
    fun onEnterBackground()
}
