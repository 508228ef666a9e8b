package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.FeatureFlag

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Interface for storing map of flags and versionData.
 */
internal interface FeatureFlagStore : VersionDataStore, Lock {
    /**
     * remove feature flag from store.
     */
    fun removeFeatureFlag(key: String)

    /**
     * @return a list of the keys of all feature flags
     */
    fun getAllFeatureFlagKeys(): List<String>

    /**
     * Lookup FeatureFlag into the store.
     * @param key a key of the feature flag under which feature flag is stored
     * @param type the type of the value
     * @param T the type of the value
     * @return FeatureFlag if found, else null.
     */
    fun <T : Any> getFeatureFlag(key: String, type: KClass<T>): FeatureFlag<T>?

    /**
     * Put the Feature flag into the store.
     * @param key unique key
     * @param type the type of the value
     * @param featureFlag a object of FeatureFlag.
     * @param T the type of the value
     */
    fun <T : Any> putFeatureFlag(key: String, type: KClass<T>, featureFlag: FeatureFlag<T>)

    /**
     * Stores the hash of the user at the moment they requested their flags.
     */
    fun putFeatureFlagUserHash(hash: String)

    /**
     * Returns the stored hash of the user at the moment they requested their flags.
     */
    fun getFeatureFlagUserHash(): String?

    /**
     * gives an observable(consider Flow) to observe a value of the [key]
     * @returns value
     */
    fun <T : Any> observeFlag(key: String, type: KClass<T>): Flow<T?>

    /**
     * contains the key in the store
     * @Returns true if the key exists, false otherwise
     */
    fun containsFeatureFlag(key: String): Boolean
}
