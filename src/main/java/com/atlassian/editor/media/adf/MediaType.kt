package com.atlassian.editor.media.adf

/**
 * The kind of a media node, by its "type" attribute.
 */
enum class MediaType(val label: String) {
    FILE("file"),
    IMAGE("image");

    companion object {
        /**
         * The media type with this name, or null when there is none.
         */
        fun from(label: String): MediaType? = values().firstOrNull { it.label == label }
    }
}
