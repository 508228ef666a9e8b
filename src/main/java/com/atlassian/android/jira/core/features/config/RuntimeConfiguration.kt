package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

/**
 * Provides value of key for listed types
 */
class RuntimeConfiguration<T>(val getter: () -> T) {
    /**
     * Nothing is cached here, so two reads can return different values.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getter()
}
