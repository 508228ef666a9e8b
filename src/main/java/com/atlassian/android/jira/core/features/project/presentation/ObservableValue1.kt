/*
 * A Kotlin property delegate that starts at initialValue and, after each assignment, passes the
 * property, old value and new value to onChange.
 */
package com.atlassian.android.jira.core.features.project.presentation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ObservableValue1<T>(private val initialValue: T, private val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChange(property, oldValue, newValue)
    }
}
