package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import io.socket.client.Manager
import io.socket.emitter.Emitter
import io.socket.parser.Packet
import io.socket.parser.Parser
import org.json.JSONArray
import java.net.URI

/**
 * A custom implementation of the socket manager for the CollabEdit connection
 */
internal class CollabEditingSocketManager(
    uri: URI,
    opts: Manager.Options,
    private val addSocketHandler: (name: String) -> Unit
) : Manager(uri, opts) {

    /**
     * The events handled by the manager
     */
    private val handledEvents = mutableSetOf<String>()

    /**
     * Implementation of the manager's emitter that adds a socket handler the first time an event packet
     * with a given name passes through it
     */
    override fun emit(event: String?, vararg args: Any?): Emitter {
        // Only event packets yield a payload; any other first argument gives null and passes
        // straight through.
        val data: Any? = args.firstOrNull().let { if (it is Packet<*> && it.type == Parser.EVENT) it.data else null }

        if (data is JSONArray) {
            val eventName: String = data.getString(0)
            // Set.add returns false for a repeat, so each event name gets its handler added once
            // per manager.
            if (handledEvents.add(eventName)) {
                addSocketHandler(eventName)
            }
        }

        // Always forwarded, so adding a handler never swallows the packet.
        return super.emit(event, *args)
    }
}
