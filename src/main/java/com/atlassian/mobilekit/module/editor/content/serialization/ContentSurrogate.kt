/*
 * Declares the serializable shape of one content node, with type and sub type written as label
 * strings by this package's serializers.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Mark
import com.atlassian.mobilekit.module.editor.content.SubType
import com.atlassian.mobilekit.module.editor.content.Type
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to Type.UNKNOWN or null, and the contextual
 * attribute values need a serializer registered in the format's serializers module.
 */
@Serializable
@SerialName("Content")
public class ContentSurrogate(
    @Serializable(with = TypesSerializer::class)
    public val type: Type = Type.UNKNOWN,
    public val content: List<Content>? = null,
    public val attrs: Map<String, @Contextual Any?>? = null,
    public val text: String? = null,
    public val marks: List<Mark>? = null,
    public val version: Int? = null,
    @Serializable(with = SubTypeSerializer::class)
    public val subType: SubType? = null,
)
