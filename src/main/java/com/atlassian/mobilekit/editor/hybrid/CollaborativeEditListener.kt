/*
 * Callbacks for collaborative editing: title changes, status changes with optional annotations,
 * and errors with a code and details.
 */
package com.atlassian.mobilekit.editor.hybrid

interface CollaborativeEditListener {
    fun titleChanged(title: String)
    fun onStatusChange(status: String, annotations: Array<Any> = emptyArray())
    fun error(message: String, code: Int, details: String)
}
