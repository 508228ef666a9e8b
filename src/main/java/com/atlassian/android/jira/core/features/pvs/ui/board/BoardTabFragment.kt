package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stored under the key "selection", the property's name.
 */
private var Bundle.selection by SerializableState<ViewIssueParams>()

// Stores the value in the bundle under the property's name; a value of another type reads as null.
private inline fun <reified T : Serializable> SerializableState() = object : ReadWriteProperty<Bundle, T?> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
        thisRef.getSerializable(property.name) as? T

    // Writing null stores null under the key, and later reads return null.
    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
        thisRef.putSerializable(property.name, value)
    }
}
