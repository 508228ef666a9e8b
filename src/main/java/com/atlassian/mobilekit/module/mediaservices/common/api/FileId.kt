package com.atlassian.mobilekit.module.mediaservices.common.api

/**
 * The id of a file in the media service. Its string form is the bare id, as sent in paths and
 * request bodies.
 */
data class FileId(val value: String) {
    override fun toString(): String = value
}
