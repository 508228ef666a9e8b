/*
 * Reads a typed Parcelable from a Bundle. On API 33 and later it uses the class-checked getter; on
 * earlier versions it uses the deprecated untyped getter.
 */
package com.atlassian.mobilekit.module.authentication.utils

import android.os.Build
import android.os.Bundle

internal inline fun <reified T : Any> Bundle.getTypedParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getParcelable(key)
    }
