/*
 * Returns the exact list instance passed to the constructor, without copying it, both when read
 * directly and through property delegation.
 */
package com.atlassian.android.jira.core.features.config

import kotlin.reflect.KProperty

internal class CompileTimeListConfiguration(
    private val defaultValue: List<String>
) : Configuration<List<String>> {
    override fun getValue(): List<String> = defaultValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<String> = getValue()
}
