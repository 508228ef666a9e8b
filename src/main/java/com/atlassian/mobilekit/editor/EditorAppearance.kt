/*
 * Serializable sealed choice of editor appearance. Each subclass fixes the Appearance value stored
 * as webConfigValue and passes its submit, collapse and toolbar padding flags up to the base
 * class.
 */
package com.atlassian.mobilekit.editor

import androidx.annotation.Keep
import java.io.Serializable

sealed class EditorAppearance(
    val showSubmitButton: Boolean,
    val webConfigValue: Appearance,
    val isCollapsible: Boolean,
    val manualToolbarPadding: Boolean
) : Serializable {

    @Keep
    enum class Appearance(val typeNameString: String) {
        FULL_PAGE("fullpageMobile"),
        COMPACT("compactMobile")
    }

    class FullPage(
        showSubmit: Boolean = false,
        isCollapsible: Boolean = false,
        manualToolbarPadding: Boolean = false
    ) : EditorAppearance(showSubmit, Appearance.FULL_PAGE, isCollapsible, manualToolbarPadding)

    /**
     * Unlike FullPage, Compact shows the submit button by default. It also adds its own container
     * id and expand settings.
     */
    class Compact(
        val enclosingContainerId: Int?,
        showSubmit: Boolean = true,
        isCollapsible: Boolean = false,
        val enableFullscreenExpand: Boolean = false,
        private val externalExpandMode: Boolean = false,
        manualToolbarPadding: Boolean = false
    ) : EditorAppearance(showSubmit, Appearance.COMPACT, isCollapsible, manualToolbarPadding)
}
