/*
 * Typed newline shortcut for one node type, also tried for the selection's parent type.
 */
package com.atlassian.mobilekit.editor.actions

import kotlin.reflect.KClass

open class EnterShortcut(override val nodeType: KClass<*>) : TypedKeyboardShortcut, ShortcutMatcher {
    override val shortcut: String = "\n"

    override val matchParent get() = true
}
