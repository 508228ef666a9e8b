package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColorPalette
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.NodeSpec
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

/**
 * Helper function that converts the attribute from camelCase name to
 * kebab-case name to follow the convention of html attribute name.
 */
private fun String.camelCaseToKebabCase(): String {
    // Only an uppercase letter that follows a run of non-uppercase characters is rewritten, so
    // "occurrenceKey" becomes "occurrence-key" and "__fileMimeType" becomes "__file-mime-type". A
    // capital directly after another capital stays unchanged.
    return this.replace("([^A-Z]+)([A-Z])".toRegex()) {
        val str = it.groupValues[1]
        val char = it.groupValues[2].lowercase()
        "$str-$char"
    }
}

/**
 * Create a media node spec given the specific DOM tag to be used and the node name. Example:
 *
 * createMediaSpec(false, "div", "media")     // block media support
 * createMediaSpec(true, "span", "media")     // inline media (media in a paragraph) support
 *
 */
internal fun createMediaSpec(inline: Boolean, domNodeType: String, nodeName: String): NodeSpec {
    val baseMediaNodeAttrs = mapOf(
        "id" to AttributeSpecImpl(""),
        "type" to AttributeSpecImpl(MediaType.FILE.label),
        "collection" to AttributeSpecImpl(""),
        "occurrenceKey" to AttributeSpecImpl(null),
        "alt" to AttributeSpecImpl(""),
        "width" to AttributeSpecImpl(null),
        "height" to AttributeSpecImpl(null),
        "url" to AttributeSpecImpl(null), // Used for external media
        "__fileName" to AttributeSpecImpl(null),
        "__fileSize" to AttributeSpecImpl(null),
        "__fileMimeType" to AttributeSpecImpl(null),
        "__displayType" to AttributeSpecImpl(null),
        "__contextId" to AttributeSpecImpl(null),
        "__external" to AttributeSpecImpl(false)
    )

    // Private attributes lose their "__" prefix and gain "data-" in kebab case, so "__fileSize" is
    // written as "data-file-size".
    return NodeSpecImpl(
        group = if (inline) { "inline" } else { null },
        inline = inline,
        attrs = baseMediaNodeAttrs,
        selectable = true,
        toDOM = { node ->
            val private = mutableMapOf<String, Any?>()
            copyPrivateAttributes(node.attrs, private) { "data-" + it.substring(2).camelCaseToKebabCase() }

            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    domNodeType,
                    mutableMapOf(
                        "data-id" to node.attrs["id"],
                        "data-node-type" to nodeName,
                        "data-type" to node.attrs["type"],
                        "data-collection" to node.attrs["collection"],
                        "data-occurrence-key" to node.attrs["occurrenceKey"],
                        "data-width" to node.attrs["width"],
                        "data-height" to node.attrs["height"],
                        "data-url" to node.attrs["url"],
                        "data-alt" to node.attrs["alt"],
                        "title" to "Attachment",
                        "style" to "display: inline-block; border-radius: 3px; background: ${AtlasColorPalette.n30}; " +
                            "box-shadow: 0 1px 1px rgba(9, 30, 66, 0.2), 0 0 1px 0 rgba(9, 30, 66, 0.24);"
                    ).apply { private.takeIf { it.isNotEmpty() }?.let { putAll(it) } }
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "$domNodeType[data-node-type=\"$nodeName\"]",
                getAttrs = { dom ->
                    ParseRuleMatch(
                        mutableMapOf<String, Any?>()
                            .apply {
                                // Read each attribute from its "data-" prefixed kebab-case DOM attribute
                                baseMediaNodeAttrs.forEach { (key, _) ->
                                    val attrName = key.camelCaseToKebabCase().replaceFirst("^__".toRegex(), "")
                                    dom.attribute("data-$attrName")?.value?.let { this[key] = it }
                                }
                                // Null values and values that are already Int are left untouched.
                                fun MutableMap<String, Any?>.convertToInt(key: String) {
                                    if (this[key] == null || this[key] is Int) return
                                    try {
                                        // If parsing fails, the original string stays in the map
                                        // and the failure is only logged.
                                        this[key] = this[key].toString().toInt()
                                    } catch (e: NumberFormatException) {
                                        Sawyer.e("Media", "Unable to convert value under key: $key to Int")
                                    }
                                }
                                // Only these three attributes become numbers; every other parsed
                                // attribute stays a string.
                                convertToInt("__fileSize")
                                convertToInt("width")
                                convertToInt("height")
                            }
                    )
                }
            ),
            // ignore inline base64 images
            TagParseRuleImpl(
                tag = "img[src^=\"data:image\"]",
                ignore = true
            )
        ) + if (!inline) {
            // The base64 ignore rule is listed before this catch-all img rule, so "data:image"
            // sources are skipped rather than turned into external media.
            listOf(
                TagParseRuleImpl(
                    tag = "img:not(.smart-link-icon)",
                    getAttrs = {
                        ParseRuleMatch(
                            mapOf(
                                "type" to "external",
                                "url" to (it.attribute("src")?.value ?: ""),
                                "alt" to (it.attribute("alt")?.value ?: "")
                            )
                        )
                    }
                )
            )
        } else {
            // Inline media gets no img rule, so bare images are never parsed into inline media.
            emptyList()
        },
        atom = true
    )
}

/**
 * Copy attributes that are marked as Private (attrName that starts with "__")
 * from the src to the target with optional name conversion function.
 *
 * @param source the source attribute map to be copied from.
 * @param target the target attribute map to be copied to.
 * @param propNameConverter method to convert the source prop name to another
 *                           name in the target attribute map.
 */
private fun copyPrivateAttributes(
    source: Map<String, Any?>,
    target: MutableMap<String, Any?>,
    propNameConverter: ((String) -> String)? = null
) {
    // Iterates the schema's declared keys, not the source's keys, so only declared "__" attributes
    // with non-null values are copied.
    MediaNodeSupport.spec.attrs?.keys?.forEach { name ->
        if (name.startsWith("__") && source[name] != null) {
            // With no converter, the original name is kept.
            target[propNameConverter?.invoke(name) ?: name] = source[name]
        }
    }
}

/**
 * Ensures that a media type is set: if the type is missing or empty,
 * [MediaType.FILE] is assumed.
 */
fun Map<String, Any?>.consolidateType(): Map<String, Any?> {
    val existingMediaType = this["type"]

    // An empty string counts as missing, so the type falls back to the file type.
    return if (existingMediaType == null || existingMediaType.toString().isEmpty()) {
        // Copies the map only when the type is changed; otherwise the receiver itself is returned.
        toMutableMap().apply {
            this["type"] = MediaType.FILE.label
        }
    } else {
        this
    }
}

/**
 * Returns the value of [key] converted to an Int if it is a Number,
 * otherwise [default] is returned.
 */
internal fun getAsInt(attrs: Map<String, Any?>, key: String, default: Int?): Int? {
    // A non-Number value such as the string "100" gives default, not a parsed value.
    return (attrs[key] as? Number)?.toInt() ?: default
}
