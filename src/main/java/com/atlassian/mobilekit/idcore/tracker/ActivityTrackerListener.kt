package com.atlassian.mobilekit.idcore.tracker

import android.app.Activity

/**
 * Told of the app going to the foreground or background and of activities' lifecycle.
 */
interface ActivityTrackerListener {
    fun onAppForeground()
    fun onAppBackground()
    fun notifyActivityCreated(activity: Activity)
    fun notifyActivityResumed(activity: Activity)
    fun notifyActivityDestroyed(activity: Activity)
}
