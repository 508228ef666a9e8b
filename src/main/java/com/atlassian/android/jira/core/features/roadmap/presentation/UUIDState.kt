/*
 * Delegate that stores a nullable UUID in a Bundle, using the property's name as the key.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class UUIDState : ReadWriteProperty<Bundle, UUID?> {

    override fun getValue(thisRef: Bundle, property: KProperty<*>): UUID? {
        // The safe cast yields null for a missing key or for a value that is not a UUID.
        return thisRef.getSerializable(property.name) as? UUID
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: UUID?) {
        thisRef.putSerializable(property.name, value)
    }
}
