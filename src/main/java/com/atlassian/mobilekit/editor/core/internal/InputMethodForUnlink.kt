/*
 * Lists the two input sources for unlink: the floating toolbar and the adaptive toolbar.
 */
package com.atlassian.mobilekit.editor.core.internal

enum class InputMethodForUnlink {
    FLOATING_TOOLBAR,
    ADAPTIVE_TOOLBAR
}
