/*
 * Adds a selection property to Bundle that stores and reads a ViewIssueParams as a Serializable,
 * keyed by the property name, so the presenter can save its selection and restore it.
 */
@file:JvmName("JsdProjectContainerPresenterKt")

package com.atlassian.android.jira.core.features.project.servicedesk

import android.os.Bundle
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private val selectionDelegate = object : ReadWriteProperty<Bundle, ViewIssueParams?> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): ViewIssueParams? {
        // The key is the property name, selection, and a missing entry or one of another type
        // reads as null.
        return thisRef.getSerializable(property.name) as? ViewIssueParams
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: ViewIssueParams?) {
        thisRef.putSerializable(property.name, value)
    }
}

// Stores a serializable value in a Bundle under the property's name
private inline fun <reified T : Serializable> SerializableState(): ReadWriteProperty<Bundle, T?> =
    object : ReadWriteProperty<Bundle, T?> {
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? {
            // The reified T lets the as? check run at runtime, so a stored value of another type
            // gives null instead of throwing.
            return thisRef.getSerializable(property.name) as? T
        }

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            thisRef.putSerializable(property.name, value)
        }
    }

internal var Bundle.selection: ViewIssueParams? by selectionDelegate
