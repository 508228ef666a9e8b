/*
 * Int configuration that always returns its constructor value, whether read directly or used as a
 * delegated property.
 */
package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

internal class CompileTimeIntConfiguration(private val defaultValue: Int) : Configuration<Int> {

    override fun getValue(): Int = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = getValue()

}
