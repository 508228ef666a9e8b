package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

/**
 * App life cycle methods which help in EMAU determination.
 */
interface BackGroundHelper {
    fun register(appLifeCycle: AppLifeCycle)
    /**
     * Reports whether the app is currently in the foreground.
     */
    fun isAppForeGround() : Boolean
}
