/*
 * Two constants that tell the floating toolbar apart from the adaptive toolbar.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

enum class InputMethodForUnlink {
    FLOATING_TOOLBAR,
    ADAPTIVE_TOOLBAR,
}
