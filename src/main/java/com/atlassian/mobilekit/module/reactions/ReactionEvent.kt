/*
 * Pairs a reaction with the kind of change applied, defaulting to NONE.
 */
package com.atlassian.mobilekit.module.reactions

class ReactionEvent(val reaction: Reaction, val eventType: EventType = EventType.NONE) {
    enum class EventType {NONE, REACT_NEW, REACT_EXISTING, REACT_EXISTING_REACTED, UNREACT}
}
