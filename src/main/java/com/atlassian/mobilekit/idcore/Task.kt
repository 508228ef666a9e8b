package com.atlassian.mobilekit.idcore

/**
 * A piece of work that [TaskHandler] runs after its delay.
 */
interface Task {
    suspend fun runTask()
}
