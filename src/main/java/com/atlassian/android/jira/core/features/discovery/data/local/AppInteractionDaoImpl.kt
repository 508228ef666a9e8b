/*
 * Implements the DAO over generated SQLDelight queries. Each call runs inside
 * withContext(Dispatchers.IO), so callers can invoke these suspend functions from any dispatcher
 * without doing the database work on their own thread.
 */
package com.atlassian.android.jira.core.features.discovery.data.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppInteractionDaoImpl @Inject constructor(
    private val queries: DbAppInteractionQueries
) : AppInteractionDao {
    override suspend fun getInteractionCount(key: String): Int? =
        withContext(Dispatchers.IO) {
            // executeAsOneOrNull returns null when no row matches the key. A stored Long count is
            // narrowed to Int with toInt.
            queries.getInteractionCount(key).executeAsOneOrNull()?.toInt()
        }

    override suspend fun incrementInteractionCount(interactionKey: String) =
        withContext(Dispatchers.IO) {
            // Any increment arithmetic belongs to the generated statement, and this method only
            // forwards the key.
            queries.incrementInteractionCount(interactionKey)
        }

    override suspend fun writeAppInteraction(appInteraction: DbAppInteraction) =
        withContext(Dispatchers.IO) {
            queries.writeAppInteraction(appInteraction)
        }

    override suspend fun getLastSeenVersion(promptKey: String): Int? =
        withContext(Dispatchers.IO) {
            queries.getLastSeenVersionForPrompt(promptKey).executeAsOneOrNull()?.toInt()
        }

    override suspend fun setLastSeenVersion(promptKey: String, version: Int) =
        withContext(Dispatchers.IO) {
            // The version is widened to Long to fit the query parameter. getLastSeenVersion
            // narrows it back with toInt.
            queries.writeAppInteractionPrompt(promptKey, version.toLong())
        }
}
