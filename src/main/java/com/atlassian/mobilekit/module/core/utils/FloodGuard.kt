package com.atlassian.mobilekit.module.core.utils

/**
 * This class can come in handy when handling clicks in order to prevent multiple clicks in a short period of time.
 *
 * @param duration The duration for how long the [FloodGuard] is blocked for since it was engaged
 * **/
class FloodGuard(private val duration: Long = 3000L) {

    /**
     * Zero means a new guard reports not engaged until engage() is first called.
     */
    private var validUntil: Long = 0L

    /**
     * Blocks the [FloodGuard] for a specified duration
     * **/
    fun engage() {
        // Calling again restarts the window from now instead of extending it.
        validUntil = System.currentTimeMillis() + duration
    }

    /**
     * Checks if the guard is still engaged or not
     *
     * @return true if the set time has not elapsed, false otherwise
     * **/
    fun isEngaged(): Boolean = System.currentTimeMillis() < validUntil

}
