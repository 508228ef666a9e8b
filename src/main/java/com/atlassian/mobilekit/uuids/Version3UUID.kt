package com.atlassian.mobilekit.uuids

import java.util.UUID

/**
 * Name-based UUIDs of version 3: the same bytes always give the same UUID.
 */
object Version3UUID {
    fun fromBytes(name: ByteArray): UUID = UUID.nameUUIDFromBytes(name)
}
