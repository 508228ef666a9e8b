package com.atlassian.mobilekit.module.mediaservices.common.api

/**
 * The name of a collection in the media service. Its string form is the bare name.
 */
data class CollectionName(val value: String) : CharSequence by value {
    override fun toString(): String = value
}
