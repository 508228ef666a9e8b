/*
 * A parcelable flag key for String values, with an optional description.
 */
package com.atlassian.mobilekit.module.featureflags

import kotlinx.parcelize.Parcelize

@Parcelize
data class StringKey(
    override val identifier: String,
    override val description: String? = null,
) : FeatureFlagKey<String>(String::class)
