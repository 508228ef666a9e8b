package com.atlassian.mobilekit.time

/**
 * The current time in milliseconds since the epoch.
 */
interface TimeProvider {
    fun provideTime(): Long
}

class DefaultTimeProvider : TimeProvider {
    override fun provideTime(): Long = System.currentTimeMillis()
}
