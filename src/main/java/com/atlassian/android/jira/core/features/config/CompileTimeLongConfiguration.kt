/*
 * Long configuration that always returns its constructor value, whether read directly or used as a
 * delegated property.
 */
package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

internal class CompileTimeLongConfiguration(private val defaultValue: Long) : Configuration<Long> {

    override fun getValue(): Long = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long = getValue()

}
