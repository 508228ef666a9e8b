/*
 * Converts an optional SubType to and from a string, keeping null as the format's null value,
 * while non-null values travel as their label and are rebuilt through SubType.from.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.SubType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object SubTypeSerializer : KSerializer<SubType?> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.atlassian.mobilekit.module.editor.content.SubType", PrimitiveKind.STRING)

    /**
     * Reads a nullable string, so a null input returns null and SubType.from is only called on an
     * actual string.
     */
    override fun deserialize(decoder: Decoder): SubType? {
        return decoder.decodeNullableSerializableValue(String.serializer().nullable)?.run { SubType.from(this) }
    }

    override fun serialize(encoder: Encoder, value: SubType?) {
        // A null sub type is written with encodeNull, because encodeString takes only non-null
        // text.
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.label)
        }
    }
}
