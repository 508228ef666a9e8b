/*
 * Deletes per-client feature-flag preference files whose last modification is at least 30 days
 * old. Only files in the given directory whose names start with "fx3." are considered, and the
 * shared store file is excluded by name.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.io.File
import java.util.concurrent.TimeUnit

internal class StorePurgerImpl(private val preferencesDirectory: File) {
    @Suppress("UnusedPrivateMember")
    constructor(context: Context) : this(File(context.applicationInfo.dataDir, "shared_prefs"))

    /**
     * Remove the expired feature flag store from the shared preferences directory.
     * This method checks the feature flag store files, except the shared store, and removes expired ones.
     */
    fun removeExpiredStore() {
        val now = System.currentTimeMillis()

        if (!preferencesDirectory.exists() || !preferencesDirectory.isDirectory) return

        // listFiles returns null on an I/O error, in which case nothing is removed.
        val sharedPreferencesFiles = preferencesDirectory.listFiles { _, name ->
            name.startsWith("fx3.") && name != "fx3.shared-feature-flag-store"
        } ?: return

        sharedPreferencesFiles.forEach { file ->
            if (file.expired(now)) {
                file.delete()
                Sawyer.safe.d(
                    "FeatureFlagClient",
                    "Feature flag store '%s' expired, removing file.",
                    file.toString(),
                )
            }
        }
    }

    /**
     * For example, a file last modified 31 days before now is expired; one modified 29 days before
     * is kept.
     */
    private fun File.expired(now: Long): Boolean = (now - lastModified()) >= expirationTimeMillis

    companion object {
        @Suppress("MagicNumber")
        private val expirationTimeMillis = TimeUnit.DAYS.toMillis(30)
    }
}
