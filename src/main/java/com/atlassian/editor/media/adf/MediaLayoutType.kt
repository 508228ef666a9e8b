package com.atlassian.editor.media.adf

/**
 * Enum for possible Media Layouts supported in ADF.
 */
enum class MediaLayoutType(val jsonName: String) {
    /**
     * Media aligned to the start.
     */
    START("align-start"),

    /**
     * Media to be centered.
     */
    CENTER("center"),

    /**
     * Media aligned to the end.
     */
    END("align-end"),

    // Wrapped start = Wrap Left, Wrapped end = Wrap Right
    WRAP_LEFT("wrap-left"),
    WRAP_RIGHT("wrap-right");

    /**
     * Only the two wrap layouts count as wrapped.
     */
    val isWrapped: Boolean
        get() = when (this) {
            START, END, CENTER -> false
            WRAP_LEFT, WRAP_RIGHT -> true
        }

    companion object {
        fun from(name: String): MediaLayoutType {
            values().forEach {
                // Matching is exact and case-sensitive against jsonName.
                if (it.jsonName.equals(name)) {
                    return it
                }
            }
            // Unknown names never fail; they fall back to CENTER.
            return CENTER
        }
    }
}
