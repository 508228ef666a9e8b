/*
 * Entry points for building Configuration objects. compileTime wraps constant defaults in the
 * matching CompileTime class, and runTime wraps a supplier function in a RuntimeConfiguration. The
 * provider extensions bind a key now and take the default value later. The two Boolean helpers
 * decorate an existing Configuration and do not read storage themselves.
 */
package com.atlassian.android.jira.core.features.config

import android.content.SharedPreferences
import kotlin.reflect.KProperty

val compileTime: CompileTimeConfigurations = object : CompileTimeConfigurations {
    override fun value(default: Int) = CompileTimeIntConfiguration(default)
    override fun value(default: Long) = CompileTimeLongConfiguration(default)
    override fun value(default: List<String>) = CompileTimeListConfiguration(default)
    override fun value(default: String) = CompileTimeStringConfiguration(default)
    override fun value(default: Boolean) = CompileTimeBooleanConfiguration(default)
}

val runTime: RunTimeConfigurations = object : RunTimeConfigurations {
    override fun <T> value(config: () -> T) = RuntimeConfiguration(config)
}

/**
 * The provider is not consulted until withDefault is called, and each call runs the provider's
 * get(key, default) again. The same pattern repeats below for the String, Int, Boolean and
 * string-list providers.
 */
fun LongConfigurationProvider.long(key: String) = object : DefaultValueConfiguration<Long> {
    override fun withDefault(default: Long): Configuration<Long> {
        return this@long[key, default]
    }
}

fun StringConfigurationProvider.string(key: String) = object : DefaultValueConfiguration<String> {
    override fun withDefault(default: String): Configuration<String> {
        return this@string[key, default]
    }
}

fun IntConfigurationProvider.int(key: String) = object : DefaultValueConfiguration<Int> {
    override fun withDefault(default: Int): Configuration<Int> {
        return this@int[key, default]
    }
}

fun BooleanConfigurationProvider.boolean(key: String) = object : DefaultValueConfiguration<Boolean> {
    override fun withDefault(default: Boolean): Configuration<Boolean> {
        return this@boolean[key, default]
    }
}

fun StringListConfigurationProvider.stringList(key: String) =
    object : DefaultValueConfiguration<List<String>> {
        override fun withDefault(default: List<String>): Configuration<List<String>> {
            return this@stringList[key, default]
        }
    }

/**
 * Because of short-circuit evaluation, getFlag runs only when the wrapped value is true, so a
 * false base never calls it. The flag is read again on every access and is not cached.
 */
fun Configuration<Boolean>.and(getFlag: () -> Boolean): Configuration<Boolean> {
    return object : Configuration<Boolean> {
        override fun getValue(): Boolean {
            return this@and.getValue() && getFlag()
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return this@and.getValue(thisRef, property) && getFlag()
        }
    }
}

/**
 * Passes this configuration and prefs to PreferencesConfiguration, which decides how the two are
 * combined.
 */
fun Configuration<Boolean>.overridenBy(prefs: SharedPreferences): PreferencesConfiguration {
    return PreferencesConfiguration(this@overridenBy, prefs)
}
