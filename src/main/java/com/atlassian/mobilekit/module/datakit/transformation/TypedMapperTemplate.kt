package com.atlassian.mobilekit.module.datakit.transformation

/**
 * A mapper for one type, made of its two conversions.
 */
open class TypedMapperTemplate<T>(
    val toBytes: (T) -> ByteArray,
    val fromBytes: (ByteArray) -> T
)
