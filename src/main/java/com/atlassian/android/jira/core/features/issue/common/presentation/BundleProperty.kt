package com.atlassian.android.jira.core.features.issue.common.presentation

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long kept in a Bundle under the property's name; an absent key reads as 0.
 */
internal object LongProperty : ReadWriteProperty<Bundle, Long> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): Long = thisRef.getLong(property.name)

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Long) {
        thisRef.putLong(property.name, value)
    }
}

/**
 * A String kept in a Bundle under the property's name, read as the type the property declares.
 */
internal object StringProperty {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : String?> getValue(thisRef: Bundle, property: KProperty<*>): T =
        thisRef.getString(property.name) as T

    operator fun setValue(thisRef: Bundle, property: KProperty<*>, value: String?) {
        thisRef.putString(property.name, value)
    }
}
