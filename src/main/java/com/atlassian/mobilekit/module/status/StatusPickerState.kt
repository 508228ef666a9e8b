/*
 * Immutable snapshot of the picker: text, color, localId and isNew. Its hand-written equals,
 * hashCode and toString cover all four fields, the same set a data class would use. The full
 * constructor is internal because StatusColor is internal. Outside code can use the localId-only
 * constructor, which gives empty text, NEUTRAL and isNew false.
 */
package com.atlassian.mobilekit.module.status

class StatusPickerState internal constructor(
    val text: String = "",
    internal val color: StatusColor = StatusColor.NEUTRAL,
    val localId: String? = null,
    val isNew: Boolean = false
) {
    /**
     * Public entry point for outside code, which cannot name a StatusColor.
     */
    constructor(localId: String?): this("", StatusColor.NEUTRAL, localId, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusPickerState) return false

        if (text != other.text) return false
        if (color != other.color) return false
        if (localId != other.localId) return false
        if (isNew != other.isNew) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + color.hashCode()
        // A null localId contributes 0, so two states with null ids still hash alike.
        result = 31 * result + (localId?.hashCode() ?: 0)
        // Encodes isNew as 1 or 0 in the running 31-multiplier hash.
        result = 31 * result + (if (isNew) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("StatusPickerState")
        builder.append("(text=$text, ")
        builder.append("color=$color, ")
        builder.append("localId=$localId, ")
        builder.append("isNew=$isNew)")
        return builder.toString()
    }
}
