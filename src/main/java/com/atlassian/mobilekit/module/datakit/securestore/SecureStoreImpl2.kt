/*
 * Implements SecureStore over one BaseStore engine picked from the config. Reads, writes and
 * removals take one ReentrantLock; the report and key-list calls go straight to the engine without
 * it. Inside the lock, each call first does a stability round trip on a fixed check key, then a
 * migration check against a version marker kept in a separate preference store, and only then the
 * real operation. Engine reads and writes are wrapped in runCatching so the optional analytics
 * records success or failure before any error is rethrown.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.asStringKey
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class SecureStoreImpl2(
    private val config: SecureStoreConfig,
    private val context: Context,
    contextTracking: AnalyticsContextProvider?,
) : SecureStore {
    /**
     * Being reentrant lets a withLock block call this store's own locked methods on the same
     * thread without deadlocking.
     */
    private val lock: ReentrantLock = ReentrantLock()

    /**
     * Holds only the migration version marker. Its name is prefixed so it doesn't share storage
     * with a prefs engine of the same config name, and writes are synchronous so the marker is
     * written before migration runs.
     */
    private val secureStorePrefs = SharedPreferenceStore(
        context,
        "secureStoreConfig" + config.name,
        asynchronousWrite = false,
    )

    /**
     * Chosen once from the config subtype: files use an encrypted persistent disk cache in
     * internal storage with no memory cache, while prefs use SharedPreferenceStore flagged as
     * sensitive.
     */
    internal var ioEngine: BaseStore =
        when (config) {
            is SecureStoreConfig.FilesBasedConfig ->
                DefaultFileStoreFactory().createFileStore(
                    context,
                    name = config.name,
                    namespace = "common",
                    memory = MemoryCacheType.None,
                    disk = DiskCacheType.EncryptedPersistent(
                        storage = Storage.INTERNAL,
                    ),
                    toFromTypedMapper = config.toFromTypedMapper,
                )
            is SecureStoreConfig.PrefsBasedConfig -> SharedPreferenceStore(
                context,
                config.name,
                config.asynchronousWrite,
                config.mapper,
                sensitiveInfo = true,
            )
        }
        private set

    /**
     * Null when no AnalyticsContextProvider is given, in which case every analytics call below is
     * skipped.
     */
    private val analytics: SecureStoreAnalytics? = contextTracking?.let { SecureStoreAnalytics(it) }

    override fun <T> put(key: Key<T>, value: T) {
        lock.withLock {
            // Runs before migration, so a store whose check key no longer decrypts throws before
            // any migration or data access happens.
            performStabilityCheck()
            checkMigration()
            putInternal(key, value)
        }
    }

    override fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration) {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            putExpirableInternal(key, value, expiration)
        }
    }

    /**
     * Neither this nor getKeyIdentifiers takes the lock or runs the stability and migration
     * checks.
     */
    override fun generateStoreStateReport(): String =
        ioEngine.generateStoreStateReport()

    override fun getKeyIdentifiers(): List<String> =
        ioEngine.getKeyIdentifiers()

    override fun <T> remove(key: Key<T>) {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            removeInternal(key)
        }
    }

    override fun <T> remove(key: ExpirableKey<T>) {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            removeInternal(key)
        }
    }

    /**
     * Both key kinds go to the engine's matching overload; any other AbsKey subtype falls through
     * to Unit and nothing is removed.
     */
    private fun <T> removeInternal(key: AbsKey<T>) {
        Sawyer.safe.d("SecureStoreImpl2", "Removing key ${key.identifier}")
        when (key) {
            is Key<T> -> ioEngine.remove(key)
            is ExpirableKey<T> -> ioEngine.remove(key)
            else -> Unit
        }
    }

    override fun removeAll() {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            ioEngine.removeAll()
        }
    }

    override fun <T> get(key: Key<T>): T? {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            return getInternal(key)
        }
    }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T> {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            return getExpirableInternal(key)
        }
    }

    override fun removeAllExpired() {
        lock.withLock {
            performStabilityCheck()
            checkMigration()
            ioEngine.removeAllExpired()
        }
    }

    /**
     * Unlike the other mutators, this skips the stability check, so it can still clear an engine
     * whose check key fails to decrypt. The migration check still runs first.
     */
    override fun resetStore() {
        lock.withLock {
            checkMigration()
            ioEngine.removeAll()
        }
    }

    /**
     * Runs block under the store lock. Because the lock is reentrant, the block may call put, get
     * or remove on this store, and other threads' locked calls can't interleave with that
     * sequence.
     */
    override fun withLock(block: SecureStore.() -> Unit) {
        lock.withLock {
            this.block()
        }
    }

    /**
     * A thrown read is logged as DecryptError and then rethrown by getOrThrow.
     */
    private fun <T> getExpirableInternal(key: ExpirableKey<T>): Expirable<T> {
        kotlin.runCatching { ioEngine.get(key) }.apply {
            if (isSuccess) {
                analytics?.log(Event.DecryptSuccess)
            }
            exceptionOrNull()?.let { analytics?.log(Event.DecryptError(Result.Error(it))) }
        }.let { return@getExpirableInternal it.getOrThrow() }
    }

    /**
     * A read that returns null without throwing, such as a missing key, still counts as
     * DecryptSuccess.
     */
    private fun <T> getInternal(key: Key<T>): T? {
        kotlin.runCatching { ioEngine.get(key) }.apply {
            if (isSuccess) {
                analytics?.log(Event.DecryptSuccess)
            }
            exceptionOrNull()?.let { analytics?.log(Event.DecryptError(Result.Error(it))) }
        }.let { return@getInternal it.getOrThrow() }
    }

    /**
     * Reports EncryptSuccess or EncryptError, then getOrThrow rethrows any failure from the
     * engine's put.
     */
    private fun <T> putInternal(key: Key<T>, value: T) {
        kotlin.runCatching { ioEngine.put(key, value) }.apply {
            if (isSuccess) {
                analytics?.log(Event.EncryptSuccess)
            }

            exceptionOrNull()?.let { analytics?.log(Event.EncryptError(Result.Error(it))) }
        }.let { it.getOrThrow() }
    }

    private fun <T> putExpirableInternal(key: ExpirableKey<T>, value: T, expiration: Expiration) {
        kotlin.runCatching { ioEngine.put(key, value, expiration) }.apply {
            if (isSuccess) {
                analytics?.log(Event.EncryptSuccess)
            }

            exceptionOrNull()?.let { analytics?.log(Event.EncryptError(Result.Error(it))) }
        }.let { it.getOrThrow() }
    }

    /**
     * Reads the fixed check key, then writes "checker_value" to it, so after the first call the
     * key holds that value. On first use the read is null and the check passes. Later reads must
     * return "checker_value"; a read of, say, "x" throws because decryption yields wrong data.
     * Exceptions from the read or write are wrapped in SecureStoreStabilityException with the
     * original as cause. Each check also logs one decrypt and one encrypt event.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun performStabilityCheck() {
        var result: String? = null
        runCatching {
            result = getInternal<String>(asStringKey("com.atlassian.mobilekit.module.datakit.securestore.stability_check_key"))
            putInternal(asStringKey("com.atlassian.mobilekit.module.datakit.securestore.stability_check_key"), "checker_value")
        }.onFailure { exception ->
            throw SecureStoreStabilityException(
                exception.message,
                exception,
            )
        }.onSuccess {
            if (result != null && "checker_value" != result) {
                throw SecureStoreStabilityException("SecureStore Stability Checker decrypted value doesn't correspond to original value")
            }
        }
    }

    @Synchronized
    private fun checkMigration() {
        val previousVersion: String? = secureStorePrefs.get(secureStoreVersionKey)
        // True on first use, when the marker is null, as well as for any older stored value.
        if (previousVersion != "secure_store_jetpack_version") {
            // The version is stored before migrating and cleared again if the migration fails.
            secureStorePrefs.put(secureStoreVersionKey, "secure_store_jetpack_version")
            config.migration?.let { migration ->
                val result: Boolean = migration.migrate(migration.migrateFromSecureStore, this)
                if (!result) {
                    // Removing the marker on a false result makes the next store call retry the
                    // migration. With no Migration configured, the marker simply stays set.
                    secureStorePrefs.remove(secureStoreVersionKey)
                }
            }
        }
    }

    companion object {
        /**
         * The marker lives in secureStorePrefs, not in ioEngine, so removeAll and resetStore leave
         * it in place and don't trigger migration again.
         */
        private val secureStoreVersionKey = asStringKey("secure_store_version_key")
    }
}
