package com.atlassian.mobilekit.androidextensions

import android.os.Bundle
import android.os.Parcelable

/**
 * Typed reads of parcelables that work on every platform version; a null bundle reads as null.
 */
object BundleCompat {

    fun <T : Parcelable> getParcelable(bundle: Bundle?, key: String, clazz: Class<T>): T? =
        bundle?.let { androidx.core.os.BundleCompat.getParcelable(it, key, clazz) }

    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle?, key: String, clazz: Class<out T>): ArrayList<T>? =
        bundle?.let { androidx.core.os.BundleCompat.getParcelableArrayList(it, key, clazz) }
}
