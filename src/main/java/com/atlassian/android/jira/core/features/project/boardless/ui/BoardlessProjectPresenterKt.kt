/*
 * Adds a nullable selection property to Bundle. It reads and writes the Serializable issue params
 * under the key "selection", which is the property's name.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import android.os.Bundle

import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

import java.io.Serializable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal var Bundle.selection: ViewIssueParams? by SerializableState()

// Stores the value in the bundle under the property's name.
private inline fun <reified T : Serializable> SerializableState(): ReadWriteProperty<Bundle, T?> =
    object : ReadWriteProperty<Bundle, T?> {
        // The safe cast yields null both when the key is absent and when the stored value is not a
        // T.
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
            thisRef.getSerializable(property.name) as? T

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            // Storing null keeps the key with a null value, which reads back as null.
            thisRef.putSerializable(property.name, value)
        }
    }
