/*
 * Defines the callbacks a collaborative-editing session reports to: step versions, errors,
 * connection status, title and keyed status changes.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

internal interface CollabEditEventListener {
    fun onStepVersionUpdate(stepVersion: Int, clientId: String)
    fun onError(message: String, status: Int, code: String)
    fun onConnectionStatusChange(status: CollabEditStatus)
    fun onTitleChange(title: String?)
    fun onStatusChange(key: String, value: Array<Any?>?)
}
