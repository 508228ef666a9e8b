/*
 * Serializes numbers by always going through a double, then converts back on decode according to
 * the Class given at construction.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class NumberSerializer<T : Number>(private val type: Class<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Number")

    override fun deserialize(decoder: Decoder): T {
        val number = decoder.decodeDouble()
        // Long and Int conversions truncate toward zero, so 3.9 becomes 3; any class not listed
        // gets the decoded Double itself.
        val converted: Number = when (type) {
            Long::class.java -> number.toLong()
            Int::class.java -> number.toInt()
            Float::class.java -> number.toFloat()
            else -> number
        }
        @Suppress("UNCHECKED_CAST")
        return converted as T
    }

    override fun serialize(encoder: Encoder, value: T) {
        // Every value is written as a double, so Long values above 2^53 can lose precision.
        encoder.encodeDouble(value.toDouble())
    }
}
