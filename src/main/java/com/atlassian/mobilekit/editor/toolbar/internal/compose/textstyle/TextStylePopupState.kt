/*
 * Holds the toolbar's flags, formatting toggles, selected block type and selected colour for the
 * text style popup as one value object. equals, hashCode and toString are written by hand and
 * cover the same nineteen constructor values, including the private listActivated. Two instances
 * built from equal values therefore compare equal and hash alike.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle

import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.fabric.toolbar.Toggle

class TextStylePopupState(
    private val listActivated: Boolean,
    val textStyleColourSelectorActive: Boolean,
    val textStylePickerActive: Boolean,
    val textStyleHeaderPickerActive: Boolean,
    val textStyleColourSelectorEnabled: Boolean,
    val bulletList: Toggle,
    val orderedList: Toggle,
    val indentList: Toggle,
    val outdentList: Toggle,
    val bold: Toggle,
    val italic: Toggle,
    val underline: Toggle,
    val strike: Toggle,
    val code: Toggle,
    alignLeft: Toggle,
    alignCenter: Toggle,
    alignRight: Toggle,
    val selectedTextStyle: BlockType,
    val textStyleColourSelected: Int
) {
    /**
     * Unlike the other constructor values, the three alignment toggles are stored in var
     * properties. Outside code can read them, but only code inside this class can reassign them.
     */
    var alignLeft: Toggle = alignLeft
        private set
    var alignCenter: Toggle = alignCenter
        private set
    var alignRight: Toggle = alignRight
        private set

    /**
     * Compares field by field and returns at the first difference. listActivated is private but
     * still counts, so two states that differ only in it are not equal. The Toggle and BlockType
     * values are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStylePopupState) return false

        if (listActivated != other.listActivated) return false
        if (textStyleColourSelectorActive != other.textStyleColourSelectorActive) return false
        if (textStylePickerActive != other.textStylePickerActive) return false
        if (textStyleHeaderPickerActive != other.textStyleHeaderPickerActive) return false
        if (textStyleColourSelectorEnabled != other.textStyleColourSelectorEnabled) return false
        if (bulletList != other.bulletList) return false
        if (orderedList != other.orderedList) return false
        if (indentList != other.indentList) return false
        if (outdentList != other.outdentList) return false
        if (bold != other.bold) return false
        if (italic != other.italic) return false
        if (underline != other.underline) return false
        if (strike != other.strike) return false
        if (code != other.code) return false
        if (alignLeft != other.alignLeft) return false
        if (alignCenter != other.alignCenter) return false
        if (alignRight != other.alignRight) return false
        if (selectedTextStyle != other.selectedTextStyle) return false
        return textStyleColourSelected == other.textStyleColourSelected
    }

    /**
     * Combines the same fields in the same order as equals, so equal objects get equal hashes. A
     * field added to equals must be added here too. For example, starting from the first two
     * values, the hash is 31 times listActivated's hash plus textStyleColourSelectorActive's hash.
     * Each further field multiplies the total by 31 and adds its own hash, and Int overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = listActivated.hashCode()
        result = 31 * result + textStyleColourSelectorActive.hashCode()
        result = 31 * result + textStylePickerActive.hashCode()
        result = 31 * result + textStyleHeaderPickerActive.hashCode()
        result = 31 * result + textStyleColourSelectorEnabled.hashCode()
        result = 31 * result + bulletList.hashCode()
        result = 31 * result + orderedList.hashCode()
        result = 31 * result + indentList.hashCode()
        result = 31 * result + outdentList.hashCode()
        result = 31 * result + bold.hashCode()
        result = 31 * result + italic.hashCode()
        result = 31 * result + underline.hashCode()
        result = 31 * result + strike.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + alignLeft.hashCode()
        result = 31 * result + alignCenter.hashCode()
        result = 31 * result + alignRight.hashCode()
        result = 31 * result + selectedTextStyle.hashCode()
        result = 31 * result + textStyleColourSelected.hashCode()
        return result
    }

    /**
     * Prints every field, including the private listActivated and the current alignment values.
     */
    override fun toString(): String {
        return "TextStylePopupState(listActivated=$listActivated, textStyleColourSelectorActive=$textStyleColourSelectorActive, textStylePickerActive=$textStylePickerActive, textStyleHeaderPickerActive=$textStyleHeaderPickerActive, textStyleColourSelectorEnabled=$textStyleColourSelectorEnabled, bulletList=$bulletList, orderedList=$orderedList, indentList=$indentList, outdentList=$outdentList, bold=$bold, italic=$italic, underline=$underline, strike=$strike, code=$code, alignLeft=$alignLeft, alignCenter=$alignCenter, alignRight=$alignRight, selectedTextStyle=$selectedTextStyle, textStyleColourSelected=$textStyleColourSelected)"
    }
}
