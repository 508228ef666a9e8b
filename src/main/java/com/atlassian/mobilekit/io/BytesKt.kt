package com.atlassian.mobilekit.io

/**
 * Represent this [Long] as the number of Bytes (commonly referred to as B)
 */
val Long.Bytes: ByteValue
    get() = ByteValue(this)

/**
 * Represent this [Long] as the number of Kibibytes, or kilobytes (commonly referred to as KiB)
 */
val Long.KiB: ByteValue
    get() = (this * 1024).Bytes

/**
 * Represent this [Long] as the number of Mibibyte (commonly referred to as MiB)
 */
val Long.MiB: ByteValue
    get() = (this * 1024).KiB


/**
 * Represent this [Int] as the number of Kibibytes, or kilobytes (commonly referred to as KiB)
 */
val Int.KiB: ByteValue
    get() = this.toLong().KiB

/**
 * Represent this [Int] as the number of Mibibyte (commonly referred to as MiB)
 */
val Int.MiB: ByteValue
    get() = this.toLong().MiB
