/*
 * A closed set of editor layouts. Each is tied to the appearance value sent in the web editor
 * configuration and to a default for the submit button.
 */
package com.atlassian.mobilekit.editor.hybrid

import com.atlassian.mobilekit.module.editor.EditorConfigurations
import java.io.Serializable

sealed class EditorAppearance private constructor(
    val showSubmitButton: Boolean,
    val webConfigValue: EditorConfigurations.Appearance
) : Serializable {

    class FullPage(
        showSubmitButton: Boolean = false
    ) : EditorAppearance(
        showSubmitButton = showSubmitButton,
        webConfigValue = EditorConfigurations.Appearance.FULL_PAGE
    )

    /**
     * Only Compact carries a container id and the collapse and fullscreen expand switches. It also
     * shows the submit button by default, unlike FullPage.
     */
    class Compact(
        val enclosingContainerId: Int?,
        showSubmitButton: Boolean = true,
        val isCollapsible: Boolean = false,
        val enableFullscreenExpand: Boolean = false
    ) : EditorAppearance(
        showSubmitButton = showSubmitButton,
        webConfigValue = EditorConfigurations.Appearance.COMPACT
    )
}
