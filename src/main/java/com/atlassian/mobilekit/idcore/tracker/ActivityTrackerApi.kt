package com.atlassian.mobilekit.idcore.tracker

import android.app.Activity

/**
 * Lets clients query the tracked activities and subscribe to lifecycle events.
 */
interface ActivityTrackerApi {
    fun registerListener(listener: ActivityTrackerListener)
    fun getForegroundActivity(): Activity?
    fun isAppForeground(): Boolean
    fun <T> startTracking(clazz: Class<T>)
    fun <T> stopTracking(clazz: Class<T>)
    fun <T> getTrackingActivity(clazz: Class<T>): Activity?
    suspend fun getForegroundActivityAfterIdle(): Activity?
}
