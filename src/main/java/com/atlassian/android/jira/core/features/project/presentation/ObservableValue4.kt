/*
 * A property delegate holding initialValue at first; after every assignment it forwards the
 * property with its old and new values to onChange.
 */
package com.atlassian.android.jira.core.features.project.presentation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ObservableValue4<T>(private val initialValue: T, private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange(property, oldValue, newValue)
    }
}
