/*
 * Stores feature flags in two SharedPreferences files: flag values under the store name and, in
 * "<name>-metadata", evaluation reasons, version data and the user hash. A flag is readable only
 * when both its value and its reason are present, so put and remove always touch both files. Every
 * public method is synchronized on the instance, and withLock runs a caller's block under that
 * same monitor, so a sequence of store calls inside it cannot interleave with calls from other
 * threads.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import android.content.SharedPreferences

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.featureflags.Dependencies
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.extensions.createEvaluationReason

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * An internal implementation of a FeatureFlagStore that stores FeatureFlags required by FeatureFlagClient.
 * Based on PreferenceStore to store data in shared preferences.
 * @param context A context to create a shared preference instance.
 * @param asynchronousWrite A writes and updates to the store asynchronously while reading immediately
 * @param name The name of the store.
 */
internal class FeatureFlagStoreImpl(
    context: Context,
    asynchronousWrite: Boolean,
    val name: String,
) : FeatureFlagStore {

    /**
     * The raw preferences are kept so key listing and contains checks can read the flag file
     * directly.
     */
    private val flagStorePreferences: SharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    /**
     * Wraps the same preferences file as flagStorePreferences, so keys written here show up in
     * getAllFeatureFlagKeys.
     */
    private val flagStore: PreferenceStore by lazy {
        SharedPreferenceStore(
            name = name,
            sharedPrefs = flagStorePreferences,
            asynchronousWrite = asynchronousWrite,
        )
    }

    /**
     * Separate file so metadata keys never appear among flag keys; uses the shared Gson instance
     * so EvaluationReason objects can be stored.
     */
    private val metadataStore: PreferenceStore by lazy {
        val metaStoreName = "$name-metadata"
        val preferenceStoreMapper = PreferenceStoreMapperIml(gson = Dependencies.gson)
        SharedPreferenceStore(
            context = context,
            storeName = metaStoreName,
            asynchronousWrite = asynchronousWrite,
            mapper = preferenceStoreMapper,
        )
    }

    private val versionDataKey = Key<String>("VERSION_DATA_KEY", String::class.java)
    private val userKey = Key<String>("USER_HASH_KEY", String::class.java)

    @Synchronized
    override fun removeFeatureFlag(key: String) {
        // The value type does not matter for removal, so Any is used.
        flagStore.remove(Key(key, Any::class.java))
        metadataStore.remove(Key.createEvaluationReason(key))
    }

    @Synchronized
    override fun getAllFeatureFlagKeys(): List<String> {
        // Only keys of the flag-value file are returned; metadata keys live in the other file.
        return flagStorePreferences.all.map { it.key }
    }

    @Synchronized
    override fun putVersionData(data: String) {
        metadataStore.put(versionDataKey, data)
    }

    @Synchronized
    override fun getVersionData(): String? {
        return metadataStore.get(versionDataKey)
    }

    @Synchronized
    override fun removeVersionData() {
        metadataStore.remove(versionDataKey)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T : Any> getFeatureFlag(key: String, type: KClass<T>): FeatureFlag<T>? {
        // For example, putting 3 stores 3.0; reading with Int::class fetches 3.0 and converts it
        // back to 3.
        val value = when (type) {
            // Int values are stored as doubles, so convert the double back to int after retrieval
            Int::class -> flagStore.get(Key(key, Double::class))?.toInt()
            else -> flagStore.get(Key(key, type))
        }
        val evaluationReason = metadataStore.get(Key.createEvaluationReason(key))
        // Returns null if either the value or its evaluation reason is missing.
        return if (value != null && evaluationReason != null) {
            @Suppress("UNCHECKED_CAST")
            FeatureFlag(
                value as T,
                evaluationReason,
            )
        } else {
            null
        }
    }

    @Synchronized
    override fun <T : Any> putFeatureFlag(key: String, type: KClass<T>, featureFlag: FeatureFlag<T>) {
        // Must stay in step with getFeatureFlag's Int handling.
        when (type) {
            // Int values are stored as doubles
            Int::class -> flagStore.put(Key(key, Double::class), (featureFlag.value as Int).toDouble())
            else -> flagStore.put(Key(key, type), featureFlag.value)
        }
        metadataStore.put(Key.createEvaluationReason(key), featureFlag.evaluationReason)
    }

    @Synchronized
    override fun <T : Any> observeFlag(key: String, type: KClass<T>): Flow<T?> {
        return flagStore.observe(key = Key(key, type))
    }

    @Synchronized
    override fun putFeatureFlagUserHash(hash: String) {
        metadataStore.put(userKey, hash)
    }

    @Synchronized
    override fun getFeatureFlagUserHash(): String? {
        return metadataStore.get(userKey)
    }

    @Synchronized
    override fun containsFeatureFlag(key: String): Boolean {
        return flagStorePreferences.contains(key)
    }

    @Synchronized
    override fun withLock(block: () -> Unit) {
        block.invoke()
    }
}
