/*
 * Gives Bundle a nullable Long `selection` property, stored as a Serializable under a key equal to
 * the property name.
 */
@file:JvmName("IssuesTabPresenterKt")

package com.atlassian.android.jira.core.features.filter.tab

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal var Bundle.selection: Long? by serializableState()

private inline fun <reified T : Serializable> serializableState() =
    object : ReadWriteProperty<Bundle, T?> {
        // Returns null when the key is absent or holds a value of another type.
        override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
            BundleCompat.getSerializable(thisRef, property.name, T::class.java)

        override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
            thisRef.putSerializable(property.name, value)
        }
    }
