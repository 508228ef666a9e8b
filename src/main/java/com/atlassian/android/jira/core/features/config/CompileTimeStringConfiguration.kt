/*
 * String configuration that always returns its constructor value, whether read directly or used as
 * a delegated property.
 */
package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

internal class CompileTimeStringConfiguration(private val defaultValue: String) :
    Configuration<String> {

    override fun getValue(): String = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = getValue()

}
