/*
 * Marker for shortcuts the registry tries after all typed ones.
 */
package com.atlassian.mobilekit.editor.actions

interface GlobalKeyboardShortcut : KeyboardShortcut
