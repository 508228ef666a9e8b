/*
 * Base for analytics sinks: the internal emit methods read id, query and durations from Session
 * and call the abstract hooks. Selection and cancel report only while the session is active and
 * then end it, so at most one fires per session; rendered events are not gated.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

abstract class TypeaheadAnalyticsTracker<T> {
    abstract fun setSessionId(sessionId: String?)

    abstract fun onRenderedResults(sessionId: String, query:String, durationMs: Long, items: List<T>)

    abstract fun onItemSelected(sessionId: String, position: Int, durationMs: Long, query:String, selectionSource: SelectionSource, item: T)

    abstract fun onCancelled(sessionId: String, durationMs: Long, query:String)

    internal fun emitRenderedEvent(session: Session, items: List<T>) {
        onRenderedResults(session.sessionId, session.lastQuery, session.renderedDuration(), items)
    }

    internal fun emitItemClickEvent(session: Session, position: Int, selectionSource: SelectionSource, item: T) {
        if (session.isActive()) {
            onItemSelected(session.sessionId, position, session.sessionDuration(), session.lastQuery, selectionSource, item)
            session.end()
        }
    }

    internal fun emitCancelEvent(session: Session) {
        if (session.isActive()) {
            onCancelled(session.sessionId, session.sessionDuration(), session.lastQuery)
            session.end()
        }
    }
}
