/*
 * Boolean configuration that always returns its constructor value, whether read directly or used
 * as a delegated property.
 */
package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

internal class CompileTimeBooleanConfiguration(private val defaultValue: Boolean) : Configuration<Boolean> {

    override fun getValue(): Boolean = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getValue()

}
