/*
 * Keeps typed values in one SharedPreferences file as strings made by the mapper. Expirable values
 * are written together with a companion entry holding "writtenAt,soft,hard" in milliseconds, and
 * reads compare the value's age with those limits. Every change goes through write, which applies
 * in the background or commits synchronously according to asynchronousWrite. observe turns the
 * platform's change listener into a Flow, and withLock runs a block under a private monitor that
 * the single get and put calls do not take.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A [PreferenceStore] kept in shared preferences. An expirable value keeps its write time and
 * expiration beside it, under its identifier plus [EXPIRATION_SUFFIX].
 */
class SharedPreferenceStore(
    private val name: String,
    private val sharedPrefs: SharedPreferences,
    private val asynchronousWrite: Boolean = true,
    private val mapper: PreferenceStoreMapper = PreferenceStoreMapperIml(),
) : PreferenceStore {

    /**
     * With no store name the app's default preferences file name is used; sensitiveInfo opens the
     * file encrypted instead.
     */
    @JvmOverloads
    constructor(
        context: Context,
        storeName: String = context.packageName + "_preferences",
        asynchronousWrite: Boolean = true,
        mapper: PreferenceStoreMapper = PreferenceStoreMapperIml(),
        sensitiveInfo: Boolean = false,
    ) : this(storeName, openPreferences(context, storeName, sensitiveInfo), asynchronousWrite, mapper)

    constructor(application: Application, preferenceStoreMapper: PreferenceStoreMapper) :
        this(context = application, mapper = preferenceStoreMapper)

    /**
     * Only withLock takes this monitor.
     */
    private val lock = Any()

    override fun <T> get(key: Key<T>): T? =
        sharedPrefs.getString(key.identifier, null)?.let { mapper.fromPreference(it, key.type) }

    override fun <T> put(key: Key<T>, value: T) {
        // A null value removes the key instead of storing a mapped null.
        if (value == null) {
            remove(key)
        } else {
            write { putString(key.identifier, mapper.toPreference(value, key.type)) }
        }
    }

    override fun <T> remove(key: Key<T>) = write { remove(key.identifier) }

    /**
     * Soft and hard are ages in milliseconds since the write. Written at 1000 with soft 500 and
     * hard 2000, the value is Found at 1400, Stale at 1800 and Expired at 3000; a value without
     * its metadata entry counts as NotFound.
     */
    override fun <T> get(key: ExpirableKey<T>): Expirable<T> {
        val stored = sharedPrefs.getString(key.identifier, null) ?: return Expirable.NotFound
        val (writtenAt, soft, hard) = sharedPrefs.getString(key.identifier + EXPIRATION_SUFFIX, null)
            ?.split(',')?.map { it.toLong() } ?: return Expirable.NotFound
        val age = System.currentTimeMillis() - writtenAt
        return when {
            // Hard is checked first, so a value past both limits is Expired, not Stale.
            age >= hard -> Expirable.Expired
            age >= soft -> Expirable.Stale(mapper.fromPreference(stored, key.type))
            else -> Expirable.Found(mapper.fromPreference(stored, key.type))
        }
    }

    override fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration) {
        if (value == null) {
            remove(key)
        } else {
            // Both entries go in one editor, so they are stored together.
            write {
                putString(key.identifier, mapper.toPreference(value, key.type))
                putString(
                    key.identifier + EXPIRATION_SUFFIX,
                    "${System.currentTimeMillis()},${expiration.soft},${expiration.hard}"
                )
            }
        }
    }

    override fun <T> remove(key: ExpirableKey<T>) = write {
        remove(key.identifier)
        remove(key.identifier + EXPIRATION_SUFFIX)
    }

    override fun removeAll() = write { clear() }

    /**
     * Expired entries are found by reading first and then removed in a single edit; keys without
     * metadata are never touched.
     */
    override fun removeAllExpired() {
        val now = System.currentTimeMillis()
        val expired = sharedPrefs.all.keys
            .filter { it.endsWith(EXPIRATION_SUFFIX) }
            .filter { expirationKey ->
                val (writtenAt, _, hard) = sharedPrefs.getString(expirationKey, null)!!.split(',').map { it.toLong() }
                now - writtenAt >= hard
            }
        write {
            expired.forEach { expirationKey ->
                remove(expirationKey.removeSuffix(EXPIRATION_SUFFIX))
                remove(expirationKey)
            }
        }
    }

    /**
     * Metadata entries are left out, so each expirable key appears once.
     */
    override fun getKeyIdentifiers(): List<String> =
        sharedPrefs.all.keys.filterNot { it.endsWith(EXPIRATION_SUFFIX) }

    override fun generateStoreStateReport(): String = "$name: ${getKeyIdentifiers().joinToString()}"

    override fun withLock(block: (PreferenceStore) -> Unit) = synchronized(lock) { block(this) }

    /**
     * Gives the current value, then each new one after the key changes.
     */
    override fun <T> observe(key: Key<T>): Flow<T?> = callbackFlow {
        // A null key, which newer platforms send when the file is cleared, also triggers a
        // re-read.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == null || changed == key.identifier) trySend(get(key))
        }
        // Registering before the first send keeps a change made in between from being lost; the
        // listener stays reachable through awaitClose, as SharedPreferences holds listeners only
        // weakly.
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
        send(get(key))
        awaitClose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun write(change: SharedPreferences.Editor.() -> Unit) {
        val editor = sharedPrefs.edit().apply(change)
        // apply updates memory at once and writes to disk later; commit writes before returning,
        // and its result is ignored.
        if (asynchronousWrite) editor.apply() else editor.commit()
    }

    private companion object {
        const val EXPIRATION_SUFFIX = "#expiration"

        @Suppress("DEPRECATION")
        fun openPreferences(context: Context, name: String, sensitiveInfo: Boolean): SharedPreferences =
            if (sensitiveInfo) {
                EncryptedSharedPreferences.create(
                    name,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } else {
                context.getSharedPreferences(name, Context.MODE_PRIVATE)
            }
    }
}
