/*
 * Delegate that stores a Parcelable in a Bundle under the delegated property's name; reading gives
 * null when no entry exists.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.os.Bundle
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ParcelableProperty<P : Parcelable> : ReadWriteProperty<Bundle, P?> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): P? = thisRef.getParcelable(property.name)
    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: P?) {
        thisRef.putParcelable(property.name, value)
    }
}
