/*
 * Holds a dialog's visibility and text; it is hidden and empty by default.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.screens

internal data class DialogState(val show: Boolean = false, val text: String = "")
