package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import java.io.Serializable

/**
 * An item stored in the media service, known by its id.
 */
open class MediaItem(val id: String) : Serializable {
    override fun equals(other: Any?): Boolean = other is MediaItem && other.javaClass == javaClass && other.id == id
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = "${javaClass.simpleName}($id)"
}
