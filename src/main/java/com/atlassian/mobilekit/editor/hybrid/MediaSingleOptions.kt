package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with MediaSingle.
 *
 * @param enableEdit whether the user can edit a MediaSingle component.
 * @param enableWrap whether the user can make wrapping text for a MediaSingle component.
 */

data class MediaSingleOptions(
    private val enableEdit: Boolean = true,
    private val enableWrap: Boolean = false
) : Serializable {
    /**
     * Alignment, delete and view switcher entries follow enableEdit, the wrap entries follow
     * enableWrap, and alt text is always off. With defaults, alignment is on and wrapping is off.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.media.alignLeft" to enableEdit,
        "editor.media.alignCenter" to enableEdit,
        "editor.media.alignRight" to enableEdit,
        "editor.media.wrapLeft" to enableWrap,
        "editor.media.wrapRight" to enableWrap,
        "editor.media.altText" to false,
        "editor.media.delete" to enableEdit,
        "editor.media.view.switcher" to enableEdit,
        "editor.media.view.switcher.inline" to enableEdit,
        "editor.media.view.switcher.thumbnail" to enableEdit
    )
}
