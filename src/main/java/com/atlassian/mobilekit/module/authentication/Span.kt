/*
 * Traces operations as a tree of spans and reports each finished span to analytics. SpanElement
 * puts a span into a coroutine context so code running under it can start child spans. SpanImpl
 * keeps tags and children under one lock and, on its first real finish, sends a success, abort or
 * fail event with its tags, its name and its parent's name.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.JsonElement

/**
 * One traced operation. A span is started by [withTracing], may start children for the operations
 * it runs, carries tags and ends once with a [Status].
 */
interface Span {

    sealed class Status {
        data object Started : Status()
        data object Success : Status()
        data object Cancelled : Status()
        data class Failure(val category: ErrorCategory, val cause: Throwable? = null) : Status()
    }

    val operationName: String
    val status: Status
    val tags: Map<String, JsonElement>
    val children: List<Span>

    fun set(tagKey: String, tagValue: JsonElement)

    fun startChild(operationName: String): Span

    fun finish(status: Status)
}

/** Carries the current span in the coroutine context. */
class SpanElement(val span: Span) : AbstractCoroutineContextElement(SpanElement) {
    /**
     * The companion is the context key, so coroutineContext[SpanElement] finds the current span.
     */
    companion object Key : CoroutineContext.Key<SpanElement>

    fun startChild(operationName: String): Span = span.startChild(operationName)
}

/**
 * A span that reports itself to [tracker] when it ends, with its tags and, for a failure, what the
 * failure is put down to. Only the first [finish] counts.
 */
class SpanImpl(
    override val operationName: String,
    private val tracker: AuthAnalytics,
    private val parent: SpanImpl? = null,
) : Span {

    /**
     * Guards tagMap, childList and the status check-and-set in finish.
     */
    private val lock = Any()
    private val tagMap = linkedMapOf<String, JsonElement>()
    private val childList = mutableListOf<Span>()

    @Volatile
    override var status: Span.Status = Span.Status.Started
        private set

    /**
     * Returns a copy taken under the lock, so callers can iterate while other threads add tags.
     */
    override val tags: Map<String, JsonElement>
        get() = synchronized(lock) { tagMap.toMap() }

    override val children: List<Span>
        get() = synchronized(lock) { childList.toList() }

    override fun set(tagKey: String, tagValue: JsonElement) {
        synchronized(lock) { tagMap[tagKey] = tagValue }
    }

    override fun startChild(operationName: String): Span {
        val child = SpanImpl(operationName, tracker, this)
        synchronized(lock) { childList.add(child) }
        return child
    }

    override fun finish(status: Span.Status) {
        synchronized(lock) {
            // Check and set share one lock, so of two concurrent finish calls only one reports and
            // later ones are ignored; finishing with Started reports nothing and leaves the span
            // open.
            if (this.status != Span.Status.Started) return
            this.status = status
        }
        // Reporting runs outside the lock, so the tracker is never called while the lock is held.
        report(status)
    }

    private fun report(status: Span.Status) {
        // Tag values are turned into JSON text with outer quotes trimmed, e.g. the JSON string
        // "abc" becomes abc and the number 3 stays 3; the task id and parent name are added last
        // and win over tags with the same keys, and parentTaskId is null for a root span.
        val attributes: Map<String, Any?> = tags.mapValues { it.value.toString().trim('"') } +
            mapOf(
                AuthAnalytics.PROP_TASK_ID to operationName,
                "parentTaskId" to parent?.operationName,
            )
        when (status) {
            Span.Status.Started -> Unit
            Span.Status.Success ->
                tracker.trackPlatformEvent(GASAuthEvents.reliabilityAnalyticSuccessEvent, attributes)
            Span.Status.Cancelled ->
                tracker.trackPlatformEvent(GASAuthEvents.reliabilityAnalyticAbortEvent, attributes)
            is Span.Status.Failure -> {
                val category = status.category
                // Internal failures name no dependency; the other two categories report the failed
                // dependency's name.
                val dependency = when (category) {
                    is ErrorCategory.Contract -> category.dependency.name
                    is ErrorCategory.Dependency -> category.dependency.name
                    ErrorCategory.Internal -> null
                }
                val categoryName = when (category) {
                    is ErrorCategory.Contract -> "contract"
                    is ErrorCategory.Dependency -> "dependency"
                    ErrorCategory.Internal -> "internal"
                }
                tracker.trackPlatformEvent(
                    GASAuthEvents.reliabilityAnalyticFailEvent,
                    attributes + mapOf(
                        AuthAnalytics.PROP_ERROR_REASON to status.cause?.message,
                        AuthAnalytics.PROP_ERROR_CATEGORY to categoryName,
                        AuthAnalytics.PROP_ERROR_DEPENDENCY to dependency,
                        AuthAnalytics.PROP_ERROR_CLASS to status.cause?.javaClass?.name,
                    ),
                )
            }
        }
    }
}
