/*
 * Holds a pub/sub event whose id, channel and payload together define its equality, hash and
 * string form.
 */
package com.atlassian.mobilekit.pubsub

class Event {
    /**
     * Reading id or channel before assignment throws, and equals, hashCode and toString all read
     * both.
     */
    private lateinit var id: String

    private lateinit var channel: String

    var payload: Any? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Event) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (channel != other.channel) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + channel.hashCode()
        // A null payload contributes 0 to the hash.
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(id=$id, channel=$channel, payload=$payload)"
    }
}
