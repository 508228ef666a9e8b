package com.atlassian.prosemirror.model

import java.util.UUID

/**
 * Identity of a node instance: each node made, a changed copy too, gets its own.
 */
data class NodeId(val value: String) {
    companion object {
        fun next() = NodeId(UUID.randomUUID().toString())
    }
}

/**
 * Identity of a mark instance.
 */
data class MarkId(val value: String) {
    companion object {
        fun next() = MarkId(UUID.randomUUID().toString())
    }
}

typealias Attrs = Map<String, Any?>
