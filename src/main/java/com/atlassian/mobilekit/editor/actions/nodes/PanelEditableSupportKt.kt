/*
 * Maps each panel type to its icon id and emoji shortcode, which PanelColorChangeAction writes
 * back on colour change. CUSTOM has no fixed icon, so it yields null.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.PanelType

fun PanelType.icon(): Pair<String, String>? = when (this) {
    PanelType.INFO -> "atlassian-info" to ":info:"
    PanelType.NOTE -> "atlassian-note" to ":note:"
    PanelType.SUCCESS -> "atlassian-check_mark" to ":check_mark:"
    PanelType.WARNING -> "atlassian-warning" to ":warning:"
    PanelType.ERROR -> "atlassian-cross_mark" to ":cross_mark:"
    PanelType.TIP -> "atlassian-light_bulb_on" to ":light_bulb_on:"
    PanelType.CUSTOM -> null
}
