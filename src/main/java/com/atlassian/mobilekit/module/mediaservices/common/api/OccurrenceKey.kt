package com.atlassian.mobilekit.module.mediaservices.common.api

/**
 * Tells apart several uploads of the same file into one collection.
 */
data class OccurrenceKey(val value: String) {
    override fun toString(): String = value
}
