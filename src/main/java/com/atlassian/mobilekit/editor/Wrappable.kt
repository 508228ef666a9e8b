package com.atlassian.mobilekit.editor

/**
 * An item that text may flow around: while it is wrapped, the editor lays it out beside the
 * following items, at the side that its wrap type names.
 */
interface Wrappable {
    val wrapType: WrapType
    val isWrapped: Boolean
}
