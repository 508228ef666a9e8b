/*
 * Resolves panel kinds from node parameters. Fixed kinds are singletons matched by their label.
 * The custom kind carries icon, colour and icon id as strings.
 */
package com.atlassian.mobilekit.module.editor.content

sealed class Panel(val label: String) {
    companion object {
        @Suppress("ComplexMethod")
        fun from(params: Map<String, Any?>?): Panel {
            if (params == null) return InfoPanel
            // Any?.toString() turns a missing key into "null", which matches no label and falls
            // through to InfoPanel, as a null map does.
            val type = params["panelType"].toString()
            return when {
                type == NotePanel.label -> NotePanel
                type == SuccessPanel.label -> SuccessPanel
                type == ErrorPanel.label -> ErrorPanel
                type == WarningPanel.label -> WarningPanel
                type == InfoPanel.label -> InfoPanel
                type == "custom" -> {
                    // Missing custom values likewise become the string "null" rather than failing.
                    val color = params["panelColor"].toString()
                    val iconStr = params["panelIcon"].toString()
                    val iconUniCode = params["panelIconId"].toString()
                    CustomPanel(iconStr, color, iconUniCode)
                }
                else -> InfoPanel
            }
        }
    }
}

object InfoPanel : Panel("info")

object NotePanel : Panel("note")

object SuccessPanel : Panel("success")

object WarningPanel : Panel("warning")

object ErrorPanel : Panel("error")

/**
 * A panel with its own icon (by emoji short name and id) and background colour.
 */
class CustomPanel(val panelIcon: String, val panelColor: String, val panelIconId: String) : Panel("custom")
