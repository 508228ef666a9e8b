/*
 * Millisecond wall clock; storage derives boot time from it.
 */
package com.atlassian.mobilekit.deviceintegrity

interface DeviceIntegrityClock {
    fun currentTimeMillis(): Long
}
