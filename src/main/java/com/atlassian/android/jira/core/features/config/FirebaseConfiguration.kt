/*
 * Reads one Remote Config key each time its value is asked for, whether directly or through a
 * delegated property.
 */
package com.atlassian.android.jira.core.features.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlin.reflect.KProperty

/**
 * Provides value of key for listed types
 */
internal class FirebaseConfiguration<T : Any>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String,
    private val default: T,
    private val toValue: (FirebaseRemoteConfigValue) -> T
) : Configuration<T> {

    /**
     * Exposed to Java as currentValue, so its getter does not clash with the getValue() override.
     */
    @get:JvmName("currentValue")
    val value: T
        get() {
            val next = remoteConfig.getValue(key)
            // Only a value whose source is the fetched remote config is converted. A
            // default-source or static value gives the default passed here instead.
            return when (next.source) {
                FirebaseRemoteConfig.VALUE_SOURCE_REMOTE -> toValue(next)
                else -> default
            }
        }

    override fun getValue(): T = value

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
