package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

/**
 * Read only configuration interface. Validates nothing. Just reads.
 *
 * @param T configuration value type
 */
interface Configuration<out T : Any> {

    fun getValue(): T

    /**
     * Lets a Configuration back a property through `by` delegation.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T

}
