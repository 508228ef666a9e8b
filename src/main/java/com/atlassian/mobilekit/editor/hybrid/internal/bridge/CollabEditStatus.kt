package com.atlassian.mobilekit.editor.hybrid.internal.bridge

/**
 * The state of the collaborative-editing connection.
 */
internal enum class CollabEditStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    OFFLINE
}
