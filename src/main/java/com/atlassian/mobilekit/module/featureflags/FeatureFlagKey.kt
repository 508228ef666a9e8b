/*
 * Typed flag key; type holds the value class, e.g. Boolean::class for BooleanKey and Double::class
 * for DoubleKey.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcelable
import kotlin.reflect.KClass

sealed class FeatureFlagKey<T : Any> constructor(
    val type: KClass<T>
) : Parcelable {

    /**
     * Identifier
     *
     */
    abstract val identifier: kotlin.String

    /**
     * Description
     *
     */
    abstract val description: kotlin.String?
}
