/*
 * Keeps a set of database versions in memory, loaded lazily from SharedPreferences on first use,
 * and writes the whole set back on every append.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

/**
 * Simple class helper which allows to keep track of database upgrades.
 */
open class DbVersionLogImpl @Inject constructor(private val prefs: SharedPreferences) : DbVersionLog {

    private val versions: MutableSet<Int> by lazy {
        // Versions are stored as strings; any unparseable entry becomes -1, so several bad entries
        // collapse into a single -1.
        prefs.getStringSet(DB_VERSIONS_LOG_KEY, mutableSetOf<String>())?.mapTo(mutableSetOf()) { parseVersion(it) }
            ?: mutableSetOf()
    }

    /**
     * Synchronized so the in-memory set and the written preference change together.
     */
    @Synchronized
    override fun appendVersion(version: Int) {
        versions.add(version)
        prefs.edit {
            putStringSet(DB_VERSIONS_LOG_KEY, versions.mapTo(mutableSetOf()) { it.toString() })
        }
    }

    @Synchronized
    override fun getDbVersionsLog() = versions.sorted().joinToString { it.toString() }

    private fun parseVersion(version: String): Int = try {
        version.toInt()
    } catch (e: NumberFormatException) {
        -1
    }
}
