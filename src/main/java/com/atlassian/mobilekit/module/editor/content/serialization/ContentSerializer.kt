/*
 * Lets kotlinx.serialization handle Content by copying its seven fields into a ContentSurrogate
 * and back. The surrogate's generated serializer does all the field-level work.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.Content
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a Content through its [ContentSurrogate].
 */
object ContentSerializer : KSerializer<Content> {
    /**
     * The format sees the surrogate's fields, so the names and shape it writes are the
     * surrogate's.
     */
    override val descriptor: SerialDescriptor = ContentSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Content) {
        encoder.encodeSerializableValue(
            ContentSurrogate.serializer(),
            ContentSurrogate(value.type, value.content, value.attrs, value.text, value.marks, value.version, value.subType)
        )
    }

    /**
     * Decoding builds the node through the internal constructor, which turns the decoded lists and
     * map into mutable copies.
     */
    override fun deserialize(decoder: Decoder): Content {
        val surrogate = decoder.decodeSerializableValue(ContentSurrogate.serializer())
        return with(surrogate) { Content(type, content, attrs, text, marks, version, subType) }
    }
}
