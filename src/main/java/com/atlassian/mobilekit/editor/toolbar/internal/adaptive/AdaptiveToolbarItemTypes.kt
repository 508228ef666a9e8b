/*
 * Maps each toolbar item kind to the JSON "type" string that the deserializer matches.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

internal enum class AdaptiveToolbarItemTypes(val typeName: String) {
    BUTTON("button"),
    SELECT("select"),
    DROPDOWN("dropdown"),
    SEPARATOR("separator"),
    INPUT("input")
}
