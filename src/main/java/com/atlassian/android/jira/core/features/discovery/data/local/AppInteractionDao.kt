/*
 * Declares suspending database access for interaction counters and prompt last-seen versions. A
 * null read means that no row is stored for the key.
 */
package com.atlassian.android.jira.core.features.discovery.data.local

interface AppInteractionDao {
    suspend fun getInteractionCount(key: String): Int?
    suspend fun incrementInteractionCount(interactionKey: String)

    suspend fun writeAppInteraction(appInteraction: DbAppInteraction)
    suspend fun getLastSeenVersion(promptKey: String): Int?
    suspend fun setLastSeenVersion(promptKey: String, version: Int)
}
