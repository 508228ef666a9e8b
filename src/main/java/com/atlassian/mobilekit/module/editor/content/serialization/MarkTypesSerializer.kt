/*
 * Converts a MarkType to and from a plain string: encoding writes its label, and decoding hands
 * the string to MarkType.from.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.MarkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object MarkTypesSerializer : KSerializer<MarkType> {

    /**
     * Declared as a primitive string, so formats write a mark type as a bare value rather than as
     * an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.atlassian.mobilekit.module.editor.content.MarkType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MarkType {
        return decoder.decodeString().run { MarkType.from(this) }
    }

    override fun serialize(encoder: Encoder, value: MarkType) {
        encoder.encodeString(value.label)
    }
}
