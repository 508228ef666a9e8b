package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores the text in the Bundle under the property's name; a missing entry reads back as null.
 */
internal class StringState : ReadWriteProperty<Bundle, String?> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): String? {
        return thisRef.getString(property.name)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: String?) {
        thisRef.putString(property.name, value)
    }
}
