package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores the flag in the Bundle under the property's name; a missing entry reads back as false.
 */
internal class BooleanState : ReadWriteProperty<Bundle, Boolean> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): Boolean {
        return thisRef.getBoolean(property.name)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: Boolean) {
        thisRef.putBoolean(property.name, value)
    }
}
