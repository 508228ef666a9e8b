/*
 * Converts a Type to and from its string label and never yields a null Type: serializing writes
 * the label, and deserializing maps the string through Type.from with Type.UNKNOWN as the
 * fallback.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object TypesSerializer : KSerializer<Type> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.atlassian.mobilekit.module.editor.content.Type", PrimitiveKind.STRING)

    /**
     * A null in the input, or a null result from Type.from, becomes Type.UNKNOWN instead of
     * failing or returning null.
     */
    override fun deserialize(decoder: Decoder): Type {
        return decoder.decodeNullableSerializableValue(String.serializer().nullable)?.run { Type.from(this) }
            ?: Type.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: Type) {
        encoder.encodeString(value.label)
    }
}
