/*
 * Factory whose every call returns null, supplying no selection listener.
 */
package com.atlassian.mobilekit.editor

private object LocalSelectionListenerDefault : () -> SelectionListener? {
    override fun invoke(): SelectionListener? {
        return null
    }
}
