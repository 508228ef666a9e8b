/*
 * A unit of suspendable work that TaskHandler runs after a delay.
 */
package com.atlassian.mobilekit.deviceintegrity.utils

internal interface Task {
    suspend fun runTask()
}
