/*
 * Receives the block formatting toolbar's user actions: heading choice, list and indent buttons,
 * and opening the pickers and picking a text colour.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

interface BlocksToolbarCallback {

    fun onBlockTypeSelected(blockType: BlockType)

    fun onBulletListClicked()

    fun onOrderedListClicked()

    fun onIndentClicked()

    fun onOutdentClicked()

    fun onTextColorPickerOpened()

    fun onTextHeadingPickerOpened()

    fun onTextColorPickerClicked(newColorInt: Int, newColorString: String)
}
