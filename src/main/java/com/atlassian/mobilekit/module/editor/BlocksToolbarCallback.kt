package com.atlassian.mobilekit.module.editor

import androidx.annotation.ColorRes

/**
 * This interface provides callback to fire events from blocks toolbar
 */
interface BlocksToolbarCallback {
    /**
     * Provides blockType that is selected from dropdown menu
     *
     * @param blockType represents a value that is selected from dropdown menu
     */
    fun onBlockTypeSelected(blockType: BlockType)

    /**
     * Provides Callback when ordered list button is selected
     */
    fun onOrderedListClicked()

    /**
     * Provides Callback when bullet list button is selected
     */
    fun onBulletListClicked()

    /**
     * Provides Callback when text color is selected
     * @param colorResId The resource id of selected color
     * @param colorHex The hex value of selected color
     */
    fun onTextColorPickerClicked(
        @ColorRes colorResId: Int,
        colorHex: String
    )

    /**
     * Carries no arguments, so the receiver works out what to indent.
     */
    fun onIndentClicked()

    /**
     * Counterpart of onIndentClicked, also without arguments.
     */
    fun onOutdentClicked()
}
