/*
 * Maps the three text alignment choices to the attribute strings start, center and end, and parses
 * either enum names or those strings back.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

enum class AlignmentType {
    ALIGN_LEFT,
    ALIGN_CENTER,
    ALIGN_RIGHT;

    val attrValue: String
        get() = when (this) {
            ALIGN_LEFT -> "start"
            ALIGN_CENTER -> "center"
            ALIGN_RIGHT -> "end"
        }

    companion object {
        /**
         * Tries an exact enum name first, then the attribute string, so "ALIGN_RIGHT" and "end"
         * both give ALIGN_RIGHT; null or any other text falls back to ALIGN_LEFT.
         */
        fun from(name: String?): AlignmentType {
            return AlignmentType.values().find { alignment ->
                alignment.name == name
            } ?: when (name) {
                "start" -> ALIGN_LEFT
                "center" -> ALIGN_CENTER
                "end" -> ALIGN_RIGHT
                else -> ALIGN_LEFT
            }
        }
    }
}
