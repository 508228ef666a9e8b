/*
 * Describes analytics events as a name string, a subject and an error type, with one nested
 * subclass per kind of event. Each subclass fixes the name, and some also fix the subject, so a
 * caller builds an event by choosing a subclass and passing only what is left open. Most
 * subclasses default the error to NoError. equals and hashCode treat two events as the same only
 * when they have the exact same runtime class and equal name, subject and error, so events can
 * serve as map keys or be compared in tests.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * The base class is open and can be built directly with any name, but then it never equals an
 * instance of a nested subclass, because equals also compares the runtime class.
 */
open class AnalyticAction(
    val name: String,
    val subject: AnalyticSubject,
    open val error: AnalyticErrorType
) {
    /**
     * Each subclass like this passes a fixed lowercase name to the base constructor, so Viewed(s)
     * always carries the name "viewed" with subject s and, unless given, NoError.
     */
    class Viewed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("viewed", subject, error)
    class Created @JvmOverloads constructor(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("created", subject, error)
    /**
     * Clicked has no error parameter, so every Clicked event reports NoError.
     */
    class Clicked(subject: AnalyticSubject) : AnalyticAction("clicked", subject, AnalyticErrorType.NoError)
    class Updated(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("updated", subject, error)
    class Deleted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("deleted", subject, error)
    class Trashed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("trashed", subject, error)

    class Selected(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("selected", subject, error)
    class Scrolled(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("scrolled", subject, error)

    class Revealed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("revealed", subject, error)
    class Exposed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("exposed", subject, error)

    class Started(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("started", subject, error)
    class Finished(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("finished", subject, error)

    class Granted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("granted", subject, error)
    class Denied(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("denied", subject, error)

    class Completed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("completed", subject, error)
    class Installed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("installed", subject, error)

    class Opened(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("opened", subject, error)
    class Tapped(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("tapped", subject, error)
    class Dismissed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("dismissed", subject, error)

    class Accepted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("accepted", subject, error)
    class Declined(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("declined", subject, error)

    class MarkedAllAsRead(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("markedAllAsRead", subject, error)
    class ClearedAll(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("clearedAll", subject, error)
    class PulledToRefresh(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("pulledToRefresh", subject, error)
    class MarkedAsRead(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("markedAsRead", subject, error)
    class Submitted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("submitted", subject, error)
    class Loaded(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("loaded", subject, error)
    class Received(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("received", subject, error)
    class Triggered(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("triggered", subject, error)

    class Observe(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("observe", subject, error)

    // Drag
    class DragStarted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("dragStarted", subject, error)
    class DragCancelled(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("dragCancelled", subject, error)
    class DragCompleted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("dragCompleted", subject, error)

    class Added(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("added", subject, error)

    class Renamed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("renamed", subject, error)
    class Reordered(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("reordered", subject, error)

    class Entered(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("entered", subject, error)

    class DecisionSubmitted(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("decisionSubmitted", subject, error)
    class Starred(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("starred", subject, error)
    /**
     * The name string is all lowercase ("unstarred") although the class name capitalises the S, so
     * the name does not always follow the class name's casing.
     */
    class UnStarred(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("unstarred", subject, error)
    class Switched(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("switched", subject, error)
    class Removed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("removed", subject, error)
    /**
     * Load and Loaded send different names ("load" and "loaded") and are different classes, so
     * equals never treats one as the other.
     */
    class Load(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("load", subject, error)
    class Searched(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("searched", subject, error)
    class Edited(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("edited", subject, error)
    class Changed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("changed", subject, error)
    class Ranked(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("ranked", subject, error)
    class SyntaxCheckFailed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("syntaxCheckFailed", subject, error)

    // Graph QL
    object RequestComplete : AnalyticAction("requestCompleted", AnalyticSubject.GRAPH_QL, AnalyticErrorType.NoError)
    /**
     * Failure events for this subject take only AnalyticErrorType.Error, so the type system stops
     * them from being built with NoError. Their names ("request", "responseDecoding") are shorter
     * than the class names. The subject is always GRAPH_QL.
     */
    class RequestFailed(errorType: AnalyticErrorType.Error) : AnalyticAction("request", AnalyticSubject.GRAPH_QL, errorType)
    class ResponseDecodingFailed(errorType: AnalyticErrorType.Error) : AnalyticAction("responseDecoding", AnalyticSubject.GRAPH_QL, errorType)
    /**
     * As an object, this is a single shared instance whose fields are all fixed, so every use of
     * it is equal to every other use.
     */
    object ResponseContainsError : AnalyticAction("responseContainsError", AnalyticSubject.GRAPH_QL, AnalyticErrorType.NoError)

    // Push notifications
    class Register(error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("register", AnalyticSubject.PUSH_REGISTRATION, error)
    /**
     * Register and Unregister fix the subject to PUSH_REGISTRATION, so callers supply at most an
     * error.
     */
    class Unregister(error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("unregister", AnalyticSubject.PUSH_REGISTRATION, error)

    // Account
    class LoggedIn(error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("androidLoggedIn", AnalyticSubject.ACCOUNT, error)
    /**
     * The account events fix the subject to ACCOUNT. LoggedIn above sends "androidLoggedIn" rather
     * than a name matching its class, so anything that reads name sees that string.
     */
    class LoggedOut(error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("loggedOut", AnalyticSubject.ACCOUNT, error)
    class Expired(error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("expired", AnalyticSubject.ACCOUNT, error)

    /**
     * A singleton that shares the PUSH_REGISTRATION subject with Register and Unregister but
     * always carries NoError.
     */
    object MarkDirty : AnalyticAction("markDirty", AnalyticSubject.PUSH_REGISTRATION, AnalyticErrorType.NoError)

    /**
     * Found sends the name "find", not "found".
     */
    class Found(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("find", subject, error)

    class Parse(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("parse", subject, error)
    class Start(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("start", subject, error)

    object UpdateSucceeded : AnalyticAction("updateSucceeded", AnalyticSubject.RESPONDER_FIELD, AnalyticErrorType.NoError)
    /**
     * Both responder-field events fix the subject to RESPONDER_FIELD. The success case is a
     * singleton with the name "updateSucceeded", while UpdateFailed sends "update" with whatever
     * error the caller gives, NoError by default.
     */
    class UpdateFailed(error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("update", AnalyticSubject.RESPONDER_FIELD, error)
    class Succeeded(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("succeeded", subject, error)

    class Failed(subject: AnalyticSubject, error: AnalyticErrorType = AnalyticErrorType.NoError) : AnalyticAction("", subject, error)

    /**
     * An error of the app as a whole, reported with its type.
     */
    class GeneralError(error: AnalyticErrorType) : AnalyticAction("error", AnalyticSubject.APP, error)

    /**
     * The suppressions keep the field-by-field early returns, so each compared property stays a
     * separate, readable check.
     */
    @Suppress("SimplifyBooleanWithConstants", "RedundantIf")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes equality exact-class: a null other gives a null class and
        // returns false, and a subclass never equals its base class even with identical fields.
        if (other?.javaClass != javaClass) return false

        // This cast cannot fail, because the line above has already shown that other has the same
        // runtime class as this.
        other as AnalyticAction

        if (name != other.name) return false
        if (subject != other.subject) return false
        // error is an open property, so this comparison reads it through its getter and uses the
        // error type's own equals.
        if (error != other.error) return false

        return true
    }

    /**
     * The hash is built from the same three fields as equals, so equal events always hash alike.
     * The runtime class is left out, which only means that events of different classes with the
     * same fields could collide, not that the hash is wrong.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        // Each step multiplies the running total by 31 before adding the next hash, so field order
        // counts. With hashes 1, 2 and 3, the result is 31 × (31 × 1 + 2) + 3 = 1026. Int overflow
        // simply wraps.
        result = 31 * result + subject.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }
}
