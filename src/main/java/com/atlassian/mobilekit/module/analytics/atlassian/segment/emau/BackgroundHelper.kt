package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

/**
 * App life cycle methods which help in EMAU determination.
 */
interface BackgroundHelper {
    fun register(appLifeCycle: AppLifeCycle)
    /**
     * Reports whether the app is currently in the foreground.
     */
    val isAppForeGround: Boolean
}
