package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.os.Bundle
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores a [Parcelable] in a [Bundle] under the name of the delegated property.
 */
internal class ParcelableExtra<ParcelableType : Parcelable> : ReadWriteProperty<Bundle, ParcelableType?> {
    /**
     * The key is the property name, so renaming the property orphans values already stored. A
     * missing key reads as null.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): ParcelableType? {
        return thisRef.getParcelable(property.name)
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: ParcelableType?) {
        thisRef.putParcelable(property.name, value)
    }
}
