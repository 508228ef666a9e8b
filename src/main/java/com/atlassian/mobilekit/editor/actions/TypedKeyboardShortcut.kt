/*
 * Declares a keyboard shortcut carrying a node type class and matchParent flag.
 */
package com.atlassian.mobilekit.editor.actions

import kotlin.reflect.KClass

interface TypedKeyboardShortcut : KeyboardShortcut {
    val nodeType: KClass<*>
    val matchParent: Boolean
}
