/*
 * Source of the current time in milliseconds, as a replaceable interface.
 */
package com.atlassian.mobilekit.devicepolicydata

interface Clock {
    fun getCurrentTimeInMillis(): Long
}
