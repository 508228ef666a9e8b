/*
 * Wraps a byte count, with truncating integer conversions to KiB and MiB.
 */
package com.atlassian.mobilekit.io

data class ByteValue(private val bytes: Long) {
    val toBytes: Long = bytes
    val toKiB: Long = toBytes / 1024
    val toMiB: Long = toKiB / 1024
}
