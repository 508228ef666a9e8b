package com.atlassian.mobilekit.module.datakit.transformation

/**
 * Turns values of a given type into bytes and back.
 */
interface ToFromTypedMapper {
    fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray
    fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T
}
